/*
 * Exercises the business object through three routes: its console main method, its memcached
 * lookup, and its database write-back. The first test swaps the standard streams to feed a query
 * and capture the output. The second and third tests need a memcached server on localhost:11211
 * and the configured database.
 */
package com.dordavia.core.search.lemmatization.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordavia.core.search.lemmatization.db.LemmatizationDao;
import com.dordavia.core.search.lemmatization.entity.LemmaResult;
import com.dordavia.core.search.lemmatization.memcached.InetAddressObj;
import com.dordavia.core.search.lemmatization.memcached.MemCachedClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.Test;

public class LemmatizationBOTest {

	@Test
	public void consolePrintsEyeThenOneResultPerLine() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream("dogs mice\n".getBytes("UTF-8")));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			LemmatizationBO.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// This line appears whatever the input is, before any query result.
		assertTrue(text, text.contains("root=eye, type=NN, plural=eyes"));
		assertTrue(text, text.contains("query: dogs mice"));
		// Each query word is printed as a JSON member keyed by the word.
		assertTrue(text, text.contains("\"dogs\":{\"word\":\"dogs\",\"root\":\"dog\",\"type\":\"NNS\"}"));
	}

	@Test
	public void secondLookupIsServedFromMemcachedAndPluralJoinsItsRoot() throws Exception {
		LemmatizationBO bo = LemmatizationBO.getInstance();
		LemmaResult first = bo.getFinalResult("eyes");
		assertEquals("eye", first.getRoot());

		InetAddressObj server = new InetAddressObj();
		server.setServerName("localhost");
		server.setServerPort(11211);
		MemCachedClient cache = new MemCachedClient(Collections.singletonList(server));
		LemmaResult marked = new LemmaResult();
		marked.setRoot("cached-eye");
		// Overwrites the cached entry for "eyes" with a marked result, so a later lookup shows
		// whether it came from the cache.
		cache.setCache("eyes", marked, 60);
		// Cache writes are asynchronous: a read on the same connection waits for the write.
		assertEquals("cached-eye", ((LemmaResult) cache.getCache("eyes")).getRoot());
		// The marked root comes back, so the lookup reads the cache before any other source.
		assertEquals("cached-eye", bo.getFinalResult("eyes").getRoot());
		// The earlier lookup also added "eyes" to the plural list cached under its root "eye".
		assertTrue(((LemmaResult) cache.getCache("eye")).getPlural().contains("eyes"));
		// Puts the real result back so that later runs do not see the marked value.
		cache.setCache("eyes", first, 60);
	}

	@Test
	public void nlpResultIsStoredInTheDatabase() {
		LemmaResult led = LemmatizationBO.getInstance().getFinalResult("led");
		assertEquals("lead", led.getRoot());
		// A fresh DAO reads back the row, which shows the lookup stored its result.
		LemmaResult stored = new LemmatizationDao().selectSingleForSingle("led");
		assertEquals("lead", stored.getRoot());
		assertEquals("VBN", stored.getType());
	}
}
