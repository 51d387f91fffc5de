/*
 * Stores a lemma result in memcached on localhost:11211 and reads it back under the same key. The
 * two are compared by their string forms, because the object read back is a new instance rebuilt
 * from the server's data.
 */
package com.dordavia.core.search.lemmatization.memcached;

import static org.junit.Assert.assertEquals;

import com.dordavia.core.search.lemmatization.entity.LemmaResult;

import java.util.Collections;

import org.junit.Test;

public class MemCachedClientTest {

	@Test
	public void setCacheThenGetCacheGivesTheObjectBack() throws Exception {
		InetAddressObj server = new InetAddressObj();
		server.setServerName("localhost");
		server.setServerPort(11211);
		MemCachedClient client = new MemCachedClient(Collections.singletonList(server));
		LemmaResult entry = new LemmaResult();
		entry.setRoot("goose");
		entry.setPlural("geese");
		client.setCache("goose", entry, 60);
		LemmaResult cached = (LemmaResult) client.getCache("goose");
		assertEquals(entry.toString(), cached.toString());
	}
}
