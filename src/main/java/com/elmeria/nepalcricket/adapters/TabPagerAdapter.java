/*
 * Pager of three tabs, each created by getItem as a new fall-of-wickets fragment with no
 * arguments. As a FragmentPagerAdapter it keeps created fragments in its manager, so getItem is
 * normally called only once per position.
 */
package com.elmeria.nepalcricket.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elmeria.nepalcricket.ViewPager.FragmentFow;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {

        super(fm);

    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int index) {

        switch (index) {
            case 0:
                return new FragmentFow();
            case 1:
                return new FragmentFow();
            case 2:
                return new FragmentFow();
        }

        // Reached only for indexes outside 0 to 2, which getCount never requests.
        return null;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {

        return 3;
    }

}
