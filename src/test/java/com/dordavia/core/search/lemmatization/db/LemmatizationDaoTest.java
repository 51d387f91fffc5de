/*
 * Checks the DAO queries against seeded rows, the insert path on both plain and batch sessions,
 * and the properties reader. Every query uses a new DAO, so each one also shows that earlier
 * writes are visible from another session.
 */
package com.dordavia.core.search.lemmatization.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordavia.core.search.lemmatization.entity.LemmaResult;

import java.util.List;

import org.junit.Test;

public class LemmatizationDaoTest {

	@Test
	public void selectsReadSeededEntries() {
		LemmaResult mouse = new LemmatizationDao().selectPlural("mouse");
		assertEquals("mouse", mouse.getRoot());
		assertEquals("NN", mouse.getType());
		// Several plurals are kept in one comma-separated field.
		assertEquals("mice,mouses", mouse.getPlural());
		// Looking up a plural as if it were a singular finds nothing.
		assertNull(new LemmatizationDao().selectPlural("mice"));

		assertEquals("dog", new LemmatizationDao().selectSingleForSingle("dogs").getRoot());
		assertNull(new LemmatizationDao().selectSingleForSingle("xyzzy"));
		// A blank word gives null, just as an unknown word does.
		assertNull(new LemmatizationDao().selectSingleForSingle(" "));

		List<LemmaResult> singles = new LemmatizationDao().selectSingleForPlural("mice");
		assertEquals(1, singles.size());
		assertEquals("mouse", singles.get(0).getRoot());
		assertEquals(0, new LemmatizationDao().selectSingleForPlural("mouse").size());

		List<LemmaResult> others = new LemmatizationDao().selectOther("datas");
		assertEquals(1, others.size());
		assertEquals("data", others.get(0).getWord());
		assertEquals("datum", others.get(0).getRoot());
	}

	@Test
	public void addLemmaIsReadBackOnPlainAndBatchSessions() {
		LemmaResult oxen = new LemmaResult();
		oxen.setWord("oxen");
		oxen.setRoot("ox");
		oxen.setType("NNS");
		// addLemma returns the number of rows inserted.
		assertEquals(1, new LemmatizationDao().addLemma(oxen));
		assertEquals("ox", new LemmatizationDao().selectSingleForSingle("oxen").getRoot());

		LemmatizationDao batchDao = new LemmatizationDao();
		// The default session is closed before the batch session takes its place.
		batchDao.closeSession();
		batchDao.setSqlSession(MysqlConnectionFactory.getBatchSession());
		oxen.setWord("oxes");
		batchDao.addLemma(oxen);
		// The row written through the batch session is visible from a new DAO.
		assertEquals("ox", new LemmatizationDao().selectSingleForSingle("oxes").getRoot());
	}

	@Test
	public void getPropertyMatchesPartOfTheKey() {
		PropertiesReader reader = new PropertiesReader();
		assertEquals("http://localhost:8080/lemmatize?words=", reader.getProperty("lem_servic_url"));
		assertEquals("11211", reader.getProperty("memcached_prot"));
		// An empty key gives null.
		assertNull(reader.getProperty(""));
		reader.closeSession();
	}
}
