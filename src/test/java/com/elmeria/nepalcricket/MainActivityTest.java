/*
 * Checks MainActivity's navigation drawer under Robolectric. The first test builds the activity
 * itself after Feed.sample and checks the drawer menu: 20 rows, three of them headers that can't
 * be picked, and the home section shown first. The second test starts from Feed.home and picks
 * drawer rows through Feed.pick. One row only shows a toast and leaves the section as it was.
 * Another swaps in FragmentRecent, and the drawer then has to slide shut and the recent list fill.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentRecent;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void drawerListsTheMenuWithHeadersThatCannotBePickedAndOpensOnHome() throws Exception {
		Feed.sample();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView drawer = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		ListAdapter menu = drawer.getAdapter();

		assertEquals(20, menu.getCount());
		assertTrue(Feed.section(main) instanceof HomeFragment);
		for (int position = 0; position < menu.getCount(); position++) {
			// Positions 0, 11 and 15 must report isEnabled false and every other row true;
			// position 1 or 12, for example, must be enabled.
			assertEquals(position != 0 && position != 11 && position != 15, menu.isEnabled(position));
		}
	}

	@Test
	public void pickingASectionClosesTheDrawerAndOneToComeOnlyToasts() throws Exception {
		MainActivity main = Feed.home();
		Fragment home = Feed.section(main);
		// Position 5 only toasts, so the shown fragment must stay the very same object as before
		// the pick.
		Feed.pick(main, 5);
		assertEquals("We are Updating!", ShadowToast.getTextOfLatestToast());
		assertEquals(home, Feed.section(main));

		DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		// It is opened without animation (false), so the check below holds at once and the later
		// close can be told apart.
		drawerLayout.openDrawer(GravityCompat.START, false);
		assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
		Feed.pick(main, 13);
		assertTrue(Feed.section(main) instanceof FragmentRecent);
		// Frames drawn by hand move the drawer's closing slide on.
		Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		Feed.waitFor(() -> {
			main.getWindow().getDecorView().draw(frame);
			return !drawerLayout.isDrawerOpen(GravityCompat.START);
		});
		// The recent list has no adapter until its load completes, so the test waits for it
		// instead of checking once.
		Feed.waitFor(() -> ((ListView) main.findViewById(R.id.listview_recent)).getAdapter() != null);
	}
}
