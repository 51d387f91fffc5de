package com.dordavia.core.search.lemmatization;

import com.google.gson.Gson;
import com.dordavia.core.search.lemmatization.entity.NounEntry;

import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.ling.CoreLabel;
import edu.stanford.nlp.pipeline.Annotation;
import edu.stanford.nlp.pipeline.StanfordCoreNLP;
import edu.stanford.nlp.util.CoreMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class SCLemmatization
{
		private static Logger logger = Logger.getLogger(SCLemmatization.class);
		/**
		 * The pipeline is static, so every instance shares the one built most recently; each
		 * constructor call replaces it for all callers.
		 */
		private static StanfordCoreNLP pipeline = null;
		private static Lock lock = new ReentrantLock();
		
		public StanfordCoreNLP getPipeline()
		{
			return pipeline;
		}
		 
		public void setPipeline(StanfordCoreNLP pPipeline)
		{
			 pipeline = pPipeline;
		}
		   
		public SCLemmatization() 
		{
			try
			{
				// The lock only serialises pipeline construction; lemmatizer() reads the shared
				// pipeline without taking it.
				lock.lock();
				Properties props = new Properties();
				// Order matters: lemma needs the pos tags, and pos needs tokenize and ssplit to
				// run before it.
				props.put("annotators", "tokenize, ssplit, pos, lemma, ner");
				pipeline = new StanfordCoreNLP(props);
			}
			finally
			{
				lock.unlock();
			}
		}

		/**
		 * Returns one entry per distinct token text, mapping the word to its lemma (root) and
		 * part-of-speech tag (type). Empty text gives an empty map.
		 */
		public Map<String, NounEntry> lemmatizer(String documentText) 
		{
		    Map<String,NounEntry> entryMap = new HashMap<String,NounEntry>();
		    // create an empty Annotation just with the given text
		    Annotation document = new Annotation(documentText);
		    // run all Annotators on this text
		    pipeline.annotate(document);
		    // these are all the sentences in this document
		    // a CoreMap is essentially a Map that uses class objects as keys and has values with custom types
		    List<CoreMap> sentences = document.get(CoreAnnotations.SentencesAnnotation.class);
		    
		    if (sentences != null)
		    {
			    int sz = sentences.size();
			    for(int i = 0; i < sz; i++) 
			    {
			    	CoreMap sentence = sentences.get(i);
			    
				    // traversing the words in the current sentence
				    // a CoreLabel is a CoreMap with additional token-specific methods
				    List<CoreLabel> tokens = sentence.get(CoreAnnotations.TokensAnnotation.class);
				    for (CoreLabel token: tokens) 
				    {
				      // this is the text of the token
				      String word = token.get(CoreAnnotations.TextAnnotation.class);
				      // this is the POS tag of the token
				      String pos = token.get(CoreAnnotations.PartOfSpeechAnnotation.class);
				      // this is the lemma tag of the token
				      String lemma = token.get(CoreAnnotations.LemmaAnnotation.class);
				      NounEntry entry = new NounEntry();
				  	  entry.setRoot(lemma);
				  	  entry.setType(pos);
					  // Keyed by the surface word, so a repeated word keeps only its last
					  // occurrence, even if that one was tagged differently.
					  entryMap.put(word, entry);
				    }
			    }
		    }
		    return entryMap;
	  }
		
 	public static void main( String[] args )
    {
		System.out.println("Starting Stanford Lemmatizer");
		String text = "led";
		SCLemmatization slem = new SCLemmatization();
		Map<String, NounEntry>  entryMap = slem.lemmatizer(text);
		
		// HashMap iteration order is unspecified, so the printed words need not follow the input
		// order.
		Iterator<String> it = entryMap.keySet().iterator();
		while(it.hasNext())
		{
			String word = it.next();
			NounEntry entry = entryMap.get(word);
			
			System.out.println("word:"+word + " lemma:" + entry.getRoot() + " posTag:" + entry.getType());
		}
		String respJson = new Gson().toJson(entryMap);
		SCLemmatization.logger.info(respJson);
    }
}
