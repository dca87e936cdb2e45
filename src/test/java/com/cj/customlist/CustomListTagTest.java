/*
 * Starts one embedded Tomcat for the whole class, fetches JSP pages from it over HTTP, and checks
 * the raw HTML text that the list tags write. The server lives in a static field, so every test
 * shares it between the start and stop methods. Each page fetch returns the status and body joined
 * in one string, so a single assertion can check both.
 */
package com.cj.customlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the pages under src/test/webapp in an embedded Tomcat, with the descriptor from
 * target/classes, and checks the HTML that the tags write.
 */
public class CustomListTagTest {
	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir("target/tomcat");
		// Port 0 lets the operating system pick a free port; get reads the bound port back from
		// the connector.
		tomcat.setPort(0);
		// Scanning all directories makes Tomcat look for tag descriptors in classpath folders too,
		// not only in jars.
		Context ctx = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		((StandardJarScanner) ctx.getJarScanner()).setScanAllDirectories(true);
		// Asks for the connector before start so the server has an HTTP listener to bind.
		tomcat.getConnector();
		tomcat.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	/** Returns the status code, a newline, then the body. */
	private static String get(String page) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:"
				+ tomcat.getConnector().getLocalPort() + "/" + page).openConnection();
		int status = con.getResponseCode();
		// For statuses of 400 and above, the body is read from the error stream.
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		// The "\\A" delimiter makes next() return the whole stream as one token; an empty body
		// would throw instead.
		try (Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return status + "\n" + body.next();
		}
	}

	@Test
	public void listWritesDivWithStyleInOrder() throws Exception {
		String html = get("list.jsp");
		// The page must have loaded with status 200.
		assertTrue(html, html.startsWith("200\n"));
		assertTrue(html, html.contains("<div id=\"a\" class=\"c\" style=\"width:10px;height:20px;"
				+ "border-style:solid;border-width:2px;border-color:blue;background-color:red;"
				+ "overflow:auto;margin:0\">\n<ul style=\"margin:0;list-style:none;padding:0.5em;\">\n"));
		assertTrue(html, html.contains("<div style=\"width:1px;height:2px;border-style:solid;"
				+ "border-width:1px;border-color:black;overflow:auto;\">\n"));
	}

	@Test
	public void itemsAreTrimmedNumberedSkippedAndCappedAtFive() throws Exception {
		assertTrue(get("list.jsp").contains("\n<li value=\"0\" class=\"x\" style=\"color:red\">one</li>\n"
				+ "<li value=\"1\"></li>\n<li value=\"2\">two</li>\n<li value=\"3\">three</li>\n"
				+ "<li value=\"4\">four</li>\n</ul></div>\n"));
	}

	@Test
	public void reusedListHoldsOnlyItsOwnItems() throws Exception {
		String html = get("list.jsp");
		assertTrue(html, html.contains(";\">\n<ul style=\"margin:0;list-style:none;padding:0.5em;\">\n"
				+ "<li value=\"0\">second</li>\n</ul></div>\n"));
	}

	@Test
	public void elementOutsideListFailsThePage() throws Exception {
		String html = get("orphan.jsp");
		// The first three characters hold the status code.
		assertEquals("500", html.substring(0, 3));
		assertTrue(html, html.contains("Could not find ancestor CustomList"));
	}
}
