/*
 * Builds a lemma dictionary file from a word list. It reads one word per line from words.dic under
 * a configured data directory, asks an HTTP lemma service about each word, and writes
 * "word|root|type|plural" lines to lemmatization-dictionary.dic. It then copies that file into a
 * dated backup folder and prunes old backups. The static fields carry state between steps: main
 * sets the paths and URL, getDataFromSource fills words, and getResultAndWrite fills and reads
 * results. So main must run the steps in that order, and backup must come last because copyFiles
 * throws if the output file is missing.
 */
package com.dordavia.core.search.lemmatization;

import com.dordavia.core.search.lemmatization.db.PropertiesReader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.log4j.Logger;
import org.json.JSONObject;

public final class SingleDic
{
	private static Logger logger = Logger.getLogger(SingleDic.class);
	/**
	 * Both paths are built by plain concatenation onto dataPath, so dataPath needs its trailing
	 * separator; for example "/data/" gives "/data/words.dic".
	 */
	private static String sourcePath;
	private static String destPath;
	/**
	 * Holds the words in input order, with duplicates and empty lines kept.
	 */
	private static List<String> words = new ArrayList<String>();
	/**
	 * Keyed by word, so a duplicated input word has one entry, but that entry is written once for
	 * each time the word occurs in words.
	 */
	private static Map<String, String> results = new HashMap<String, String>();
	private static final String SP = "|";
	private static String url;
	private static String dataPath;
	/**
	 * Day-level precision means every backup made on the same day gets the same file name, so a
	 * later run that day overwrites it.
	 */
	private static final DateFormat DF = new SimpleDateFormat("yyyy-MM-dd");
	
    private SingleDic()
    {
    }
    
    public static void main(String[] args) 
    {
    	logger.info("***********Start Job***********");
    	long start = System.currentTimeMillis();
    	PropertiesReader propertiesReader = new PropertiesReader();
    	dataPath = propertiesReader.getProperty("lem_data_path");
    	url = propertiesReader.getProperty("lem_servic_url");
    	propertiesReader.closeSession();
    	sourcePath = dataPath + "words.dic";
    	destPath = dataPath + "lemmatization-dictionary.dic";
    	
    	// The first step that throws skips the rest; if the source read fails, no dictionary and
    	// no backup are produced.
    	try
		{
			getDataFromSource();
			getResultAndWrite();
			backup();
		}
		catch (Exception e)
		{
			logger.error("Error for running the job!" + e);
		}
    	
    	logger.info("Use time: " + (System.currentTimeMillis() - start));
        logger.info("***********End Job***********");
    }
    
    private static void backup() throws Exception
	{
		File bakFolder = new File(dataPath + "bak/");
		if(!bakFolder.exists())
		{
			bakFolder.mkdirs();
		}
		
		// Backup names differ only by day, which is why sorting by name orders them by age.
		String timestamp = DF.format(new Date());
		
		String filename = "Lemmatization-dictionary-["+timestamp+"].dic.bak";
		
		File bakFile = new File(bakFolder,filename);
		
		copyFiles(new File(destPath),bakFile);
		
		// Any file in the bak folder counts toward the limit of 7, not only backups made here.
		File[] files = bakFolder.listFiles();
		// Sorted by name, which holds the day, so the oldest backups come first.
		Arrays.sort(files);
		
		// With 9 files, i=0 and i=1 are deleted (9>7, 8>7), and the loop stops at i=2 because 7 is
		// not above 7.
		int num = 7;
		// With more than 7 backups, the oldest are removed until 7 are left.
		for(int i = 0; files.length - i > num; i++)
		{
			File oldFile = files[i];
			oldFile.delete();
			logger.info("Delete the old file: " + oldFile.getName());
		}
		
	}
    
    private static void getResultAndWrite() throws Exception
	{
		File dest = new File(destPath);
		// The old output is removed first so the file holds only this run's results.
		if(dest.exists())
		{
			dest.delete();
		}
		dest.createNewFile();
		BufferedWriter writer = new BufferedWriter(new FileWriter(dest));
		// Counts every word tried, including failed ones; progress is logged every 1000 words.
		int size = 0;
		for(int i = 0; i< words.size(); i++)
		{
			size++;
			String word = words.get(i);
			// The encoded word is appended straight onto the configured URL, so that URL must end
			// where the word goes, such as after "=".
			String serviceUrl = url + URLEncoder.encode(word, "UTF-8");
			try
			{
				String content = getDataFromHttpService(serviceUrl);
				
				JSONObject json = new JSONObject(content);
				// The reply must contain a "result" object keyed by the exact input word. A null
				// reply, non-JSON text or a missing key throws and lands in the catch below.
				JSONObject wordObj = json.getJSONObject("result").getJSONObject(word);
				String root = wordObj.getString("root");
				String type = wordObj.getString("type");
				
				String plural;
				try
				{
					// The plural is optional; when it is missing, the line ends with a trailing
					// separator.
					plural = wordObj.getString("plural");
				}
				catch(Exception e)
				{
					plural = "";
				}
				
				// Example: word "cats", root "cat", type "n", no plural gives "cats|cat|n|".
				String line = word + SP + root + SP + type + SP + plural;
				
				results.put(word, line);
				
			}
			catch(Exception e)
			{
				// A failed word gets no entry in results and is reported again as "No result" in
				// the writing pass.
				System.out.println("Error for the word: " + word);
			}
			
			if(size%1000 == 0)
			{
				logger.info("Search Result Count: " + size);
			}
			
		}
		
		 // The second pass writes lines in input order rather than HashMap order.
		 for(int i = 0; i< words.size(); i++)
		 {
			 String word = words.get(i);
			 if(results.get(word) != null)
			 {
				 String value = results.get(word);
				  writer.write(value);
				  writer.newLine();
				  writer.flush();
			 }
			 else
			 {
				 logger.info("No result for this word: " + word);
			 }
		 }
		
		 writer.close();
	}
    
