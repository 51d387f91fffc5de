/*
 * Turns each word of a space separated query into a LemmaResult (root, type and plural forms) and
 * returns all of them as one JSON string. A lazily built singleton connects to the memcached
 * server named in properties and loads, once, into static collections: a word dictionary, a plural
 * exception list, a fixed override file and a customer word list. Each word goes through
 * getFinalResult, which rejects words with special characters or words outside the dictionary, and
 * answers customer and override words directly. Any other word is looked up in memcached, then the
 * database, then the NLP lemmatizer. Every hit from those three tiers is written back to
 * memcached, and a plural noun also updates its root's cached entry, so the root builds up a comma
 * separated list of plurals.
 */
package com.dordavia.core.search.lemmatization.bo;

import com.google.gson.Gson;
import com.dordavia.core.search.lemmatization.SCLemmatization;
import com.dordavia.core.search.lemmatization.db.LemmatizationDao;
import com.dordavia.core.search.lemmatization.db.PropertiesReader;
import com.dordavia.core.search.lemmatization.entity.LemmaResult;
import com.dordavia.core.search.lemmatization.entity.NounEntry;
import com.dordavia.core.search.lemmatization.filter.SpecialCharacterFilter;
import com.dordavia.core.search.lemmatization.memcached.InetAddressObj;
import com.dordavia.core.search.lemmatization.memcached.MemCachedClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/*
****    Use this class through getSearchResult(String query).
****    query should be a String containing words separated by spaces, for example "good better best".
****    The result is a json string holding the runtime and the lemma result for each word.
 */
public final class LemmatizationBO {
    
    private static final Logger LOGGER = Logger.getLogger(LemmatizationBO.class);

    /**
     * Set by the constructor and stays null if building the client throws; every cache read and
     * write below runs inside its own try block, so that case is only logged.
     */
    private static MemCachedClient client;
    
    /**
     * Last-resort lemmatizer, used by getResultFromNLP when neither memcached nor the database
     * knows the word.
     */
    private static SCLemmatization slem;
    
    /**
     * The single instance, created on first use by getInstance.
     */
    private static LemmatizationBO lemmatizationBO;
    
    /**
     * Expiry passed to every setCache call, both for a word's own entry and for the root entry
     * derived from a plural.
     */
    private static final int SAVE_TIME = 600; 
    
    /**
     * Lowercased, trimmed words from every file in the lem_dic_folder directory. Only the presence
     * of a key is checked, and the value is always true. A word missing here is reported as
     * invalid.
     */
    private static Map<String, Boolean> dic = new HashMap<>();
    
    private static PropertiesReader propertiesReader;
    
    /**
     * Maps a lowercased root to one plural form, which exceptionFilterForPlural removes from that
     * root's plural list.
     */
    private static Map<String, String> exceptionMap = new HashMap<>();

    /**
     * Fixed results keyed by the first field of each save file line, returned ahead of any cache
     * or database lookup. The keys are stored as written, not lowercased.
     */
    private static Map<String, LemmaResult> saveMap = new HashMap<>();
    
    /**
     * Words whose lemma is the word itself. It stays null when the customer file cannot be opened,
     * and getFinalResult allows for that.
     */
    private static Set<String> customerDic;
    
    /**
     * Separator for the fields of the data files and also for the comma joined plural lists.
     */
    private static final String SP = ",";

