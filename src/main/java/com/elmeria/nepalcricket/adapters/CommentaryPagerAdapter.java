/*
 * Supplies a two-page pager of a commentary page and a fall-of-wickets page. getItem builds each
 * page and getPageTitle names it, while getCount fixes the positions at 0 and 1. As a
 * FragmentStatePagerAdapter it may drop off-screen fragments and keep only their saved state, so
 * getItem must return a new instance on every call.
 */
package com.elmeria.nepalcricket.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmeria.nepalcricket.ViewPager.FragmentCommentary;
import com.elmeria.nepalcricket.ViewPager.FragmentFow;

public class CommentaryPagerAdapter extends FragmentStatePagerAdapter {


    public CommentaryPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        // Starts as a commentary fragment, which is what gets returned for any position the switch
        // does not match.
        Fragment fragment = new FragmentCommentary();
        Bundle args;

        switch (position) {

            case 0:
                fragment = new FragmentCommentary();
                args = new Bundle();
                // Each page receives its one-based index as "section_number", e.g. position 1
                // gives 2.
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);

                break;
            case 1:
                fragment = new FragmentFow();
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
                return "COMMENTARY";
            case 1:
                return "FOW";

        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }


}
