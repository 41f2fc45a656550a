/*
 * Drives the top-level live-match pager: a summary page followed by one page for each innings.
 * getItem creates a new fragment on each request and tags it with its one-based index.
 * getPageTitle names the innings tabs after the teams given to the constructor and uses
 * placeholder titles when a name is null. getCount fixes the range at three positions, matching
 * the three cases in both switches.
 */
package com.elmeria.nepalcricket.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmeria.nepalcricket.ViewPager.FragmentFirstInnings;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondInnings;
import com.elmeria.nepalcricket.ViewPager.FragmentSummary;

public class LivePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * team1 titles the first-innings tab and team2 titles the second-innings tab. Either may be
     * null.
     */
    String team1, team2;

    public LivePagerAdapter(FragmentManager fm, String country1, String country2) {
        super(fm);

        team1 = country1;
        team2 = country2;

    }

    @Override
    public Fragment getItem(int position) {
        // Returned unchanged for any position outside 0 to 2.
        Fragment fragment = new FragmentSummary();
        Bundle args;

        switch (position) {

            case 0:
                fragment = new FragmentSummary();
                args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
                break;
            case 1:
                // For example, position 1 gives a first-innings fragment with section_number 2.
                fragment = new FragmentFirstInnings();
                args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
                break;
            case 2:
                fragment = new FragmentSecondInnings();
                args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
                break;

        }


        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                try{
                    // Returning a string literal cannot throw, so this branch always returns
                    // "SUMMARY".
                    return "SUMMARY";
                }catch (NullPointerException e){
                    e.printStackTrace();
                    switch (position){
                        case 0:return "SUMMARY";
                        case 1:return "TEAM1";
                        case 2:return "TEAM2";
                    }
                }
            case 1:
                try{
                    // A null team1 throws at toUpperCase, and the catch then matches position 1
                    // and returns "TEAM1".
                    return team1.toUpperCase();
                }catch (NullPointerException e){
                    e.printStackTrace();
                    switch (position){
                        case 0:return "SUMMARY";
                        case 1:return "TEAM1";
                        case 2:return "TEAM2";
                    }
                }
            case 2:
                try{
                    // The same applies to team2: null gives "TEAM2", and otherwise the title is
                    // the upper-cased name.
                    return team2.toUpperCase();
                }catch (NullPointerException e){
                    e.printStackTrace();
                    switch (position){
                        case 0:return "SUMMARY";
                        case 1:return "TEAM1";
                        case 2:return "TEAM2";
                    }
                }

        }
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }


}
