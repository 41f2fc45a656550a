/*
 * Shows the fall-of-wickets text of the match whose status parses to 1, read from the static match
 * list in HomeFragment, with each entry on its own paragraph.
 */
package com.elmeria.nepalcricket.ViewPager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.elmeria.nepalcricket.R;

import java.util.List;

public class FragmentFow extends Fragment {

    // Initiate MatchData
    public List<Match> matchAllDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_fow, container, false);

        // Find the views
        TextView fow = (TextView) rootView.findViewById(R.id.fow);

        // Initiate MatchData
        matchAllDatas= HomeFragment.matchAllData;

        for(int i=0;i<matchAllDatas.size();i++) {
            if(Integer.parseInt(matchAllDatas.get(i).getMatch_matchstatus())==1) {
                // The regex matches ")," and replaces it with ")" plus two newlines. So "1-10 (A),
                // 2-25 (B)" becomes "1-10 (A)", a blank line, then " 2-25 (B)" with the space
                // kept.
                fow.setText(matchAllDatas.get(i).getMatch_fow1().replaceAll("\\)\\,",")\n\n"));
            }
        }
        return rootView;
    }
}
