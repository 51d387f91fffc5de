package com.dordavia.core.search.lemmatization.filter;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This class aims to filter out special characters from search text.
 * 
 */
public final class SpecialCharacterFilter {

	private static final Logger LOGGER = Logger.getLogger(SpecialCharacterFilter.class);
	/**
	 * Single shared instance; the compiled Pattern fields are immutable, so concurrent calls do
	 * not interfere.
	 */
	private static final SpecialCharacterFilter SINGLETON = new SpecialCharacterFilter();

	private final Pattern normalChar = Pattern.compile("[a-z0-9A-Z]");
	private final Pattern dollarPattern = Pattern.compile("[\\d\\w\\s]+");
	private final Pattern bracketsPattern = Pattern.compile("[()\\[\\]{}]+");
	private static final int NORMAL_CHAR = 1;
	private static final int NORMAL_SPECIAL_CHAR = 2;
	private static final int UNNORMAL_SPECIAL_CHAR = 3;

	private static final int NUM_34 = 34;
	private static final int NUM_39 = 39;
	private static final int NUM_45 = 45;
	private static final int NUM_47 = 47;
	private static final int NUM_48 = 48;
	private static final int NUM_57 = 57;
	private static final int NUM_65 = 65;
	private static final int NUM_90 = 90;
	private static final int NUM_97 = 97;
	private static final int NUM_122 = 122;

	private SpecialCharacterFilter() {
	}

	/**
	 * getInstance() returns the object.
	 * 
	 * @return SpecialCharacterFilter
	 */

	public static SpecialCharacterFilter getInstance() {
		return SpecialCharacterFilter.SINGLETON;
	}

	/**
	 * discard() tells whether the text should be dropped: blank, a single
	 * character, or not starting with a letter or digit ("$" must be
	 * followed by word characters only).
	 * 
	 * @param inputTextNew
	 *            inputTextNew
	 * @return boolean
	 */
	public boolean discard(String inputTextNew) {
		String inputText = inputTextNew;
		if (null == inputText || inputText.trim().equals("")) {
			return true;
		}
		boolean ifDiscards = false;
		inputText = inputText.trim();
		// A single character is always discarded, even a letter or digit.
		if (inputText.length() == 1) {
			ifDiscards = true;
		} else {
			char[] charS = inputText.toCharArray();
			if (charS[0] == '$') {
				String left = inputText.substring(1);
				// The rest after "$" may hold only word characters, digits and whitespace, e.g.
				// "$20" is kept and "$-5" is discarded.
				ifDiscards = !dollarPattern.matcher(left).matches();
			} else {
				ifDiscards = !normalChar.matcher(String.valueOf(charS[0])).matches();
			}
		}
		return ifDiscards;
	}

