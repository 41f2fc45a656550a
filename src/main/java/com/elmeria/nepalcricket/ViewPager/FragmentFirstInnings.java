/*
 * Builds the first innings screen: a score header for the match whose status parses to 1 and a
 * nested pager of sub-pages. onCreateView walks the static match list from HomeFragment twice. The
 * first pass captures the two team names for the pager adapter, and the second fills the header
 * views. The names must be captured before the adapter is constructed, since they are passed to
 * its constructor.
 */
package com.elmeria.nepalcricket.ViewPager;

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
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.adapters.FirstInningsPagerAdapter;

import java.util.List;

public class FragmentFirstInnings extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager pager_commentary;

    // Initiate MatchData
    public List<Match> matchAllDatas;

    /**
     * These stay null when no match has status 1 and are then handed to the adapter as null.
     */
    String country1,country2;

    // UI Variables
    TextView text_result,text_title_date,text_country1,text_country2,text_over1,text_over2,text_score_wicket1,text_score_wicket2;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_first_inning, container, false);

        // Current match details
        matchAllDatas= HomeFragment.matchAllData;

        // Integer.valueOf returns a boxed Integer that is unboxed for the comparison with 1. It
        // therefore matches the same statuses as parseInt in the second loop, and the last
        // matching entry supplies the names.
        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.valueOf(matchAllDatas.get(i).getMatch_matchstatus())==1) {
                country1=matchAllDatas.get(i).getMatch_team1();
                country2=matchAllDatas.get(i).getMatch_team2();
            }
        }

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
        // Leaves out the full-width underline so only the tab indicator, drawn in white, marks the
        // current page.
        pagerTabStrip.setDrawFullUnderline(false);
        pagerTabStrip.setTabIndicatorColor(Color.WHITE);

        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle rather than the activity's.
        FirstInningsPagerAdapter commentaryPagerAdapter = new FirstInningsPagerAdapter( getChildFragmentManager(), country1, country2);
        pager_commentary =(ViewPager)rootView.findViewById(R.id.pager_commentary);
        pager_commentary.setAdapter(commentaryPagerAdapter);


        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.parseInt(matchAllDatas.get(i).getMatch_matchstatus())==1) {

                text_title_date.setText(matchAllDatas.get(i).getMatch_tournament() + ", " + matchAllDatas.get(i).getMatch_date());
                text_country1.setText(matchAllDatas.get(i).getMatch_team1());
                // Score and wickets are joined with a slash, so a score of 145 with 6 wickets
                // shows as "145/6".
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
