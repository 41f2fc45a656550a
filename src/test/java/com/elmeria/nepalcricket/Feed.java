/*
 * Shared helpers for the Robolectric tests. sample and use route plain HTTP to a local FeedServer
 * by setting the JVM proxy properties, and home brings up MainActivity and waits for its feeds.
 * pick, section, text and find reach into the drawer, the current section and the view tree.
 * waitFor drives the main looper forward while background loads finish.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Starts the feed stand-in on this machine with the sample data in stubs/, and points the app's
 * hostnames at it through the JVM's HTTP proxy setting.
 */
public final class Feed {

	/**
	 * Started once and shared by every test in the JVM; nothing here stops it.
	 */
	private static HttpServer sample;

	public static synchronized void sample() throws IOException {
		if (sample == null) {
			// Port 0 lets the system pick a free port, which use then reads back from the server
			// address.
			sample = FeedServer.start(0, Paths.get("stubs/data"));
		}
		use(sample);
	}

	public static void use(HttpServer server) {
		// Only the http.* proxy properties are set, so only plain http URLs reach this server,
		// whatever their hostname.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** MainActivity, as Splash starts it, once Home shows the news and the scoreboard. */
	public static MainActivity home() throws Exception {
		sample();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> ((ListView) main.findViewById(R.id.listview_news)).getCount() > 0
				&& text(main.findViewById(android.R.id.content), R.id.text_country1).length() > 0);
		return main;
	}

	/** Picks a drawer entry as a tap on it does. */
	public static void pick(FragmentActivity activity, int position) {
		ListView drawer = (ListView) activity.getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer).getView();
		// The row must be a current child of the drawer list; position also serves as the item id.
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The section in R.id.container. */
	public static Fragment section(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The view below root that shows this text, or null. */
	public static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Runs the main looper, whose clock moves on with it, until done holds; 15 s at most. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The real sleep lets background threads progress; idleFor then runs main-thread work
			// due within the 20 ms, such as onPostExecute and delayed posts.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
