/*
 * Checks that the lemmatizer returns a map from each token of the input to an entry holding its
 * lemma and part-of-speech tag.
 */
package com.dordavia.core.search.lemmatization;

import static org.junit.Assert.assertEquals;

import com.dordavia.core.search.lemmatization.entity.NounEntry;

import java.util.Map;

import org.junit.Test;

public class SCLemmatizationTest {

	@Test
	public void lemmatizerGivesLemmaAndTagPerDistinctToken() {
		SCLemmatization slem = new SCLemmatization();
		NounEntry led = slem.lemmatizer("led").get("led");
		assertEquals("lead", led.getRoot());
		assertEquals("VBN", led.getType());

		Map<String, NounEntry> entries = slem.lemmatizer("The dogs chased the dogs.");
		// Six tokens give five keys, because the second "dogs" adds no new key.
		assertEquals(5, entries.size());
		assertEquals("dog", entries.get("dogs").getRoot());
		assertEquals("NNS", entries.get("dogs").getType());
		assertEquals("chase", entries.get("chased").getRoot());
	}
}
