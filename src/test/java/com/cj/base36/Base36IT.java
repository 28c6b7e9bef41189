/*
 * Fetches pages from a server on localhost port 8080 and checks each page for an encoded, decoded
 * or stored value, or for a 500 status with a refusal message. The get helper sets the shared
 * status field before it returns the body, so assertRefused reads status only after calling get.
 */
package com.cj.base36;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/*
 * Requests the example pages from the Jetty that the build starts, so that
 * the tags run through the taglib descriptor as a JSP page uses them.
 */
public class Base36IT
{
	private int status;

	private String get(String path) throws Exception
	{
		HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:8080/" + path).openConnection();
		status = con.getResponseCode();
		// Statuses of 400 and up are read from the error stream, because getInputStream throws on
		// those codes.
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		// The delimiter makes the whole stream one token, and an empty body yields "".
		try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A"))
		{
			return s.hasNext() ? s.next() : "";
		}
	}

	private void assertRefused(String path, String message) throws Exception
	{
		String page = get(path);
		assertEquals(500, status);
		assertTrue(page.contains(message));
	}

	@Test
	public void encodesDecimalBody() throws Exception
	{
		// 1295 is 35*36+35, so two z digits follow the sign.
		assertTrue(get("?n=-1295&s=0").contains("-1295 encoded: -zz<"));
	}

	@Test
	public void decodesBase36BodyInEitherCase() throws Exception
	{
		// Z and z both count as 35, giving 35*36+35 = 1295.
		assertTrue(get("?n=0&s=Zz").contains("Zz decoded: 1295<"));
	}

	@Test
	public void storesResultInIdVariable() throws Exception
	{
		// 46655 is 36^3-1, the largest three-digit base-36 value, so it encodes to zzz.
		assertTrue(get("?n=46655&s=0").contains("Stored in code: zzz and zzz<"));
	}

	@Test
	public void refusesBodyThatIsNoNumber() throws Exception
	{
		assertRefused("?n=zz&s=0", "Base36 encode: could not get a number");
		assertRefused("?n=1&s=z!", "Base36 decode: could not get a number");
	}

	@Test
	public void refusesMissingBody() throws Exception
	{
		assertRefused("empty.jsp", "Base36 decode: could not get a number");
	}
}
