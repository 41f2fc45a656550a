package com.elmeria.nepalcricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the feed stand-in on this machine with the sample data in stubs/, and points the app's
 * hostnames at it through the JVM's HTTP proxy setting.
 */
public final class Feed {

	private static HttpServer sample;

	public static synchronized void sample() throws IOException {
		if (sample == null) {
			sample = FeedServer.start(0, Paths.get("stubs/data"));
		}
		use(sample);
	}

	public static void use(HttpServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Runs the main looper, whose clock moves on with it, until done holds; 15 s at most. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
