/*
 * Checks the two outcomes of the Splash activity under Robolectric. With the default network,
 * Splash starts MainActivity no sooner than three seconds after launch and then finishes. With an
 * active network that is disconnected, it shows a message and neither starts anything nor
 * finishes. The second test also checks ConnectionDetector directly with no active network at all.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void connectedSplashOpensMainActivityAfterThreeSeconds() throws Exception {
		long start = System.currentTimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it found. getNextStartedActivity
		// takes the intent off the shadow's queue, so it has to be kept the moment it appears.
		Feed.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

		// Time is measured from before setup, so 3000 ms is a lower bound on the splash delay.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		// The splash thread finishes Splash just after it starts MainActivity.
		Feed.waitFor(splash::isFinishing);
	}

	@Test
	public void withoutNetworkSplashSaysSoAndStays() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(new ConnectionDetector(app).isConnectingToInternet());

		// Splash itself is built with a Wi-Fi network that is present but DISCONNECTED, which must
		// also count as no internet.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals("No Internet Access!", Feed.text(splash.getWindow().getDecorView(), R.id.textView3));

		// Sleeping past the three seconds seen in the first test and then idling the main looper
		// gives any delayed start its chance to run, so a null result means none came.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}
}