    /**
     * Properties are read first, because every file path and the memcached address come from them.
     * The properties session is closed only after the last property has been read.
     */
    private LemmatizationBO() {
        List<InetAddressObj> inetServerAndPortList = new ArrayList<>();
        InetAddressObj iao = new InetAddressObj();
        propertiesReader = new PropertiesReader();
        String server = propertiesReader.getProperty("lem_memcached_server");
        int port = Integer.parseInt(propertiesReader.getProperty("lem_memcached_prot"));
        iao.setServerName(server);
        iao.setServerPort(port);
        inetServerAndPortList.add(iao);
        try {
            // A connection failure is printed and swallowed, so construction carries on without a
            // working cache.
            client = new MemCachedClient(inetServerAndPortList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        slem = new SCLemmatization();
        String dicFolderPath = propertiesReader.getProperty("lem_dic_folder");
        File dicFolder = new File(dicFolderPath);
        // Every file in the folder is merged into the one dic map, so a word listed in several
        // files is kept once.
        File[] dics = dicFolder.listFiles();
        for (int i = 0; i < dics.length; i++) {
            File file = dics[i];
            readDic(file);
        }
        String exceptionListPath = propertiesReader.getProperty("lem_exception_list");
        File exceptionListFile = new File(exceptionListPath);
        readExceptionListFile(exceptionListFile);
        String saveFilePath = propertiesReader.getProperty("lem_save_file");
        File saveFile = new File(saveFilePath);
        readSaveFile(saveFile);
        propertiesReader.closeSession();
        BufferedReader reader = null;
        try {
            // This list is read from a fixed path, not from properties. If the file is missing,
            // FileReader throws before customerDic is assigned, which leaves it null.
            reader = new BufferedReader(new FileReader(new File("/opt/local/verticalConditionalProbability/BrandName/lemma-customer-word.dic")));
            String token = null;
            customerDic = new HashSet<>();
            while ((token = reader.readLine()) != null) {
                // Blank lines are skipped. Other lines are lowercased and trimmed so they match
                // the lowercased query words.
                if (!(StringUtils.isEmpty(token))) {
                    token = token.toLowerCase().trim();
                    customerDic.add(token);
                }
            }
        }catch(IOException ioe) {
            LOGGER.error("Failed to load customer dictionary: " + ioe.getMessage());
        }
        finally {
            if( null != reader )
            {
                try{
                    reader.close();
                }catch(IOException e){
                    LOGGER.error("Failed to close customer dictionary reader!");
                }
            }
        }
    }
    
    /**
     * read save file
     * @param file
     */
    private void readSaveFile(File file) {
        BufferedReader reader = null;
        try {
                   reader = new BufferedReader(new FileReader(file));
                   String line = null;
                   while( (line = reader.readLine() ) != null)
                   {
                           if( null != line )
                           {
                                   line = line.trim();                           
                                   // Expected line format is word,root,type[,plural]; lines with
                                   // fewer than three fields are skipped.
                                   String[] tokens = line.split(SP);
                                   if(tokens.length < 3) {
                                           continue;
                                   }
                                   LemmaResult result = new LemmaResult();
                                   result.setRoot(tokens[1]);
                                   result.setType(tokens[2]);
                                   // Only the fourth field becomes the plural. For example, the
                                   // line "box,box,NN,boxes" stores "box" with root box, type NN
                                   // and plural boxes.
                                   if(tokens.length > 3) {
                                           result.setPlural(tokens[3]);
                                   }
                                   saveMap.put(tokens[0],result);
                        }
                 }
           }
           catch(Exception ioe)
           {
                   System.out.println("Failed to load lookup source: " + ioe.getMessage());
           }
           finally
           {
                   if( null != reader )
                   {
                           try{
                                   reader.close();
                           }catch(Exception e){
                                   System.out.println("Failed to close lookup source reader, Investigate");
                           }
                   }
           }	
    }
    
    /**
     * read exception list for plural
     * @param file
     */
    private void readExceptionListFile(File file) {
        BufferedReader reader = null;
        try {
                   reader = new BufferedReader(new FileReader(file));
                   String line = null;
                   while( (line = reader.readLine() ) != null)
                   {
                           if( null != line )
                           {
                                   // Lines are lowercased, so exceptions match only lowercased
                                   // roots. A one-field line is ignored, fields after the second
                                   // are ignored, and a later line for the same root replaces the
                                   // earlier one.
                                   line = line.toLowerCase().trim();                           
                                   String[] tokens = line.split(SP);
                                   if(tokens.length > 1) {
                                           exceptionMap.put(tokens[0], tokens[1]);
                                   }
                           }
                   }
           }
           catch(Exception ioe)
           {
                   System.out.println("Failed to load lookup source: " + ioe.getMessage());
           }
           finally
           {
                   if( null != reader )
                   {
                           try{
                                   reader.close();
                           }catch(Exception e){
                                   System.out.println("Failed to close lookup source reader, Investigate");
                           }
                   }
           }
    }
    
    /**
     * read dic to memory
     * @param file
     */
    private void readDic(File file) {
        BufferedReader reader = null;
        try {
                   reader = new BufferedReader(new FileReader(file));
                   String token = null;
                   while( (token = reader.readLine() ) != null)
                   {
                           if( null != token )
                           {
                                   token = token.toLowerCase().trim();                           
                                   if(dic.get(token) == null) {
                                           dic.put(token, true);
                                   }
                           }
                   }
           }
           catch(Exception ioe)
           {
                   LOGGER.error("Failed to load lookup source: " + ioe);
           }
           finally
           {
                   if( null != reader )
                   {
                           try{
                                   reader.close();
                           }catch(Exception e){
                                   LOGGER.error("Failed to close lookup source reader, Investigate",e);
                           }
                   }
           }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, since the constructor
     * reads files and connects to memcached.
     */
    public static synchronized LemmatizationBO getInstance() {
        if(lemmatizationBO == null) {
            lemmatizationBO = new LemmatizationBO();
        }
        return lemmatizationBO;
    }

    /**
     * Lemmatizes every space separated word of the query
     * @return json result, or an empty string if there are no words
     */
    public String getSearchResult(String words) {
        // for lemmatizer time calculation
        long start = System.nanoTime();
        // Splitting on a single space gives empty tokens for repeated or leading spaces: "a  b"
        // becomes ["a", "", "b"], and the check below drops the empty token because "
        // ".endsWith("") is true. An empty or all-space query leaves no words, and an empty string
        // is returned.
        String[] wordArr = words.split(" ");
        List<String> wordList = new ArrayList<>();
            for (int i = 0; i < wordArr.length; i++) {
                // skip empty tokens
                if(!(" ".endsWith(wordArr[i]))) {
                    wordList.add(wordArr[i]);
                }
            }
        if(wordList == null || wordList.isEmpty()) {
            return "";
        }
        // LinkedHashMap keeps the query's word order in the JSON. A repeated word is looked up
        // again and overwrites the same key, keeping its first position.
        Map<String,Object> entryMap = new LinkedHashMap<>();

        for (int i = 0; i < wordList.size(); i++) {
            // Lowercased and trimmed because every dictionary these words are matched against was
            // lowercased on load.
            String word = wordList.get(i).toLowerCase().trim();
            LemmaResult result = getFinalResult(word);
            if (result != null) {
                entryMap.put(word, result);
            } else {
                // A null result, whatever its cause, becomes this message in the JSON instead of
                // an object.
                entryMap.put(word, "Invalid Spelling or Not Single Word");
            }

        }
        long end = System.nanoTime();
        long time = end - start;
        LOGGER.info("For the query: " + words + "time used: " + time);
        // The output has the shape {"runtime_ns": nanoseconds, "result": {word: result or
        // message}}. The measured time covers splitting and all lookups, but not JSON
        // serialization.
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("runtime_ns", time);
        map.put("result", entryMap);
        return new Gson().toJson(map);
    }

    /**
     * update cache in memory
     * @param word
     * @param result
     */
    private void updateMem(String word, LemmaResult result) {
        // The word's own entry is written first. The root entry is rebuilt afterwards, and only
        // for plural nouns.
        try {
            client.setCache(word, result, SAVE_TIME);
            // Results from getResultFromNLP have a null word, so for them only the NNS type
            // decides whether the root entry is updated.
            if(!StringUtils.equals(result.getWord(), result.getRoot()) && "NNS".equals(result.getType())) {
                String root = result.getRoot();
                LemmaResult single = new LemmaResult();
                single.setRoot(result.getRoot());
                single.setType("NN");
                String plural = "";

                // The root's current cache entry supplies the plurals already seen. The new plural
                // is put in front unless it is already listed. For example, cached plural
                // "indexes" for root "index" plus word "indices" gives "indices,indexes", and
                // "indexes" again leaves the list unchanged.
                LemmaResult old = getResultFromMemcached(root);
                if(old == null) {
                    single.setPlural(word);
                } else {
                    if(old.getPlural() == null) {
                        single.setPlural(word);
                    }
                    else {
                        if(Arrays.asList(old.getPlural().split(SP)).contains(word)) {
                            single.setPlural(old.getPlural());
                        }else {
                            plural = word + SP + old.getPlural();
                            single.setPlural(plural);
                        }
                    }
                }
                // The root's exception plural is removed before the singular entry is stored under
                // the root.
                single = exceptionFilterForPlural(result.getRoot(), single);
                client.setCache(root, single, SAVE_TIME);
            }
        }catch(Exception ex) {
            // Any cache failure is only logged, and the caller still returns its result.
            LOGGER.error("Error while set data into memcached!" + ex);
        }
    }

    /**
     * Lemmatizes a single word
     * @param word
     * @return
     */
    public LemmaResult getFinalResult(String word) {
        // step one: check words and see if contains special characters
        if (SpecialCharacterFilter.getInstance().ifContainSpecialChar(word)) {
            return null;
        }
            // The word should already be lowercased and trimmed, as getSearchResult does, because
            // the customer set and dic hold lowercased entries. Customer words skip the dictionary
            // and all lookups and are returned as their own root.
            if(customerDic != null && customerDic.contains(word)) {
                LemmaResult result = new LemmaResult();
                result.setWord(word);
                result.setRoot(word);
                result.setType("Exception List Entry");
                return result;
            }
        // check and see if it is valid
        if (dic.containsKey(word)) {
            // A dictionary word with a save file entry gets that fixed result, which is never
            // written to memcached.
            if(saveMap.get(word) != null) {
                return saveMap.get(word);
            }
            return getResult(word);
        }
        // Words absent from dic are never sent to the cache, the database or the lemmatizer.
        return null;
    }

    /**
     * decide the flow of get result
     * @param word
     * @return
     */
    private LemmaResult getResult(String word) {
        LemmaResult result = null;
        // Stops at the first non-null result among memcached, database and lemmatizer. Every found
        // result goes through updateMem, including a cache hit, which refreshes its expiry.
        // Nothing is cached when all three return null.
        result = getResultFromMemcached(word);
        if (result == null) {
            result = getResultFromDB(word);
            if (result == null) {
                result = getResultFromNLP(word);
                if (result != null) {
                    updateMem(word, result);
                    LOGGER.info("Get data from NLP: " + word);
                    return result;
                }
                LOGGER.info("Get NULL: " + word);
                return result;
            }
            updateMem(word, result);
            LOGGER.info("Get data from database: " + word);
            return result;
        }
        LOGGER.info("Get data from memcached: " + word);
        updateMem(word, result);
        return result;
    }
    
    /**
     * get result from memcached
     * @param word
     * @return
     */
    private LemmaResult getResultFromMemcached(String word) {
        LemmaResult result = null;
        try {
            // Any failure here, including the one from a client that was never created, yields
            // null, so getResult falls through to the database.
            result = (LemmaResult) client.getCache(word);
        }catch(Exception e) {
            LOGGER.error("Error while get data from memcached!" + e);
        }
        return result;
    }
    
    /**
     * get result from database
     * @param word
     * @return
     */
    private LemmaResult getResultFromDB(String word) {
        LemmatizationDao dao = new LemmatizationDao();
        try {
            LemmaResult lemmaResult = dao.selectPlural(word);
            if(lemmaResult != null) {
                // The root's exception plural is removed from a plural match. If that leaves no
                // plurals, null is returned and getResult moves on to the lemmatizer without
                // trying the singular query.
                lemmaResult = exceptionFilterForPlural(word, lemmaResult);
                if(lemmaResult != null) {
                    return lemmaResult;
                }
                return null;
            }
            // Only reached when there is no plural match. An exception from either query is logged
            // and treated as no result.
            dao = new LemmatizationDao();
            lemmaResult = dao.selectSingleForSingle(word);
            if(lemmaResult == null) {
                return null;
            }
            return lemmaResult;
        }catch(Exception e) {
            LOGGER.error("Error for get result from db!" + e);
            return null;
        }
    }
    
    /**
     * get result from NLP
     * @param word
     * @return
     */
    private LemmaResult getResultFromNLP(String word) {
        LemmatizationDao dao = new LemmatizationDao();
        // Every entry the lemmatizer returns is stored through addLemma, but only the last one
        // iterated is returned. An empty map gives null.
        Map<String, NounEntry> entryMap = slem.lemmatizer(word);
        LemmaResult lemma = null;
        for(String key : entryMap.keySet()) {
            NounEntry nounEntry = entryMap.get(key);
            lemma = new LemmaResult();
            lemma.setWord(word);
            lemma.setRoot(nounEntry.getRoot());
            lemma.setType(nounEntry.getType());
            dao.addLemma(lemma);
        }
        if (lemma != null) {
            // The word field is cleared after storing, so the returned result and its cached copy
            // carry no word.
            lemma.setWord(null);
        }
        return lemma;
    }
    
    /**
     * filted the word in exception list
     * @param word
     * @param result
     * @return
     */
    private LemmaResult exceptionFilterForPlural(String word, LemmaResult result) {
        // The plural is split without a null check. The word argument is the root whose exception
        // entry applies, and the given result is changed in place.
        String oldPlural = result.getPlural();
        List<String> newPluralList = new ArrayList<>();
        String[] pluralArr = oldPlural.split(SP);
        for(int i = 0; i < pluralArr.length; i++) {
            String plural = pluralArr[i];
            // With no exception entry for the word, exception is null and every plural is kept.
            // For example, if "person" maps to "persons", the plural "people,persons" becomes
            // "people", while a plural of just "persons" empties the list and null is returned.
            String exception = exceptionMap.get(word);
            if (!plural.equals(exception)) {
                newPluralList.add(plural);
            }
        }
        if(newPluralList.isEmpty()) {
            return null;
        }
        // The kept plurals are rejoined with commas and no trailing separator, then written back
        // into the same object that is returned.
        String newPlural = "";
        for(int i = 0; i < newPluralList.size(); i++) {
            String string = newPluralList.get(i);
            newPlural += string;
            if(i < newPluralList.size() -1 ) {
                newPlural += SP;
            }
        }
        result.setPlural(newPlural);
        return result;
    }

    /**
     * Interactive console for trying queries
     * @param args
     */
    public static void main(String[] args) {
        LemmatizationBO instance = LemmatizationBO.getInstance();

        // Calls getResult directly, so "eye" skips the special character, customer, dictionary and
        // save file checks.
        LemmaResult result = instance.getResult("eye");
        System.out.println(result);

        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        try {
            while (true) {
                System.out.print(">");
                String inputLine = new String(reader.readLine().getBytes("utf-8"),
                        "utf-8");
                // Typing exit stops the JVM; any other non-blank line is run as a query and its
                // JSON is printed.
                if (inputLine.trim().equals("exit")) {
                    System.exit(0);
                }
                if (inputLine != null && !inputLine.trim().equals("")) {
                    System.out.println("query: " + inputLine);
                    String resultJson =  instance.getSearchResult(inputLine);
                    System.out.println("result: " + resultJson);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while reading or querying ends the loop and is logged.
            LOGGER.error("Error for wile(true)!" + e);
            e.printStackTrace();
        }
    }

}