	/**
	 * replace() strips leading special characters from the first token,
	 * blanks out single-character special tokens (except "&") and
	 * replaces brackets with spaces.
	 * 
	 * @param inputTextNew
	 *            inputTextNew
	 * @return String
	 */
	public String replace(String inputTextNew) {
		String inputText = inputTextNew;
		if (null == inputText || inputText.trim().equals("")) {
			return null;
		}
		inputText = inputText.trim();
		StringTokenizer tokenizer = new StringTokenizer(inputText);
		StringBuffer buf = new StringBuffer();
		int tokenSeq = 0;
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			tokenSeq++;
			// Only later single-character tokens are blanked; longer later tokens pass through
			// untouched.
			if (tokenSeq > 1) {
				if (token.length() == 1) {
					if (!normalChar.matcher(token).matches() && !token.equals("&")) {
						// Two spaces keep the gap, e.g. "shoes - red" becomes "shoes    red ".
						token = "  ";
					}
				}
			} else if (tokenSeq == 1) {
				// Only the first token loses its leading special characters, e.g. "**boots"
				// becomes "boots".
				token = replaceSpecialChar(token);
			}
			buf.append(token);
			// Every token, including the last, is followed by a space, so the result ends with a
			// space.
			buf.append(" ");
		}
		inputText = buf.toString();
		// Brackets anywhere in the text become spaces, even inside a token.
		inputText = inputText.replaceAll(bracketsPattern.pattern(), " ");
		return inputText;
	}

	/**
	 * ifContainSpecialChar().
	 * 
	 * @param token token
	 * @return Boolean
	 */
	public Boolean ifContainSpecialChar(String token) {
		char[] charS = token.toCharArray();
		boolean result = false;
		for (int i = 0; i < charS.length; i++) {
			// Any character outside ASCII letters and digits counts, including spaces and
			// non-ASCII letters.
			if (charType(charS[i]) != NORMAL_CHAR) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * replaceSpecialChar() drops leading characters up to the first letter,
	 * digit or "$".
	 * 
	 * @param tokenNew  tokenNew
	 * @return String
	 */
	private String replaceSpecialChar(String tokenNew) {
		String token = tokenNew;
		char[] charS = token.toCharArray();
		int pos = 0;
		for (int i = 0; i < charS.length; i++) {
			// Stops at "$" at any position so a price prefix is kept.
			if (i == 0 && charS[i] == '$' || charS[i] == '$') {
				break;
			}
			if (normalChar.matcher(String.valueOf(charS[i])).matches()) {
				break;
			}
			pos = i + 1;
		}
		// A token made only of special characters becomes the empty string.
		if (pos > token.length() - 1) {
			token = "";
		} else {
			token = token.substring(pos);
		}
		return token;
	}

	/**
	 * isEndWithSpecialCharacter().
	 * 
	 * @param phrase phrase
	 * @return boolean
	 */
	public boolean isEndWithSpecialCharacter(String phrase) {
		boolean result = false;
		// Throws on an empty string; the caller must pass a non-empty phrase.
		char last = phrase.charAt(phrase.length() - 1);
		if (!isNormalCharType(last)) {
			result = true;
		}
		return result;
	}

	/**
	 * replaceToken() removes unnormal special characters from the token;
	 * returns null when it holds more than one special character.
	 * 
	 * @param tokenNew   tokenNew
	 * @return String
	 */
	public String replaceToken(String tokenNew) {
		String token = tokenNew;
		char[] chars = token.toCharArray();
		StringBuffer buf = new StringBuffer();
		int specialCharCount = 0;
		int charType = 0;
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			try {
				charType = charType(c);
			} catch (Exception e) {
				LOGGER.error("Something wrong when try to replace token:" + token + e,
						e);
				return null;
			}
			// Normal special characters are kept but still counted; unnormal ones are dropped and
			// counted.
			if (charType == NORMAL_SPECIAL_CHAR || charType == NORMAL_CHAR) {
				buf.append(c);
			}
			if (charType == NORMAL_SPECIAL_CHAR || charType == UNNORMAL_SPECIAL_CHAR) {
				specialCharCount++;
			}
			charType = 0;
		}
		// More than one special character of either kind rejects the token, e.g. "a-b-c" gives
		// null while "a-b" is kept.
		if (specialCharCount == chars.length && specialCharCount > 1 || specialCharCount > 1) {
			return null;
		}
		token = buf.toString();
		return token;
	}

	/**
	 * charType() classifies a character: letters and digits are normal,
	 * the range '"' to '\'' plus '-' and '/' are normal special characters,
	 * everything else is unnormal.
	 * 
	 * @param ascii  ascii
	 * @return int
	 */

	public int charType(char ascii) {
		if (isNormalCharType(ascii)) {
			return NORMAL_CHAR;
		}
		// Characters 34 to 39 are '"' through '\'' in ASCII.
		if (ascii >= NUM_34 && ascii <= NUM_39) {
			return NORMAL_SPECIAL_CHAR;
		}
		// 45 is '-' and 47 is '/'.
		if (ascii == NUM_45 || ascii == NUM_47) {
			return NORMAL_SPECIAL_CHAR;
		}
		return UNNORMAL_SPECIAL_CHAR;
	}

	/**
	 * isNormalCharType() tells whether the character is an ASCII letter or
	 * digit.
	 * 
	 * @param ascii  ascii
	 * @return boolean
	 */

	public boolean isNormalCharType(char ascii) {
		boolean isNormalCharType = false;
		// 48 to 57 are '0' to '9', 65 to 90 'A' to 'Z', 97 to 122 'a' to 'z'.
		if (ascii >= NUM_48 && ascii <= NUM_57) {
			isNormalCharType = true;
		} else if (ascii >= NUM_65 && ascii <= NUM_90) {
			isNormalCharType = true;
		} else if (ascii >= NUM_97 && ascii <= NUM_122) {
			isNormalCharType = true;
		}
		return isNormalCharType;

	}

	/**
	 * main.
	 * @param args args
	 */
	public static void main(String[] args) {

		// Each sample phrase ends in a non-letter, except the last one, which ends in a letter.
		String phrase1 = "!@#";
		String phrase2 = "boots,,";
		String phrase3 = "there...";
		String phrase4 = "fishing. haliaeetus";

		System.out.println(SpecialCharacterFilter.getInstance().isEndWithSpecialCharacter(
				phrase1));
		System.out.println(SpecialCharacterFilter.getInstance().isEndWithSpecialCharacter(
				phrase2));
		System.out.println(SpecialCharacterFilter.getInstance().isEndWithSpecialCharacter(
				phrase3));
		System.out.println(SpecialCharacterFilter.getInstance().isEndWithSpecialCharacter(
				phrase4));
	}
}
