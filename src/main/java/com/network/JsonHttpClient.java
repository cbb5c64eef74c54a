package com.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Sends a form request and parses the reply body as one JSON object. The stream, text and result
 * are static fields, so all instances and concurrent calls share them.
 */
public class JsonHttpClient {
	static InputStream responseStream = null;
	static JSONObject jsonResponse = null;
	static String responseText = "";

	/**
	 * Every network failure is rethrown as a plain Exception whose message RegisterTask shows to
	 * the user.
	 */
	public JSONObject request(String url, String method, List<? extends NameValuePair> nameValuePairs)
			throws Exception {
		try {
			// Making HTTP request via GET or POST
			if (method == "POST") {
				// Setting default HTTP client and sending request.
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);

				// Setting POST parameters and setting timeout - 10 secs (10000
				// Miliseconds)
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpParams httpParams = httpPost.getParams();

				// Setting sockect and connection timeout as 10000 Miliseconds
				HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
				// Both timeouts are 10000 ms, so a stalled connect or read fails after about 10
				// seconds.
				HttpConnectionParams.setSoTimeout(httpParams, 10000);

				// Making HTTP request.
				HttpResponse httpResponse = httpClient.execute(httpPost);
				// Get response's Content from HttpResponse
				HttpEntity httpEntity = httpResponse.getEntity();
				responseStream = httpEntity.getContent();

			} else if (method == "GET") {
				// Setting default HTTP client and sending request.
				DefaultHttpClient httpClient = new DefaultHttpClient();

				// Preparing request parameters string joined with URL path. Ex.
				// - abc.php?p1=abc&p2=xyz
				String requestParams = URLEncodedUtils.format(nameValuePairs,
						"utf-8");
				// Parameters go into the query string, for example page.php?p1=abc&p2=xyz.
				url = url + "?" + requestParams;

				HttpGet httpGet = new HttpGet(url);

				HttpParams httpParams = httpGet.getParams();

				// Setting sockect and connection timeout as 10000 Miliseconds
				HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
				HttpConnectionParams.setSoTimeout(httpParams, 10000);

				// Making HTTP request.
				HttpResponse httpResponse = httpClient.execute(httpGet);
				// Get response's Content from HttpResponse
				HttpEntity httpEntity = httpResponse.getEntity();
				responseStream = httpEntity.getContent();
			}

		} catch (UnsupportedEncodingException e) {
			throw new Exception("Unsupported encoding error.");
		} catch (ClientProtocolException e) {
			throw new Exception("Client protocol error.");
		} catch (SocketTimeoutException e) {
			throw new Exception("Sorry, socket timeout.");
		} catch (ConnectTimeoutException e) {
			throw new Exception("Sorry, connection timeout.");
		} catch (IOException e) {
			throw new Exception("I/O error(May be server down).");
		}

		// A read error is rethrown like a connection error.
		try {

			// The body is decoded as ISO-8859-1 line by line, and each line gets a trailing
			// newline.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "iso-8859-1"), 8);
			StringBuilder stringBuilder = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line + "\n");
			}
			responseStream.close();
			responseText = stringBuilder.toString();

		} catch (Exception e) {
			throw new Exception("I/O error(May be server down).");
		}

		// A reply that is not one JSON object throws its JSONException.
		jsonResponse = new JSONObject(responseText);

		return jsonResponse;
	}
}