    private static void getDataFromSource() throws Exception
	{
		logger.info("Start to get data from source!");
		File file = new File(sourcePath);

	    // FileReader decodes with the platform default charset, and each line is taken verbatim as
	    // one word.
	    BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = null;
        while ((line = reader.readLine()) != null) 
        {
        	// Appends to the static list, so a second call in the same JVM would repeat every
        	// word.
        	words.add(line);
        }
        reader.close();
        logger.info("End to get data from source file! total count: " + words.size());
	}
	
    /**
     * Returns null when the URL is null, the request fails, there is no entity, or the content
     * cannot be opened. Each call uses a new client and shuts it down at the end.
     */
    private static String getDataFromHttpService(String serviceUrl)
    {
    	if(serviceUrl == null)
    	{
    		return null;
    	}
    	
    	DefaultHttpClient httpClient = new DefaultHttpClient();
    	
    	HttpGet get = new HttpGet(serviceUrl);
   
		List<Header> headers = new ArrayList<Header>();
		
		headers.add(new BasicHeader("Accept", "application/json"));
		headers.add(new BasicHeader("Host", "lemma-service.example"));
		headers.add(new BasicHeader("Content-Type", "application/json"));

		get.setHeaders(headers.toArray(new Header[headers.size()]));

		HttpResponse response = null;
		
		try
		{ 
		 	response = httpClient.execute(get);
		}
		catch(IOException ex)
		{
			System.out.println( "Httpclient get request error, Tec api ==> " + serviceUrl + "\n " + ex.toString());
		}
		
		String content = null;
		
        if( response != null )
        {
        	  HttpEntity entity = response.getEntity();
          
        	  if( entity != null )
        	  {
        		   InputStream in = null;
        		  
        		   try
        		   {
        			 in = entity.getContent();
        		   }
        		   catch(IOException ex)
        		   {
        			   System.out.println("httpclient get response content error, " + ex + "\n\tTec API ===>" + serviceUrl);
        		   }
        		   catch(IllegalStateException ex)
        		   {
        			   System.out.println("httpclient illegal state of response error, " + ex);
        			   System.out.println( "" );
        		   }
        		   
	        	   if( in != null )
	        	   {
	        		   content = convertStreamToString(in);
	        	   }
        	  }    
        }
 		
        // The body has already been read into content before the connection manager is shut down.
        httpClient.getConnectionManager().shutdown();
		
		return content;
    }
    
    private static String convertStreamToString( InputStream is )
    {
    	// Decodes with the platform default charset and appends "\n" after every line, including
    	// the last.
    	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;

		try
		{
			while ((line = reader.readLine()) != null)
			{
				sb.append(line).append("\n");
			}
		}
		catch (IOException e)
		{
			// On a read error, the text gathered so far is still returned.
			System.out.println("read stream error in convertStreamToString()." + e);
		}
		finally
		{
			try
			{
				is.close();
			}
			catch (IOException e)
			{
				System.out.println("close input stream error in convertStreamToString()." + e);
			}
		}

		return sb.toString();
    	
    	
    }
    
    /**
     * Copies one file byte for byte. A missing source raises an exception, and IO errors are
     * logged and rethrown wrapped. Both streams are closed in the finally block.
     */
    private static void copyFiles(File srcPath, File dstPath) throws Exception
	{
		if (!srcPath.exists())
		{
			logger.error("Directory does not exist, while copy files." + srcPath.getPath());
			throw new Exception("Source directory doesnt exist while copying; Destination dir =" + srcPath);
		}

		logger.info("Copy file from: "+ srcPath.getAbsolutePath() + " to: "+dstPath.getAbsolutePath());
		
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(srcPath));
			outputStream = new BufferedOutputStream(new FileOutputStream(dstPath));
			copy(inputStream, outputStream);
			outputStream.flush();
		}
		catch (IOException e)
		{
			logger.error("Exception while copying; source="+srcPath
					+ " destination=" + dstPath,e);
			throw new Exception("Exception while copying; source="+srcPath
					+ " destination=" + dstPath, e);
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.close();
				inputStream = null;
			}
			if (outputStream != null)
			{
				outputStream.close();
				outputStream = null;
			}
		}
	}
    
    private static void copy(InputStream input, OutputStream output) throws IOException
	{
		// Reads in 1 MiB chunks until read returns -1 at end of stream.
		byte[] buffer = new byte[1024 * 1024];
		int bytesRead = 0;
		
		while ((bytesRead = input.read(buffer)) > 0)
		{
			output.write(buffer, 0, bytesRead);
		}
	}
    
}
