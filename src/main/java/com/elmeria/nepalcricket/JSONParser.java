/*
 * Both public methods send the request through the one private request method, which returns the
 * whole response body as text. They differ only in whether that text is parsed as a JSON object or
 * as a JSON array. Any IOException from the connection and any JSONException from parsing is
 * printed and turned into null.
 */
package com.elmeria.nepalcricket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a feed over HTTP and parses the answer. GET sends params in the query, POST as a form
 * body. A failed request or parse gives null, which the callers catch.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			return new JSONObject(request(url, method, params));
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	// The same request for a feed whose answer is a JSON array.
	public JSONArray makeHttpRequestArray(String url, String method, List<NameValuePair> params) {
		try {
			return new JSONArray(request(url, method, params));
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Joins params as name=value pairs, each side URL-encoded in UTF-8. For GET they go into the
	 * URL, after & if it already holds a ? and after ? otherwise. An empty list leaves the URL as
	 * given.
	 */
	private String request(String url, String method, List<NameValuePair> params) throws IOException {
		StringBuilder query = new StringBuilder();
		for (NameValuePair param : params) {
			if (query.length() > 0)
				query.append('&');
			query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		// Only the exact string POST sends a body; for any other method the params go into the
		// URL.
		boolean post = method.equals("POST");
		if (!post && query.length() > 0)
			url += (url.contains("?") ? "&" : "?") + query;

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			if (post) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(query.toString().getBytes("UTF-8"));
				}
			}
			StringBuilder answer = new StringBuilder();
			// For an error status getInputStream throws IOException, so such a response ends as
			// null in the public methods.
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				String line;
				// Each line is rejoined with a newline, so the body keeps its line breaks plus one
				// trailing newline.
				while ((line = reader.readLine()) != null)
					answer.append(line).append('\n');
			}
			return answer.toString();
		} finally {
			connection.disconnect();
		}
	}
}
