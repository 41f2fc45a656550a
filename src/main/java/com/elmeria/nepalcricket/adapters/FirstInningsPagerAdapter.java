/*
 * Builds the first-innings pager with a batting page and a bowling page, each created new by
 * getItem with its one-based index in the arguments. The two team names given to the constructor
 * are used only for tab titles. The first team's name heads the batting tab and the second team's
 * name heads the bowling tab. getCount fixes the positions at 0 and 1.
 */
package com.elmeria.nepalcricket.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmeria.nepalcricket.ViewPager.FragmentCommentary;
import com.elmeria.nepalcricket.ViewPager.FragmentFirstBatting;
import com.elmeria.nepalcricket.ViewPager.FragmentFirstBowling;

public class FirstInningsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Either name may be null, and getPageTitle then falls back to a generic title.
     */
    String team1, team2;

    public FirstInningsPagerAdapter(FragmentManager fm,String country1,String country2) {
        super(fm);

        team1 = country1;
        team2 = country2;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentCommentary();
        Bundle args;

        switch (position) {

            case 0:
                fragment = new FragmentFirstBatting();
                args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new FragmentFirstBowling();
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
                try {
                    // Upper-cases the name, so "nepal" becomes "NEPAL BATTING". A null team1
                    // throws here, and the catch below supplies the title instead.
                    return team1.toUpperCase() +" BATTING";
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    // Inside the catch, position is still 0, so this returns "BATTING" and control
                    // never falls into case 1.
                    switch (position){
                        case 0:return "BATTING";
                        case 1:return "BOWLING";
                    }

                }
            case 1:
                try {
                    return team2.toUpperCase() +" BOWLING";
                }catch (NullPointerException e){
                    e.printStackTrace();
                    // Position is 1 here, so a null team2 yields "BOWLING".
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
