/*
 * Checks the special-character filter's rules for whole queries and single tokens. All tests share
 * the one instance that getInstance returns.
 */
package com.dordavia.core.search.lemmatization.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpecialCharacterFilterTest {

	private final SpecialCharacterFilter filter = SpecialCharacterFilter.getInstance();

	@Test
	public void discardDropsBlankSingleCharacterAndTextNotStartingWithLetterOrDigit() {
		assertTrue(filter.discard("  "));
		assertTrue(filter.discard("a"));
		assertTrue(filter.discard("**boots"));
		// "$-5" is dropped, yet "$20" below is kept, so a leading "$" is accepted only when a
		// digit follows it.
		assertTrue(filter.discard("$-5"));
		assertFalse(filter.discard("$20"));
		// Spaces around a word do not cause it to be dropped.
		assertFalse(filter.discard(" boots "));
	}

	@Test
	public void replaceCleansFirstTokenBlanksLoneSpecialTokensAndBrackets() {
		// The leading "**" is removed, the lone "-" and the brackets become spaces, and "&" stays.
		assertEquals("boots    red &  big  ", filter.replace("**boots - red & (big)"));
		assertNull(filter.replace(" "));
	}

	@Test
	public void replaceTokenKeepsNormalSpecialDropsOthersAndRejectsTwo() {
		assertEquals("a-b", filter.replaceToken("a-b"));
		assertEquals("ab", filter.replaceToken("a!b"));
		// One "-" is allowed in a token, but two make the token rejected.
		assertNull(filter.replaceToken("a-b-c"));
	}

	@Test
	public void specialCharacterChecks() {
		assertFalse(filter.ifContainSpecialChar("Mice2"));
		assertTrue(filter.ifContainSpecialChar("don't"));
		// Accented letters count as special characters, but digits do not.
		assertTrue(filter.ifContainSpecialChar("café"));
		assertTrue(filter.isEndWithSpecialCharacter("boots,,"));
		// A period in the middle of the text is not a special ending.
		assertFalse(filter.isEndWithSpecialCharacter("fishing. haliaeetus"));
	}
}
