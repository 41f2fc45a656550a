/*
 * Builds the drawer list from the menu string array. On a tap, or on first creation, it marks that
 * row checked, closes the drawer if setUp has supplied one, and passes the position to the host
 * activity. onAttach must run before any selection, because selectItem calls the host through
 * mCallbacks. setUp only supplies the drawer and its container view.
 */
package com.elmeria.nepalcricket;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elmeria.nepalcricket.adapters.NavigationCustomAdapter;

/**
 * The navigation drawer: lists the menu array and hands the position picked to the activity.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}

	private NavigationDrawerCallbacks mCallbacks;
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;
	private ListView mDrawerListView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement
		// NavigationDrawerCallbacks.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer,
				container, false);
		mDrawerListView.setAdapter(new NavigationCustomAdapter(getActivity(),
				getResources().getStringArray(R.array.menu)));
		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		// Home, at position 0, shows at start; a recreated activity keeps its section.
		if (savedInstanceState == null) {
			selectItem(0);
		}
		return mDrawerListView;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}

	private void selectItem(int position) {
		mDrawerListView.setItemChecked(position, true);
		// selectItem(0) runs from onCreateView, which can come before setUp, so the drawer may not
		// be set yet.
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		mCallbacks.onNavigationDrawerItemSelected(position);
	}
}
