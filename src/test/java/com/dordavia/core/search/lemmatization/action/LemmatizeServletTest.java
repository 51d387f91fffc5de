/*
 * Runs the web application in an embedded Jetty server and checks the JSON that the lemmatize
 * endpoint returns for several kinds of word. It also checks that the dictionary export writes its
 * file and a dated backup copy. The server starts once before all tests and stops once after them.
 * The tests share its URL through a static field.
 */
package com.dordavia.core.search.lemmatization.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordavia.core.search.lemmatization.SingleDic;
import com.dordavia.core.search.lemmatization.db.PropertiesReader;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LemmatizeServletTest {

	private static Server server;
	private static String serviceUrl;

	@BeforeClass
	public static void startService() throws Exception {
		PropertiesReader reader = new PropertiesReader();
		// The property value is the full request prefix and ends just before the words parameter
		// value.
		serviceUrl = reader.getProperty("lem_servic_url");
		// Closes the reader's session as soon as the URL has been read, so the session is not held
		// while the tests run.
		reader.closeSession();
		server = new Server(URI.create(serviceUrl).getPort());
		WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
		// Parent-first class loading lets the web application use the classes already on the test
		// classpath.
		webApp.setParentLoaderPriority(true);
		server.setHandler(webApp);
		server.start();
	}

	@AfterClass
	public static void stopService() throws Exception {
		server.stop();
	}

	private static String get(String words) throws Exception {
		// The words are appended straight after "words=", so callers pass them already
		// URL-encoded, with "+" for spaces.
		try (InputStream in = new URL(serviceUrl + words).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void answersJsonForEachKindOfWord() throws Exception {
		// Result keys are lowercase even when the query word is not, as "Geese" shows.
		JSONObject result = new JSONObject(get("acmecorp+Geese+mouse+led+xyzzy+don%27t")).getJSONObject("result");
		assertEquals("Exception List Entry", result.getJSONObject("acmecorp").getString("type"));
		assertEquals("goose", result.getJSONObject("geese").getString("root"));
		assertEquals("mice", result.getJSONObject("mouse").getString("plural"));
		assertEquals("lead", result.getJSONObject("led").getString("root"));
		// Words that fail the check map to a plain string message rather than to an object.
		assertEquals("Invalid Spelling or Not Single Word", result.getString("xyzzy"));
		assertEquals("Invalid Spelling or Not Single Word", result.getString("don't"));
		// An empty words value gives an empty response body.
		assertEquals("", get(""));
	}

	@Test
	public void singleDicWritesDictionaryAndBackup() throws Exception {
		File dest = new File("data/singledic/lemmatization-dictionary.dic");
		// Deleting the file first means the test only passes if SingleDic writes it again.
		dest.delete();
		SingleDic.main(new String[0]);
		// Each line has the form word|root|type|plural, and the plural field is empty when there
		// is none.
		List<String> lines = Files.readAllLines(dest.toPath());
		assertEquals(Arrays.asList("mouse|mouse|NN|mice", "mice|mouse|NNS|", "geese|goose|NNS|",
				"acmecorp|acmecorp|Exception List Entry|", "led|lead|VBN|"), lines);
		// The backup name includes today's date in yyyy-MM-dd form.
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		File backup = new File("data/singledic/bak/Lemmatization-dictionary-[" + day + "].dic.bak");
		assertEquals(lines, Files.readAllLines(backup.toPath()));
	}
}
