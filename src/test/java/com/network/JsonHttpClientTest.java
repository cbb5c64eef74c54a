package com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import support.CrmTest;

public class JsonHttpClientTest extends CrmTest {

	@Test
	public void postAndGetReturnTheReplyAsJson() throws Exception {
		List<BasicNameValuePair> registration = Arrays.asList(new BasicNameValuePair("imei", "490154203237518"),
				new BasicNameValuePair("username", "bob"), new BasicNameValuePair("pasword", "5550102"));
		JSONObject registered = new JsonHttpClient().request(Preferences.URL + "make_registration.php", "POST",
				registration);
		assertEquals(1, registered.getInt("success"));
		assertEquals("2020-01-15", registered.getString("tdate"));

		List<BasicNameValuePair> ticket = Arrays.asList(new BasicNameValuePair("name", "Eve Stone"),
				new BasicNameValuePair("email", "eve@mail.example"), new BasicNameValuePair("custid", "bob"),
				new BasicNameValuePair("contact", "5550177"), new BasicNameValuePair("message", "No sound & no video"));
		JSONObject reply = new JsonHttpClient().request(Preferences.URL + "sendmessage.php", "GET", ticket);
		assertEquals("Ticket #1 received from Eve Stone; we will contact you at eve@mail.example.",
				reply.getString("message"));
		assertEquals("No sound & no video", crm.tickets.get(0).get("message"));
	}

	@Test
	public void anErrorPageOrACutReplyThrowsAndANetworkFailureIsRethrownWithItsMessage() throws IOException {
		assertThrows(JSONException.class, () -> new JsonHttpClient().request(Preferences.URL + "missing.php", "GET", Arrays.asList()));

		HttpServer cut = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		cut.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write("{\"success\":1,".getBytes());
			exchange.close();
		});
		cut.start();
		Exception e = assertThrows(Exception.class,
				() -> new JsonHttpClient().request("http://localhost:" + cut.getAddress().getPort() + "/", "POST", Arrays.asList()));
		cut.stop(0);
		assertEquals("I/O error(May be server down).", e.getMessage());

		crm.stop();
		e = assertThrows(Exception.class,
				() -> new JsonHttpClient().request(Preferences.URL + "make_registration.php", "POST", Arrays.asList()));
		assertEquals("I/O error(May be server down).", e.getMessage());
	}
}
