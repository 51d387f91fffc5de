package com.dordavia.core.search.lemmatization.db;

import com.dordavia.core.search.lemmatization.entity.LemmaResult;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;

/**
 * This is data source access layer by iBatis SQL Map,
 */
public class LemmatizationDao {
	private static final Logger LOGGER = Logger.getLogger(LemmatizationDao.class);
	private SqlSession sqlSession;

	/**
	 * Constructor.
	 */
	public LemmatizationDao() {
		// The session is opened here and every select or insert method closes it in its finally
		// block, so one instance serves one query; call setSqlSession before reusing it.
		sqlSession = MysqlConnectionFactory.getSession();
	}

	/**
	 * closeSession() for closing the session.
	 */
	public void closeSession() {
		if (null != sqlSession) {
			sqlSession.close();
		}
		// Clearing the field makes a second close a no-op, but any query after this fails on the
		// null session and is logged, not thrown.
		sqlSession = null;
	}

	/**
	 * set the SQLSession for other classes.
	 */
	public void setSqlSession(SqlSession newSqlSession) {
		sqlSession = newSqlSession;
	}

	/**
	 * selectSingleForPlural() for getting all singular forms of a plural.
	 * 
	 * takes in plural as parameter and returns a list of object.
	 * @param word word
	 * @return List
	 */

	@SuppressWarnings("unchecked")
	public List<LemmaResult> selectSingleForPlural(String word) {
		List<LemmaResult> results = null;
		try {
			if (word == null || word.trim().equals("")) {
				// Returning inside try still runs the finally block, so even a blank word closes
				// the session.
				return null;
			}
			HashMap argsMap = new HashMap();
			argsMap.put("word", word);
			results = sqlSession.selectList(
					"GET_SINGLE_FOR_PLURAL", argsMap);
		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
		} finally {
			closeSession();
		}
		return results;
	}

	/**
	 * selectOther() for getting all singular forms of a plural when
	 * an another root already is a plural form.
	 * 
	 * takes in plural as parameter and returns a list of object.
	 * @param word word
	 * @return List
	 */

	@SuppressWarnings("unchecked")
	public List<LemmaResult> selectOther(String word) {
		List<LemmaResult> results = null;
		try {
			if (word == null || word.trim().equals("")) {
				return null;
			}
			HashMap argsMap = new HashMap();
			argsMap.put("word", word);
			results = sqlSession.selectList(
					"GET_OTHER", argsMap);
		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
		} finally {
			closeSession();
		}
		return results;
	}

	/**
	 * selectSingleForSingle() for getting the entry of a singular word.
	 * 
	 * takes in the word as parameter and returns the first match, or null
	 * when there is none.
	 * @param word word
	 * @return LemmaResult
	 */

	@SuppressWarnings("unchecked")
	public LemmaResult selectSingleForSingle(String word) {
		List<LemmaResult> results = null;
		try {
			if (word == null || word.trim().equals("")) {
				return null;
			}
			HashMap argsMap = new HashMap();
			argsMap.put("word", word);
			results = sqlSession.selectList(
					"GET_SINGLE_FOR_SINGLE", argsMap);
		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
		} finally {
			closeSession();
		}
		// A failed query and a query with no rows both give null.
		if (results == null || results.isEmpty()) {
			return null;
		}
		return results.get(0);
	}

	/**
	 * selectPlural() for getting the plural from singular.
	 * 
	 * takes in singular as parameter and returns a LemmaResult whose plural
	 * holds all plurals, comma separated.
	 * @param word word
	 * @return LemmaResult
	 */

	@SuppressWarnings("unchecked")
	public LemmaResult selectPlural(String word) {
		List<LemmaResult> results = null;
		// Created before the query; a failed query sets it back to null.
		LemmaResult lemmaResult = new LemmaResult();
		try {
			if (word == null || word.trim().equals("")) {
				return null;
			}
			HashMap argsMap = new HashMap();
			argsMap.put("word", word);
			results = sqlSession.selectList(
					"GET_PLURAL", argsMap);
			// A result list is expected here; with no rows the method returns null.
			if (results.isEmpty()) {
				return null;
			}
			String plural = "";
			// Joins the plurals in query order, e.g. rows "boxes" and "boxen" give "boxes,boxen"
			// with no trailing comma.
			for (int i = 0; i < results.size(); i++) {
				LemmaResult result = results.get(i);
				plural += result.getPlural();
				if (i < results.size() - 1) {
					plural = plural + ",";
				}
			}
			lemmaResult.setRoot(word);
			lemmaResult.setPlural(plural);
			lemmaResult.setType("NN");
		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
			lemmaResult = null;
		} finally {
			closeSession();
		}
		return lemmaResult;
	}

	/**
	 * addLemma() for adding a new singular plural combination into database.
	 * 
	 * takes in LemmaResult as parameter and returns an integer.
	 * @param lemma lemma
	 * @return int
	 */
	public int addLemma(LemmaResult lemma) {
		if (lemma == null) {
			// Returns -1 both for a null lemma and, via the catch, for a failed insert; a null
			// lemma leaves the session open.
			return -1;
		}
		int results = -1;
		try {
			results = sqlSession.insert(
					"INSERT_LEMMA", lemma);
			sqlSession.commit();
		} catch (Throwable throwable) {
			LOGGER.error("failed to get contestant " + throwable);
		} finally {
			closeSession();
		}
		return results;
	}
}
