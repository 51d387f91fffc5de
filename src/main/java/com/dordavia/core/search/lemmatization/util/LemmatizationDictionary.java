/*
 * Loads a word-to-base-form map and a set of protected words, then answers lookups for single
 * words. The map comes from lines of the form "word|base", and the protected set from one word per
 * line, either from file paths or from input streams. One shared instance is built lazily under a
 * lock, and later `getInstance` calls reuse it whatever sources they pass. `getBaseWord` first
 * rejects words with special characters, then returns protected words unchanged, and otherwise
 * returns the mapped base form.
 */
package com.dordavia.core.search.lemmatization.util;

import com.dordavia.core.search.lemmatization.filter.SpecialCharacterFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Global thread safe class for lemmatization dictionary and customer dictionary
 */
public class LemmatizationDictionary
{
    /**
     * Keys and values are lowercased and trimmed as whole lines before splitting, so lookups must
     * use lowercase words.
     */
    private Map<String, String>                              lemmaDicMap;
    
    private static final Logger                              LOGGER     = LogManager.getLogger(LemmatizationDictionary.class);
    
    /**
     * Shared instance set once by the first `getInstance` call that builds without an exception
     * escaping the constructor.
     */
    private static LemmatizationDictionary dictionary = null;
    
    /**
     * Static and reassigned by every constructor run, so the most recently built dictionary's
     * protected words apply to every instance.
     */
    private static Set<String> customerDic               = null;
    
    /**
     * Guards creation of `dictionary`, so concurrent first calls build only one instance.
     */
    private static final Lock                                LOCK       = new ReentrantLock();
    
    /**
     * Sources are read only when no instance exists yet, so a later call with other paths gets the
     * first dictionary. If an exception escapes the constructor, it is logged, null is returned,
     * and the next call tries again.
     */
    public static LemmatizationDictionary getInstance(String lemmaDicPath, String customerDicPath)
    {
        LOCK.lock();
        try
        {
            if (dictionary == null)
            {
                dictionary = new LemmatizationDictionary(lemmaDicPath, customerDicPath);
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e, e);
        }
        finally
        {
            LOCK.unlock();
        }
        
        return dictionary;
    }
    
    /**
     * Same lazy creation as the path-based overload, and both overloads share one instance, so
     * whichever runs first decides the sources.
     */
    public static LemmatizationDictionary getInstance(InputStream lemmaDicSource, InputStream customerDicSource)
    {
        LOCK.lock();
        try
        {
            if (dictionary == null)
            {
                dictionary = new LemmatizationDictionary(lemmaDicSource, customerDicSource);
            }
        }
        catch (Exception e)
        {
            LOGGER.error(e, e);
        }
        finally
        {
            LOCK.unlock();
        }
        
        return dictionary;
    }

