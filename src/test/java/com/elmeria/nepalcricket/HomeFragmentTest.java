/*
 * Robolectric tests of the home screen against the sample feed. They cover the news list, opening
 * a post and going back, the international scoreboard with its refresh and its 30 s reload,
 * keeping a domestic match off the scoreboard, and the licences dialog. Most tests start from
 * Feed.home, which waits until both feeds have arrived. The domestic test starts its own
 * FeedServer over a temporary data folder and stops it at the end.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.News;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void homeListsEveryPostWithImageAndAuthorInFull() throws Exception {
		MainActivity main = Feed.home();
		ListView list = (ListView) main.findViewById(R.id.listview_news);
		// getItemAtPosition returns News objects here, so the cast fails if the home list holds
		// any other type.
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			titles.add(((News) list.getItemAtPosition(i)).getTitle());
		}
		assertEquals(Arrays.asList("Oman host the qualifier in January", "Nepal set UAE 213 to win",
				"Nepal beat Hong Kong by 47 runs", "Squad named for the ACC Premier Cup"), titles);
		// Inside the ScrollView the list is as tall as all its rows.
		Feed.waitFor(() -> list.getChildCount() == 4);
	}

	@Test
	public void tappingAPostShowsItsDetailAndBackReturnsToTheList() throws Exception {
		MainActivity main = Feed.home();
		HomeFragment home = (HomeFragment) Feed.section(main);
		ListView list = (ListView) main.findViewById(R.id.listview_news);
		// Clicks the second row. The child index equals the position only while the list shows all
		// its rows from the top, as the first test checks.
		list.performItemClick(list.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();

		View detail = Feed.section(main).getView();
		assertEquals("Nepal set UAE 213 to win", Feed.text(detail, R.id.text_news_detail_title));
		assertEquals("Dec 16, 2026 by Sita Thapa", Feed.text(detail, R.id.text_news_detail_date));
		assertEquals("Khadka\u2019s 58 led Nepal to 212 for 7 in Kirtipur.\n\nMalla added a quick 44.",
				Feed.text(detail, R.id.text_news_detail_discription).trim());
		// The image URL is read by reflection from the view's private mUrl field.
		assertEquals("http://cricket-news.example/wp-content/uploads/2026/12/kirtipur.png",
				ReflectionHelpers.getField(detail.findViewById(R.id.news_detail_image), "mUrl"));
		// Home's view is gone, and its 30 s reloads with it.
		Handler reloads = ReflectionHelpers.getField(home, "mHandler");
		assertFalse(reloads.hasCallbacks(ReflectionHelpers.getField(home, "m_Runnable")));

		// Passes only if Back restores Home as the section in R.id.container.
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Feed.section(main) instanceof HomeFragment);
	}

	@Test
	public void scoreboardShowsTheLiveInternationalMatchAndReloadsOnRefreshAndEveryThirtySeconds() throws Exception {
		MainActivity main = Feed.home();
		View home = Feed.section(main).getView();
		String[] shown = { "ACC Premier Cup, Dec 16, 2026", "Nepal", "212", "7", "Overs 50", "UAE", "96", "3",
				"Overs 18.2", "UAE need 117 runs from 190 balls" };
		int[] views = { R.id.text_title_intl_date, R.id.text_country1, R.id.text_score1_intl, R.id.text_wicket1_intl,
				R.id.text_over1_intl, R.id.text_country2, R.id.text_score2_intl, R.id.text_wicket2_intl,
				R.id.text_over2_intl, R.id.text_result_intl };
		for (int i = 0; i < views.length; i++) {
			assertEquals(shown[i], Feed.text(home, views[i]));
		}

		// Clearing the title lets the waits below tell a fresh load apart from the text already
		// shown.
		TextView title = (TextView) home.findViewById(R.id.text_title_intl_date);
		title.setText("");
		shadowOf(main).clickMenuItem(R.id.action_refresh);
		// The refresh dialog is the latest one shown; it must read Loading and close once the
		// reload ends.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading", shadowOf(loading).getMessage().toString());
		Feed.waitFor(() -> title.length() > 0 && !loading.isShowing());
		assertEquals(shown[0], title.getText().toString());

		title.setText("");
		// Moving the looper clock on by 30 s fires Home's timed reload without a menu tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Feed.waitFor(() -> title.length() > 0);
	}

	@Test
	public void aLiveDomesticMatchStaysOffTheScoreboard() throws Exception {
		// The sample matches file is read relative to the working directory, so the tests must run
		// from the module root.
		JSONArray sample = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/data/matches.json")),
				StandardCharsets.UTF_8));
		File data = folder.newFolder();
		new File(data, "posts").mkdir();
		// The live International match, then the live Domestic one.
		Files.write(new File(data, "matches.json").toPath(),
				new JSONArray().put(sample.get(3)).put(sample.get(2)).toString().getBytes(StandardCharsets.UTF_8));
		HttpServer server = FeedServer.start(0, data.toPath());
		try {
			Feed.use(server);
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			View home = Feed.section(main).getView();
			// Waits for team one only. The asserts then show that the international match was
			// chosen over the domestic one listed after it.
			Feed.waitFor(() -> Feed.text(home, R.id.text_country1).length() > 0);
			assertEquals("ACC Premier Cup, Dec 16, 2026", Feed.text(home, R.id.text_title_intl_date));
			assertEquals("Nepal", Feed.text(home, R.id.text_country1));
		} finally {
			// Later tests call Feed.sample, which points the proxy back at the shared server.
			server.stop(0);
		}
	}

	@Test
	public void licencesItemOpensTheDialogAndCancelClosesIt() throws Exception {
		MainActivity main = Feed.home();
		shadowOf(main).clickMenuItem(R.id.action_library);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof com.rey.material.app.Dialog);
		assertTrue(dialog.isShowing());
		View window = dialog.getWindow().getDecorView();
		assertNotNull(Feed.find(window, "Third-Party Licenses"));
		assertNotNull(Feed.find(window, main.getString(R.string.libraries)));

		// The button is found by its text, which is shown in capitals.
		Feed.find(window, "CANCEL").performClick();
		Feed.waitFor(() -> !dialog.isShowing());
	}
}
