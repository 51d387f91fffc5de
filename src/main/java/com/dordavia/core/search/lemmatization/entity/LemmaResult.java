package com.dordavia.core.search.lemmatization.entity;

import java.io.Serializable;

/**
 * The class for holding word, root, type and plural.
 * 
 * 
 */
public class LemmaResult implements Serializable {
	/** word. */
	private String word;
	/** root. */
	private String root;
	/** type. */
	private String type;
	/** plural. */
	private String plural;

	/**
	 * getWord().
	 * @return String
	 */
	public String getWord() {
		return word;
	}

	/**
	 * setWord().
	 * @param newWord word
	 */
	public void setWord(String newWord) {
		this.word = newWord;
	}

	/**
	 * getRoot().
	 * @return String
	 */
	public String getRoot() {
		return root;
	}

	/**
	 * setRoot().
	 * @param newRoot root
	 */
	public void setRoot(String newRoot) {
		this.root = newRoot;
	}

	/**
	 * getType().
	 * @return String
	 */
	public String getType() {
		return type;
	}

	/**
	 * setType().
	 * @param newType type
	 */
	public void setType(String newType) {
		this.type = newType;
	}

	/**
	 * getPlural().
	 * @return String
	 */
	public String getPlural() {
		return plural;
	}

	/**
	 * setPlural().
	 * @param newPlural plural
	 */
	public void setPlural(String newPlural) {
		this.plural = newPlural;
	}

	/**
	 * toString().
	 * @return String
	 */
	@Override
	public String toString() {
		// Null fields print as "null".
		return "LemmaResult{" + "word=" + word + ", root=" + root + ", type=" + type + ", plural=" + plural + '}';
	}

}
