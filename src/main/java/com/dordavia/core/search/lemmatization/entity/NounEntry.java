package com.dordavia.core.search.lemmatization.entity;

import java.io.Serializable;

/**
 * This class is data holder of noun.
 */
public class NounEntry implements Serializable {

	/** root. */
	private String root;
	/** type. */
	private String type;

	/**
	 * colon delimiter.
	 */
	public static final String DELIMITER_COLON = ":";

	/**
	 * get Type.
	 * @return string
	 */
	public String getType() {
		return type;
	}

	/**
	 * set Type.
	 * @param pPosTag set Type
	 */
	public void setType(String pPosTag) {
		type = pPosTag;
	}

	/**get Root.
	 * @return String
	 */
	public String getRoot() {
		return root;
	}

	/**set Root.
	 * @param mMorphForm setter
	  */
	public void setRoot(String mMorphForm) {
		root = mMorphForm;
	}
}
