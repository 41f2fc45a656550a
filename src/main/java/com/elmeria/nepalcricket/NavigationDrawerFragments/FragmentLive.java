/*
 * Builds the live-match screen: it finds the teams of a match with status 1 in HomeFragment's
 * shared list and passes their names to a LivePagerAdapter, which supplies the pages of a
 * ViewPager with a tab strip. It does no loading of its own. HomeFragment.matchAllData must be
 * filled before this view is created, since a null list throws at the loop.
 */
package com.elmeria.nepalcricket.NavigationDrawerFragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.adapters.LivePagerAdapter;

import java.util.List;

public class FragmentLive extends Fragment {
	ViewPager pager_live, pager_commentary;
	LivePagerAdapter adapter;

	TextView text_team1_intl, text_team2_intl, text_score1_intl,
			text_score2_intl, text_info_intl, text_date_title_intl,
			text_over1_intl, text_over2_intl, text_wicket1_intl,
			text_wicket2_intl;
	String country1, country2;
	String match_score1_intl, match_score2_intl, match_team1_intl,
			match_team2_intl, match_info_intl, match_date_intl,
			match_overs1_intl, match_overs2_intl, match_wicket1_intl,
			match_wicket2_intl, match_tournament_intl;
	int match_id1;
	public List<Match> matchAllDatas = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewlive = inflater.inflate(R.layout.viewpager_live, container,
				false);
		pager_live = (ViewPager) viewlive.findViewById(R.id.pager_live);
		matchAllDatas = HomeFragment.matchAllData;
		// If more than one match has status 1, the last one wins; if none do, country1 and
		// country2 stay null and are passed to the adapter as they are.
		for (int j = 0; j < matchAllDatas.size(); j++) {
			// Integer.valueOf throws NumberFormatException if a status is null or not numeric, and
			// nothing here catches it.
			if (Integer.valueOf(matchAllDatas.get(j).getMatch_matchstatus()) == 1) {
				// live match
				country1 = matchAllDatas.get(j).getMatch_team1();
				country2 = matchAllDatas.get(j).getMatch_team2();
			}
		}
		// The pages are handled by the activity's support fragment manager, not this fragment's
		// child manager.
		adapter = new LivePagerAdapter(getActivity().getSupportFragmentManager(),
				country1, country2);
		pager_live.setAdapter(adapter);
		PagerTabStrip pagerTabStrip = (PagerTabStrip) viewlive
				.findViewById(R.id.title_strip);
		pagerTabStrip.setDrawFullUnderline(false);
		pagerTabStrip.setTabIndicatorColor(Color.WHITE);
		return viewlive;
	}
	
}
