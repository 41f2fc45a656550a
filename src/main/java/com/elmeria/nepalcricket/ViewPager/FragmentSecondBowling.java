/*
 * Shows the second bowling tab for the match whose status parses to 1, with a header from that
 * match's second bowling info and a one-row list bound by a SimpleAdapter. It reads the static
 * match list in HomeFragment, which must be assigned before the view is created.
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

public class FragmentSecondBowling extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager pager_commentary;

    List<Match> matchAllDatas;

    // Tags
    private String str_bowler = "-";
    /**
     * Both tags are "-", so they serve as keys and as stored values alike.
     */
    private String str_item = "-";

    // Hash Map
    ArrayList<HashMap<String, String>> bowlingList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_bowling, container, false);

        // Find the views
        TextView textBowlInfo = (TextView) rootView.findViewById(R.id.textBowlInfo);

        // Initiate MatchData
        matchAllDatas= HomeFragment.matchAllData;

        // The last status-1 match sets the header, and a non-numeric status throws
        // NumberFormatException.
        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.parseInt(matchAllDatas.get(i).getMatch_matchstatus())==1) {
                textBowlInfo.setText(Html.fromHtml(matchAllDatas.get(i).getMatch_bowl_info2()).toString());
            }
        }

        // Set up the Bowling list
        ListView bowling = (ListView) rootView.findViewById(R.id.list_bowling);

        // Initiate the HashMap List
        bowlingList = new ArrayList<HashMap<String, String>>();

        // Adding bowling details to HashMap Key => Value
        HashMap<String, String> bowling_hashmap = new HashMap<String, String>();
        // The second put reuses the key "-", so the map ends with the single entry "-" to "-".
        // Both text_bowler and text_bowler_item2 read that entry and display "-".
        bowling_hashmap.put(str_bowler, str_bowler);
        bowling_hashmap.put(str_item, str_item);
        bowlingList.add(bowling_hashmap);

        bowling.setAdapter(new SimpleAdapter(getActivity(), bowlingList, R.layout.listitem_bowling,
                new String[] {str_bowler, str_item },
                new int[] {R.id.text_bowler, R.id.text_bowler_item2 }));
        return rootView;
    }
}
