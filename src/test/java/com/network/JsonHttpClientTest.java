package com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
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
	public void aNetworkFailureIsRethrownWithItsMessage() {
		crm.stop();
		try {
			new JsonHttpClient().request(Preferences.URL + "make_registration.php", "POST", Arrays.asList());
			fail();
		} catch (Exception e) {
			assertEquals("I/O error(May be server down).", e.getMessage());
		}
	}
}
