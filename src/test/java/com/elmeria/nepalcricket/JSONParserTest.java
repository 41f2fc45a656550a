/*
 * Runs JSONParser against the shared sample server: an object feed, an array feed filtered by a
 * GET param, a missing page, and an array body read as an object. The last two give null.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	@Test
	public void fetchesAFeedWithItsQueryAndGivesNullWhenTheRequestOrParseFails() throws Exception {
		Feed.sample();
		JSONParser parser = new JSONParser();
		List<NameValuePair> none = new ArrayList<>();
		assertEquals(6, parser.makeHttpRequest("http://scores.example/json/jparse.php", "GET", none)
				.getJSONArray("live_match").length());
		List<NameValuePair> men = Collections.singletonList(new BasicNameValuePair("filter[category_name]", "nepal-men"));
		// The param name holds brackets, which URLEncoder encodes before the server sees them.
		assertEquals(3, parser.makeHttpRequestArray("http://cricket-news.example/wp-json/posts", "GET", men).length());

		assertNull(parser.makeHttpRequest("http://cricket-news.example/json/missing.php", "GET", none));
		// This feed is a JSON array, so makeHttpRequest fails to parse it as an object and returns
		// null.
		assertNull(parser.makeHttpRequest("http://cricket-news.example/wp-json/posts", "GET", none));
	}
}
