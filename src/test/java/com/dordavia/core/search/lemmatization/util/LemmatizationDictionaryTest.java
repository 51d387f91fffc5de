/*
 * Checks lookups in the two-file dictionary: the customer word list and the lemma list. A missing
 * file only empties its own list, and the other list still answers.
 */
package com.dordavia.core.search.lemmatization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LemmatizationDictionaryTest {

	@Test
	public void getBaseWordLooksUpCustomerThenLemmaDictionary() {
		LemmatizationDictionary dictionary = LemmatizationDictionary.getInstance(
				"data/BrandName/lemma.dic", "data/BrandName/lemma-customer-word.dic");
		// Lookups ignore case, so "Leaves" finds "leaf".
		assertEquals("leaf", dictionary.getBaseWord("Leaves"));
		assertEquals("acmecorp", dictionary.getBaseWord("AcmeCorp"));
		// A contraction gives null, as an unknown word does.
		assertNull(dictionary.getBaseWord("you're"));
		assertNull(dictionary.getBaseWord("xyzzy"));
	}

	@Test
	public void aFileThatCannotBeOpenedLeavesItsDictionaryEmpty() {
		// The constructor builds a separate dictionary, apart from the one getInstance returns.
		LemmatizationDictionary noCustomers = new LemmatizationDictionary(
				"data/BrandName/lemma.dic", "data/BrandName/missing.dic");
		assertEquals("leaf", noCustomers.getBaseWord("leaves"));
		assertNull(noCustomers.getBaseWord("acmecorp"));
		LemmatizationDictionary noLemmas = new LemmatizationDictionary(
				"data/BrandName/missing.dic", "data/BrandName/lemma-customer-word.dic");
		assertEquals("acmecorp", noLemmas.getBaseWord("acmecorp"));
		assertNull(noLemmas.getBaseWord("leaves"));
	}
}
