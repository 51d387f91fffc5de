package com.dordavia.core.search.lemmatization.db;

import java.util.HashMap;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;

/**
 * PropertiesReader.
 */
public class PropertiesReader {
	private static final Logger LOGGER = Logger.getLogger(PropertiesReader.class);
	private SqlSession sqlSession;

	/**
	 * Constructor.
	 */
	public PropertiesReader() {
		// Unlike LemmatizationDao, getProperty never closes this session, so the caller must call
		// closeSession.
		sqlSession = MysqlConnectionFactory.getSession();
	}

	/**
	 * closeSession() for closing the session.
	 */
	public void closeSession() {
		if (null != sqlSession) {
			sqlSession.close();
		}
		sqlSession = null;

	}

	/**
	 * set the SQLSession for other classes.
	 */
	public void setSqlSession(SqlSession newSqlSession) {
		sqlSession = newSqlSession;

	}

	/**
	 * getProperty() for getting the property value for a particular key.
	 * 
	 * takes in key as parameter and returns the value.
	 * @param key  key
	 * @return String
	 */

	@SuppressWarnings("unchecked")
	public String getProperty(String key) {
		String results = null;
		try {
			if (key == null || key.trim().equals("")) {
				return null;
			}
			HashMap argsMap = new HashMap();
			// Wraps the key in "%" so a LIKE query can match it anywhere, e.g. "size" becomes
			// "%size%".
			key = "%" + key + "%";
			argsMap.put("word", key);
			// selectOne is expected to yield a single value; an error in the query is logged and
			// null returned.
			results = sqlSession
					.selectOne("GET_PROPERTY", argsMap);

		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
		}
		return results;

	}

}
