/*
 * Builds the summary screen: a score header for the match whose status parses to 1 and a nested
 * commentary pager. Unlike the innings screens, the pager adapter gets only the child fragment
 * manager, so no team names are gathered first. The header is filled in one pass over the static
 * match list from HomeFragment, after the views are found.
 */
package com.elmeria.nepalcricket.ViewPager;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.adapters.CommentaryPagerAdapter;

import java.util.List;

public class FragmentSummary extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager pager_commentary;

    // Initiate MatchData
    public List<Match> matchAllDatas;

    // UI Variables
    TextView text_result,text_title_date,text_country1,text_country2,text_over1,text_over2,text_score_wicket1,text_score_wicket2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_summary, container, false);

        // Current match details
        matchAllDatas=HomeFragment.matchAllData;

        // Find the views
        text_title_date =(TextView) rootView.findViewById(R.id.text_title_date);
        text_country1=(TextView) rootView.findViewById(R.id.text_country1);
        text_score_wicket1=(TextView) rootView.findViewById(R.id.text_score_wicket1);
        text_country2=(TextView) rootView.findViewById(R.id.text_country2);
        text_score_wicket2=(TextView) rootView.findViewById(R.id.text_score_wicket2);
        text_over1=(TextView) rootView.findViewById(R.id.text_over1);
        text_over2=(TextView) rootView.findViewById(R.id.text_over2);
        text_result=(TextView) rootView.findViewById(R.id.text_result);

        PagerTabStrip pagerTabStrip = (PagerTabStrip) rootView.findViewById(R.id.title_strip);
        // Only the white tab indicator marks the current page, with no underline across the whole
        // strip.
        pagerTabStrip.setDrawFullUnderline(false);
        pagerTabStrip.setTabIndicatorColor(Color.WHITE);

        // The child fragment manager makes the commentary pages children of this fragment, so they
        // follow its lifecycle.
        CommentaryPagerAdapter commentaryPagerAdapter = new CommentaryPagerAdapter( getChildFragmentManager());
        pager_commentary =(ViewPager)rootView.findViewById(R.id.pager_commentary);
        pager_commentary.setAdapter(commentaryPagerAdapter);

        // Writes the list length at debug level under the tag "Size MATCHDATA".
        Log.d("Size MATCHDATA", Integer.toString(matchAllDatas.size()));

        // Each status-1 match overwrites the header, so the last one wins; with none, the views
        // keep their layout text. A status that is not an integer string makes parseInt throw
        // NumberFormatException.
        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.parseInt(matchAllDatas.get(i).getMatch_matchstatus())==1) {

                text_title_date.setText(matchAllDatas.get(i).getMatch_tournament() + ", " + matchAllDatas.get(i).getMatch_date());
                text_country1.setText(matchAllDatas.get(i).getMatch_team1());
                // Score and wickets are joined by a slash, so 145 runs for 6 wickets reads
                // "145/6".
                text_score_wicket1.setText(matchAllDatas.get(i).getMatch_score1() + "/" + matchAllDatas.get(i).getMatch_wicket1());
                text_country2.setText(matchAllDatas.get(i).getMatch_team2());
                text_score_wicket2.setText(matchAllDatas.get(i).getMatch_score2() + "/" + matchAllDatas.get(i).getMatch_wicket2());
                text_over1.setText(matchAllDatas.get(i).getMatch_overs1());
                text_over2.setText(matchAllDatas.get(i).getMatch_overs2());
                text_result.setText(matchAllDatas.get(i).getMatch_info());
            }
        }

        return rootView;
    }
}
