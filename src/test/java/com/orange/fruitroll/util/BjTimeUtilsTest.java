/*
 * Tests BjTimeUtils.getBjTime as plain JUnit, without Robolectric. The JVM's HTTP proxy properties
 * are pointed at a local port, so the time request goes there. In the first test, a one-shot
 * socket server reads the request line, drains the headers up to the blank line and answers with a
 * Date header; the day stamp must follow from that header. In the second test the proxy port has
 * nothing listening, and the result must be 0.
 */
package com.orange.fruitroll.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

public class BjTimeUtilsTest {
	@After
	public void clearProxy() {
		// The proxy settings apply to the whole JVM, so each test clears them afterwards.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void proxyTo(int pPort) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(pPort));
	}

	@Test
	public void theDayStampComesFromTheTimeServersDateHeader() throws Exception {
		// Filled on the server thread and read only after join(), so the request line is complete
		// when checked.
		final StringBuilder request = new StringBuilder();
		try (final ServerSocket server = new ServerSocket(0)) {
			Thread timeServer = new Thread(() -> {
				// Accepts one connection. ISO-8859-1 maps the header bytes to characters one to
				// one.
				try (Socket client = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
					request.append(in.readLine());
					// Reads up to the empty line that ends the request headers before replying.
					while (!in.readLine().isEmpty()) {
					}
					OutputStream out = client.getOutputStream();
					// Content-Length 0 and Connection: close leave the client no body to wait for.
					out.write(("HTTP/1.1 200 OK\r\nDate: Mon, 05 Mar 2029 12:00:00 GMT\r\nContent-Length: 0\r\n"
							+ "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
					out.flush();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			timeServer.start();
			// The proxy is set after the thread starts; accept() blocks until getBjTime connects.
			proxyTo(server.getLocalPort());
			assertEquals(1290305, BjTimeUtils.getBjTime());
			timeServer.join();
		}
		// Through a proxy the request line carries the absolute URL, so it starts with GET
		// followed by the time server's full address.
		assertTrue(request.toString(), request.toString().startsWith("GET http://www.bjtime.cn"));
	}

	@Test
	public void aFailedRequestGivesZero() throws Exception {
		int closedPort;
		// A socket opened and closed at once yields a port with nothing listening, so the
		// connection is refused and getBjTime returns 0.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		proxyTo(closedPort);
		assertEquals(0, BjTimeUtils.getBjTime());
	}
}