    LemmatizationDictionary(String dicPath, String customerDicPath)
    {
        BufferedReader reader = null;
        try
        {
            // The map is created before the file opens, so a file that cannot be opened leaves an
            // empty map.
            this.lemmaDicMap = new HashMap<String, String>();
            reader = new BufferedReader(new FileReader(new File(dicPath)));
            String token = null;
            while ((token = reader.readLine()) != null)
            {
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                // Lowercasing and trimming the whole line leaves inner spaces in place, so "Leaves
                // | leaf" becomes key "leaves " and value " leaf".
                token = token.toLowerCase().trim();
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                // Extra fields after the second are ignored, for example "leaves|leaf|x" maps
                // "leaves" to "leaf". A later line with the same key replaces the earlier one.
                String[] array = token.split("\\|");
                // Lines without a '|' or with an empty side, such as "leaves|" or "|leaf", are
                // skipped.
                if (array.length > 1 && StringUtils.isNotEmpty(array[0]) && StringUtils.isNotEmpty(array[1]))
                {
                    this.lemmaDicMap.put(array[0], array[1]);
                }
            }
        }
        catch (IOException ioe)
        {
            LOGGER.fatal("Failed to load lemmatization dictionary: " + ioe.getMessage());
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.fatal("Failed to close lemmatization dictionary reader!");
                }
            }
        }
        
        // Runs even if the lemma file failed, so the protected set loads on its own. If the second
        // file cannot be opened, the set stays empty.
        try
        {
            customerDic = new HashSet<String>();
            reader = new BufferedReader(new FileReader(new File(customerDicPath)));
            String token = null;
            while ((token = reader.readLine()) != null)
            {
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                // Only lines that are empty before trimming are skipped, so a line of spaces adds
                // the empty string to the set.
                token = token.toLowerCase().trim();
                customerDic.add(token);
            }
        }
        catch (IOException ioe)
        {
            LOGGER.error("Failed to load customer dictionary: " + ioe.getMessage());
        }
        finally
        {
            if (null != reader)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close customer dictionary reader!");
                }
            }
            
        }
    }

    /**
     * Reads both streams with the platform default charset, and closing each reader also closes
     * the stream it wraps, so the caller's streams are consumed and closed here.
     */
    LemmatizationDictionary(InputStream lemmaDicSource, InputStream customerDicSource)
    {
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(lemmaDicSource));
            String token = null;
            // Here the map is created only after the reader is built, unlike the path constructor.
            this.lemmaDicMap = new HashMap<String, String>();
            while ((token = reader.readLine()) != null)
            {
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                token = token.toLowerCase().trim();
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                String[] array = token.split("\\|");
                if (array.length > 1 && StringUtils.isNotEmpty(array[0]) && StringUtils.isNotEmpty(array[1]))
                {
                    this.lemmaDicMap.put(array[0], array[1]);
                }
            }
        }
        catch (IOException ioe)
        {
            LOGGER.fatal("Failed to load lemmatization dictionary: " + ioe.getMessage());
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.fatal("Failed to close lemmatization dictionary reader!");
                }
            }
        }
        
        try
        {
            reader = new BufferedReader(new InputStreamReader(customerDicSource));
            String token = null;
            customerDic = new HashSet<String>();
            while ((token = reader.readLine()) != null)
            {
                if (StringUtils.isEmpty(token))
                {
                    continue;
                }
                token = token.toLowerCase().trim();
                customerDic.add(token);
            }
        }
        catch (IOException ioe)
        {
            LOGGER.error("Failed to load customer dictionary: " + ioe.getMessage());
        }
        finally
        {
            if (null != reader)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Failed to close customer dictionary reader!");
                }
            }
            
        }
    }

    /**
     * The word is lowercased but not trimmed, so " leaves" misses both the set and the map. A null
     * word throws `NullPointerException`.
     */
    public String getBaseWord(String word)
    {
        String base = null;
        String wordTemp = word;
        
        wordTemp = wordTemp.toLowerCase();
        // Special-character words return null even when they appear in either dictionary.
        if (SpecialCharacterFilter.getInstance().ifContainSpecialChar(wordTemp))
        {
            base = null;
        }
        else if (customerDic.contains(wordTemp))
        {
            // A protected word maps to itself, for example "Acme" returns "acme", even if the
            // lemma map has another entry for it.
            base =wordTemp;
        }
        else
        {
            // Null when the word has no entry. For example, "Leaves" becomes "leaves" and returns
            // "leaf" if the file held "leaves|leaf".
            base = lemmaDicMap.get(wordTemp);
        }
        
        return base;
    }
    
    /**
     * Sample driver that looks up each sample token through the shared instance and prints the
     * result, or "null" when none is found.
     */
    public static void main(String[] args) throws IOException
    {
        String[] tokens = {"you're", "U.S.", "knmo$re", "leaves", "acmecorp", "yourselves"};
        
        String customerDicPath = "/opt/local/verticalConditionalProbability/BrandName/lemma-customer-word.dic";
        String lemmaDicPath = "/opt/local/verticalConditionalProbability/BrandName/lemma.dic";
        
        for (String token : tokens)
        {
            // Only the first iteration builds the dictionary. Later iterations reuse it.
            String base = getInstance(lemmaDicPath, customerDicPath).getBaseWord(token);
            System.out.println(base);
        }
    }
    
}
