/*
 * Hosts the navigation drawer and swaps the main content area by the drawer position picked.
 * onCreate sets the layout, finds the NavigationDrawerFragment and calls setUp with the drawer
 * layout, after which the drawer reports each choice through onNavigationDrawerItemSelected. That
 * method either builds a fragment and puts it in R.id.container, or shows a short toast and leaves
 * the screen as it is.
 */
package com.elmeria.nepalcricket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.rey.material.app.Dialog;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentLive;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentNewsMen;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentRecent;
import com.elmeria.nepalcricket.NavigationDrawerFragments.FragmentUpcoming;
import com.elmeria.nepalcricket.NavigationDrawerFragments.HomeFragment;

public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title.
	 */
	private CharSequence mTitle;
	Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The drawer fragment comes from the layout, so this lookup only works after
		// setContentView has inflated it.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		// Keeps the activity's current title as the starting screen title.
		mTitle = getTitle();

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		// Only positions 0, 1, 12, 13 and 14 build a fragment; the listed toast positions leave
		// fragment null, and positions with no case, such as 11 and 15, pass through the switch
		// doing nothing.
		switch (position) {
		case 0:
			fragment = new HomeFragment();
			break;
		case 1:
			fragment = new FragmentNewsMen();
			break;
		case 2:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;	
		case 7:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		case 8:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;	
		case 9:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;	
		case 10:
			Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
			
			// Live, recent and upcoming match screens sit at positions 12 to 14, so any change to
			// the drawer's item order has to keep these case values in step.
			case 12:
				fragment= new FragmentLive();
				break;	
			case 13:
				fragment= new FragmentRecent();
				break;
			case 14:
				fragment= new FragmentUpcoming();
				break;
			case 16:
				Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
				break;
			case 17:
				Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
			case 18:
				Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
			case 19:
				Toast.makeText(getApplicationContext(), "We are Updating!", Toast.LENGTH_SHORT).show();
			break;
		}

		// A null fragment means a toast or an unhandled position, so no transaction runs and the
		// current screen stays.
		if (fragment != null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			// replace removes whatever fragment is in the container and adds the new one; commit
			// schedules the change rather than running it at once.
			fragmentManager.beginTransaction()
					.replace(R.id.container, fragment).commit();
		}

	}





}
