/*
 * Drives the drawer sections of MainActivity under Robolectric and checks what each shows from the
 * sample data: the news list, the live match with its summary and both innings, the recent and
 * upcoming lists, and a section left while it loads. Most tests start from Feed.home, pick a
 * drawer position with Feed.pick and wait through Feed.waitFor until an adapter or nested fragment
 * exists before asserting. The private helpers at the end find a fragment by class in a fragment
 * manager, skipping any without a view. They also read text from such fragments and list pager
 * titles. Together they let the live test walk from the section pager to each inner pager and its
 * pages.
 */
package com.elmeria.nepalcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentLive;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentNewsMen;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentRecent;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentUpcoming;
import com.elmeria.nepalcricket.ViewPager.FragmentCommentary;
import com.elmeria.nepalcricket.ViewPager.FragmentFirstBatting;
import com.elmeria.nepalcricket.ViewPager.FragmentFirstBowling;
import com.elmeria.nepalcricket.ViewPager.FragmentFirstInnings;
import com.elmeria.nepalcricket.ViewPager.FragmentFow;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondBatting;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondBowling;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondInnings;
import com.elmeria.nepalcricket.ViewPager.FragmentSummary;
import com.elmeria.nepalcricket.adapters.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	@Test
	public void newsListsTheNepalMenPostsWithIdTitleDateAndAuthor() throws Exception {
		MainActivity main = Feed.home();
		Feed.pick(main, 1);
		FragmentNewsMen news = (FragmentNewsMen) Feed.section(main);
		// Reading the adapter before it exists would give null, so the test waits for it first.
		Feed.waitFor(() -> news.getListAdapter() != null);

		ListAdapter rows = news.getListAdapter();
		assertEquals(3, rows.getCount());
		View row = rows.getView(0, null, news.getListView());
		// A post fills the row in this mapping: its id goes to R.id.id, its title to R.id.team,
		// its date to R.id.bowl and its author to R.id.score.
		assertEquals("311", Feed.text(row, R.id.id));
		assertEquals("Nepal set UAE 213 to win", Feed.text(row, R.id.team));
		assertEquals("2026-12-16T08:40:00", Feed.text(row, R.id.bowl));
		assertEquals("Sita Thapa", Feed.text(row, R.id.score));
	}

	@Test
	public void liveShowsTheSummaryAndBothInningsOfTheLiveMatch() throws Exception {
		MainActivity main = Feed.home();
		Feed.pick(main, 12);
		assertTrue(Feed.section(main) instanceof FragmentLive);
		ViewPager live = (ViewPager) main.findViewById(R.id.pager_live);
		// The live pager's three pages are, in order, the summary, the first innings (Nepal) and
		// the second innings (UAE).
		assertEquals(Arrays.asList("SUMMARY", "NEPAL", "UAE"), titles(live.getAdapter()));
		live.setCurrentItem(2);
		FragmentManager pages = main.getSupportFragmentManager();
		// The wait covers two levels, the second innings page and the bowling page inside its own
		// child manager. find returns null until a fragment has a view, so both must be laid out.
		Feed.waitFor(() -> find(pages, FragmentSecondInnings.class) != null
				&& find(find(pages, FragmentSecondInnings.class).getChildFragmentManager(), FragmentSecondBowling.class) != null);

		Fragment summary = find(pages, FragmentSummary.class);
		// assertScoreboard takes country, score and overs for the first side, then for the second.
		// On the summary and the first innings, Nepal's 212/7 in 50 overs comes first.
		assertScoreboard(summary, "Nepal", "212/7", "50", "UAE", "96/3", "18.2");
		assertEquals("ACC Premier Cup, 2026-12-16", Feed.text(summary.getView(), R.id.text_title_date));
		assertEquals(Arrays.asList("COMMENTARY", "FOW"), titles(pager(summary).getAdapter()));
		assertEquals("18.2 Lamichhane to Khan, no run.\n18.1 Lamichhane to Khan, FOUR!",
				page(summary, FragmentCommentary.class, R.id.textCommentary));
		// Fall-of-wicket entries are separated by a blank line, and each one after the first
		// begins with a space, e.g. "\n\n 2-45".
		assertEquals("1-12 (Bista, 2.4 ov)\n\n 2-45 (Gurung, 9.1 ov)\n\n 3-101 (Khadka, 24.3 ov)",
				page(summary, FragmentFow.class, R.id.fow));

		Fragment first = find(pages, FragmentFirstInnings.class);
		assertScoreboard(first, "Nepal", "212/7", "50", "UAE", "96/3", "18.2");
		assertEquals(Arrays.asList("NEPAL BATTING", "UAE BOWLING"), titles(pager(first).getAdapter()));
		assertEquals("Nepal batting\nKhadka 58 (71)\nMalla 44 (39)", page(first, FragmentFirstBatting.class, R.id.textBatInfo));
		assertEquals("UAE bowling\nKhan 3/41 (10)\nZahid 2/38 (10)", page(first, FragmentFirstBowling.class, R.id.textBowlInfo));
		// Each batting and bowling table holds a single row that shows "-" in the checked cell.
		assertTable(first, FragmentFirstBatting.class, R.id.list_batting, R.id.text_batsman_run_rate);
		assertTable(first, FragmentFirstBowling.class, R.id.list_bowling, R.id.text_bowler_item2);

		Fragment second = find(pages, FragmentSecondInnings.class);
		// In the second innings the sides swap on the scoreboard: UAE's 96/3 after 18.2 overs
		// comes first and Nepal's 212/7 second.
		assertScoreboard(second, "UAE", "96/3", "18.2", "Nepal", "212/7", "50");
		assertEquals(Arrays.asList("UAE BATTING", "NEPAL BOWLING"), titles(pager(second).getAdapter()));
		assertEquals("UAE batting\nAli 31 (28)\nKhan 22* (19)", page(second, FragmentSecondBatting.class, R.id.textBatInfo));
		assertEquals("Nepal bowling\nLamichhane 2/18 (5.2)\nKaran 1/27 (4)", page(second, FragmentSecondBowling.class, R.id.textBowlInfo));
		assertTable(second, FragmentSecondBatting.class, R.id.list_batting, R.id.text_batsman_run_rate);
		assertTable(second, FragmentSecondBowling.class, R.id.list_bowling, R.id.text_bowler_item2);
	}

	@Test
	public void recentListsOnlyTheFinishedMatchesWithScoresAndOvers() throws Exception {
		MainActivity main = Feed.home();
		Feed.pick(main, 13);
		assertTrue(Feed.section(main) instanceof FragmentRecent);
		ListView list = (ListView) main.findViewById(R.id.listview_recent);
		Feed.waitFor(() -> list.getAdapter() != null);
		// The latest dialog, shown while the list loaded, must be closed once the adapter is set.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Only two matches appear. The first row is checked field by field and the second only by
		// its title line.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The title line joins the series name and the date with a comma, and the date is written
		// as "Dec 02, 2026".
		assertEquals("ACC Premier Cup, Dec 02, 2026", Feed.text(row, R.id.text_title_date));
		assertEquals("245/8", Feed.text(row, R.id.text_score_wicket1));
		assertEquals("46.3", Feed.text(row, R.id.text_over2));
		assertEquals("Nepal won by 47 runs", Feed.text(row, R.id.text_info));
		row = list.getAdapter().getView(1, null, list);
		assertEquals("Prime Minister Cup, Dec 08, 2026", Feed.text(row, R.id.text_title_date));
	}

	@Test
	public void upcomingListsOnlyTheScheduledMatches() throws Exception {
		MainActivity main = Feed.home();
		Feed.pick(main, 14);
		assertTrue(Feed.section(main) instanceof FragmentUpcoming);
		ListView list = (ListView) main.findViewById(R.id.listview_upcoming);
		Feed.waitFor(() -> list.getAdapter() != null);

		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("T20 World Cup Qualifier, Jan 10, 2027", Feed.text(row, R.id.text_title_date));
		assertEquals("Nepal", Feed.text(row, R.id.text_country1));
		assertEquals("Oman", Feed.text(row, R.id.text_country2));
		assertEquals("Starts 10:00 local time", Feed.text(row, R.id.text_info));
		// The second row is checked only by its first team.
		assertEquals("Madhesh", Feed.text(list.getAdapter().getView(1, null, list), R.id.text_country1));
	}

	@Test
	public void aSectionLeftWhileItLoadsClosesItsDialogAndItsLoadEndsQuietly() throws Exception {
		Feed.sample();
		// Async tasks run on a paused executor, so none of the three loads can finish before
		// runAll below. Each section is therefore left while its load is still pending.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		// News: Back cancels its dialog and the drawer picks another section.
		Feed.pick(controller.get(), 1);
		ShadowDialog.getLatestDialog().cancel();
		// Recent and Upcoming: the screen turns while they load.
		for (int position : new int[] { 13, 14 }) {
			Feed.pick(controller.get(), position);
			Dialog loading = ShadowDialog.getLatestDialog();
			// recreate destroys the activity and builds a new one, as a screen rotation does. The
			// dialog of the section that was loading must be dismissed along with it.
			controller.recreate();
			assertFalse(loading.isShowing());
		}
		// Only now do the held loads run, and idling the main looper then delivers their results
		// after their sections are gone. Any exception thrown there fails the test.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		// After the last recreate, the Upcoming section must end with its two rows and no dialog
		// left showing.
		ListView list = (ListView) controller.get().findViewById(R.id.listview_upcoming);
		assertEquals(2, list.getAdapter().getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void tabPagerAdapterGivesAViewPagerThreeFowPages() throws Exception {
		MainActivity main = Feed.home();
		ViewPager pager = new ViewPager(main);
		pager.setId(View.generateViewId());
		// An offscreen limit of 2 keeps all three pages of the adapter alive at once, so three
		// FragmentFow fragments can get views.
		pager.setOffscreenPageLimit(2);
		((ViewGroup) main.findViewById(R.id.container)).addView(pager);
		pager.setAdapter(new TabPagerAdapter(main.getSupportFragmentManager()));
		List<Fragment> fows = new ArrayList<>();
		Feed.waitFor(() -> {
			// The list is rebuilt on each check, so fragments seen on an earlier pass aren't
			// counted twice.
			fows.clear();
			for (Fragment fragment : main.getSupportFragmentManager().getFragments())
				if (fragment instanceof FragmentFow && fragment.getView() != null)
					fows.add(fragment);
			return fows.size() == 3;
		});
		for (Fragment fow : fows)
			assertTrue(Feed.text(fow.getView(), R.id.fow).startsWith("1-12 (Bista, 2.4 ov)\n\n"));
	}

	/**
	 * shown is matched against the views in array order, so fewer than six strings throws
	 * ArrayIndexOutOfBoundsException. The required-runs line is the same on every page: 212 + 1 -
	 * 96 = 117 runs, and 300 - 110 = 190 balls, because 18.2 overs is 18 × 6 + 2 = 110 balls.
	 */
	private static void assertScoreboard(Fragment page, String... shown) {
		int[] views = { R.id.text_country1, R.id.text_score_wicket1, R.id.text_over1, R.id.text_country2,
				R.id.text_score_wicket2, R.id.text_over2 };
		for (int i = 0; i < views.length; i++)
			assertEquals(shown[i], Feed.text(page.getView(), views[i]));
		assertEquals("UAE need 117 runs from 190 balls", Feed.text(page.getView(), R.id.text_result));
	}

	// The table of a batting or bowling page shows its one row.
	private static void assertTable(Fragment innings, Class<?> type, int list, int cell) {
		ListView table = (ListView) find(innings.getChildFragmentManager(), type).getView().findViewById(list);
		assertEquals(1, table.getAdapter().getCount());
		assertEquals("-", Feed.text(table.getAdapter().getView(0, null, table), cell));
	}

	/**
	 * If the child of that class has no view yet, find gives null and this throws
	 * NullPointerException.
	 */
	private static String page(Fragment parent, Class<?> type, int text) {
		return Feed.text(find(parent.getChildFragmentManager(), type).getView(), text);
	}

	private static ViewPager pager(Fragment page) {
		// The summary page and both innings pages all keep their inner pager under
		// R.id.pager_commentary.
		return (ViewPager) page.getView().findViewById(R.id.pager_commentary);
	}

	// The support library's getFragments() is null before a manager has any fragment.
	private static Fragment find(FragmentManager manager, Class<?> type) {
		if (manager.getFragments() != null)
			for (Fragment fragment : manager.getFragments())
				if (type.isInstance(fragment) && fragment.getView() != null)
					return fragment;
		return null;
	}

	private static List<String> titles(PagerAdapter adapter) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(adapter.getPageTitle(i).toString());
		return titles;
	}
}
