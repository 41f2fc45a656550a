/*
 * Puts the commentary of the match whose status parses to 1 into a single text view. It reads the
 * static match list in HomeFragment, which must be assigned before this view is inflated because
 * size() is called on it.
 */
package com.elmeria.nepalcricket.ViewPager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;
import com.elmeria.nepalcricket.R;

import java.util.List;

/**
 * Shows commentary for the live match, taken from the shared HomeFragment list.
 */
public class FragmentCommentary extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager pager_commentary;

    List<Match> matchAllData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_commentary, container, false);

        // Find the views
        TextView commentary =  (TextView) rootView.findViewById(R.id.textCommentary);

        // Initiate MatchData
        matchAllData=HomeFragment.matchAllData;

        // Each match with status 1 overwrites the text, so the last one in list order wins. With
        // none, the layout's own text stays. A status that is not an integer makes parseInt throw
        // NumberFormatException.
        for(int i=0;i<matchAllData.size();i++) {
            if(Integer.parseInt(matchAllData.get(i).getMatch_matchstatus())==1) {
                commentary.setText(Html.fromHtml(matchAllData.get(i).getMatch_commentary()).toString());
            }
        }

        return rootView;
    }
}
