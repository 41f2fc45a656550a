/*
 * Shows one news item in full. onCreateView inflates the detail layout, requests a banner ad,
 * reads the title, content, date, author name and image URL from the fragment's arguments, turns
 * the HTML title and content into plain text through stripTitle and stripContent, and fills the
 * views. The image is fetched through the shared Volley ImageLoader held by AppController.
 * Arguments must be set before the view is created, since the Bundle is read without a null check.
 */
package com.elmeria.nepalcricket;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bluejamesbond.text.DocumentView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elmeria.nepalcricket.VolleySupport.AppController;

public class FragmentNewsDetails extends Fragment {
	/**
	 * Taken from the AppController singleton when the fragment is constructed; onCreateView
	 * fetches it again if it is still null.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	NetworkImageView image;
	DocumentView content;
	TextView title;
	TextView date;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView =  inflater.inflate(R.layout.layout_news_detail,
				container, false);


		AdView mAdView = (AdView) rootView.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		title = (TextView) rootView.findViewById(R.id.text_news_detail_title);
		date = (TextView) rootView.findViewById(R.id.text_news_detail_date);
		content = (DocumentView) rootView
				.findViewById(R.id.text_news_detail_discription);
		image = (NetworkImageView) rootView
				.findViewById(R.id.news_detail_image);
		if (imageLoader == null) {
			imageLoader = AppController.getInstance().getImageLoader();
		}
		// getting arguments passed to this fragment
		Bundle data = getArguments();

		String news_title = data.getString("title");
		String news_content = data.getString("content");
		String news_date = data.getString("date");
		String news_name = data.getString("name");
		String news_image = data.getString("image");

		// stripping our the unwanted htmlTags
		String contents = stripContent(news_content);
		String titles = stripTitle(news_title);

		// Setting the information to views
		title.setText(titles);
		// Joins date and author with " by ", so date "Monday" with name "Admin" shows "Monday by
		// Admin".
		date.setText(news_date + " by "+news_name);
		content.setText(contents);
		image.setImageUrl(news_image, imageLoader);

		return rootView;
	}

	// converts HTML content to plain text
	public String stripContent(String new_content) {
		// fromHtml parses tags and entities into a styled Spanned, and toString drops the styling,
		// so "<b>Win</b> &amp; more" becomes "Win & more".
		Spanned spanned = Html.fromHtml(new_content);
		return spanned.toString();
	}

	// converts an HTML title to plain text
	public String stripTitle(String new_title) {
		// Same conversion as stripContent, applied to the title.
		Spanned spanned = Html.fromHtml(new_title);
		return spanned.toString();
	}

	

}
