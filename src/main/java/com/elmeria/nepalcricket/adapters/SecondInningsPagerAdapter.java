/*
 * Builds the second-innings pager with batting and bowling pages, which getItem creates new, each
 * carrying its one-based index. The titles swap the teams relative to the first innings: the
 * second team's name heads the batting tab and the first team's name heads the bowling tab.
 * getCount fixes the positions at 0 and 1.
 */
package com.elmeria.nepalcricket.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmeria.nepalcricket.ViewPager.FragmentCommentary;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondBatting;
import com.elmeria.nepalcricket.ViewPager.FragmentSecondBowling;

public class SecondInningsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Either name may be null, and getPageTitle then shows a generic title.
     */
    String team1, team2;

    public SecondInningsPagerAdapter(FragmentManager fm,String country1,String country2) {
        super(fm);

        team1 =country1;
        team2 = country2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentCommentary();
        Bundle args;

        switch (position) {

            case 0:
                fragment = new FragmentSecondBatting();
                args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new FragmentSecondBowling();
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
                    // For example, team2 "nepal" gives "NEPAL BATTING". A null team2 throws here,
                    // and the catch returns "BATTING" because position is still 0. The exception
                    // is discarded without being logged.
                    return team2.toUpperCase() +" BATTING";
                }catch (NullPointerException e){
                    switch (position){
                        case 0:return "BATTING";
                        case 1:return "BOWLING";
                    }

                }
            case 1:
                try{
                    // A null team1 yields "BOWLING" through the catch, which matches position 1.
                    return team1.toUpperCase() +" BOWLING";
                }catch (NullPointerException e){
                    switch (position){
                        case 0:return "BATTING";
                        case 1:return "BOWLING";
                    }

                }


        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }


}
