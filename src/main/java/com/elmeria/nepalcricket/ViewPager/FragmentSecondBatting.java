/*
 * Shows the second batting tab for the match whose status parses to 1, reusing the same batting
 * layouts as the first one. onCreateView copies the static match list from HomeFragment and sets
 * the header from that match's second batting info. It then binds a one-row list of placeholders
 * through a SimpleAdapter.
 */
package com.elmeria.nepalcricket.ViewPager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.elmeria.nepalcricket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentSecondBatting extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager pager_commentary;

    List<Match> matchAllDatas;

    // Tags
    private String str_batsman = "batsman";
    private String str_batsman_status = "batsman_status";
    private String str_run_ball = "run_ball";
    private String str_fours = "fours";
    private String str_sixes = "sixes";
    private String str_run_rate = "run_rate";

    // Hash Map
    ArrayList<HashMap<String, String>> battingList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_batting, container, false);

        // Find the ID's
        TextView batInfo2 = (TextView) rootView.findViewById(R.id.textBatInfo);

        // Initiate MatchData
        matchAllDatas= HomeFragment.matchAllData;

        // The last status-1 match in the list sets the header; with none, the layout text remains.
        // A status string that is not an integer throws NumberFormatException here.
        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.parseInt(matchAllDatas.get(i).getMatch_matchstatus())==1) {
                // The HTML is parsed and then flattened to plain text, so any formatting is lost.
                batInfo2.setText(Html.fromHtml(matchAllDatas.get(i).getMatch_bat_info2()).toString());
            }
        }

        // Set up the Batting list
        ListView batting = (ListView) rootView.findViewById(R.id.list_batting);

        // Initiate the HashMap List
        battingList = new ArrayList<HashMap<String, String>>();

        // All six cells are fixed to "-", so the single row never reflects the match data.
        String s_batsman = "-";
        String s_batsman_status = "-";
        String s_run_ball = "-";
        String s_fours = "-";
        String s_sixes = "-";
        String s_run_rate = "-";

        // Adding batting details to HashMap Key => Value
        HashMap<String, String> batting_hashmap = new HashMap<String, String>();
        batting_hashmap.put(str_batsman, s_batsman);
        batting_hashmap.put(str_batsman_status, s_batsman_status);
        batting_hashmap.put(str_run_ball, s_run_ball);
        batting_hashmap.put(str_fours, s_fours);
        batting_hashmap.put(str_sixes, s_sixes);
        batting_hashmap.put(str_run_rate, s_run_rate);
        battingList.add(batting_hashmap);

        // Keys and view IDs pair by position: from[0] "batsman" fills text_batsman and from[5]
        // "run_rate" fills text_batsman_run_rate. Both arrays need equal length and matching
        // order, and each key must be one used when building the map.
        batting.setAdapter(new SimpleAdapter(getActivity(), battingList, R.layout.listitem_batting,
                new String[] {str_batsman, str_batsman_status, str_run_ball, str_fours, str_sixes, str_run_rate },
                new int[] {R.id.text_batsman, R.id.text_batsman_status, R.id.text_batsman_run_ball, R.id.text_batsman_fours, R.id.text_batsman_sixes, R.id.text_batsman_run_rate }));

        return rootView;
    }
}
