/*
 * Shows a home screen with a news list and a live international scoreboard. onCreateView binds the
 * views, queues a Volley request that fills the news list, and sends taps to gotoNewsDetail, which
 * opens a detail fragment with the chosen post's fields. onActivityCreated runs GetMatchDetails
 * once and starts a reload every 30 seconds, and the refresh menu item runs it again behind a
 * progress dialog. GetMatchDetails parses the match feed into the static matchAllData list on a
 * background thread, then onPostExecute copies each live international entry into the scoreboard
 * TextViews.
 */
package com.elmeria.nepalcricket.NavigationDrawerFragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rey.material.app.Dialog;
import com.elmeria.nepalcricket.FragmentNewsDetails;
import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.GetterSetter.News;
import com.elmeria.nepalcricket.JSONParser;
import com.elmeria.nepalcricket.NonScrollableList;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.VolleySupport.AppController;
import com.elmeria.nepalcricket.adapters.NewsCustomAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment{

	private NewsCustomAdapter adapter;
	private String news_url = "http://cricket-news.example/wp-json/posts";
	private String match_url = "http://cricket-news.example/json/jparse.php";
	/**
	 * These field values double as the JSON keys read in onResponse: date reads "date_gmt", and
	 * imageUrl reads "guid" inside the nested "featured_image" object.
	 */
	private String id="ID",title="title",author="author",name="name",content="content",date="date_gmt",imageUrl="guid";
	/**
	 * Both lists are static, so every instance shares them; details is the adapter's backing list,
	 * so adding to it and then notifying the adapter refreshes the news list.
	 */
	public static List<News> details = new ArrayList<News>();
	public static List<Match> matchAllData = new ArrayList<Match>();
	NonScrollableList newsList;
	public ArrayList<HashMap<String, String>> newsListHashmap;
	
	/**
	 * These hold the last match response and its "live_match" array; onPostExecute takes its loop
	 * bound from matchData but reads the entries from matchAllData.
	 */
	public JSONObject match_data=null;
	public JSONArray matchData =null;
	
	ProgressDialog pDialog;
	ScrollView home;
	TextView text_team1_intl,text_team2_intl,text_score1_intl,text_score2_intl;
	TextView text_wicket1_intl,text_wicket2_intl,text_over1_intl,text_over2_intl;
	TextView text_info_intl,text_date_title_intl;
	
	LinearLayout linearLayoutLine1,linearLayoutLine2,linearLayout2,
				 linearLayout3,linearLayout5,linearLayout6;
	
	String match_id1,match_tournament_intl,match_tournament_dom,match_mom,match_commentary;
	String match_team1_intl,match_team2_intl,match_score1_intl,match_score2_intl,match_wicket1_intl;
	String match_wicket2_intl,match_overs1_intl,match_overs2_intl,match_info_intl,match_date_intl;
	String match_status,match_toss,match_fow1,match_fow2,match_team1_dom,match_team2_dom;
	String match_score1_dom,match_score2_dom,match_wicket1_dom,match_wicket2_dom,match_overs1_dom;
	String match_overs2_dom,match_info_dom,match_date_dom;
	
	TextView text_date_title_dom;
	TextView  text_team1_dom,text_team2_dom,text_score1_dom,text_score2_dom;
	TextView text_wicket1_dom,text_wicket2_dom,text_over1_dom,text_over2_dom;
	TextView text_info_dom;
	Dialog mDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_home, container, false);
		newsList = (NonScrollableList)rootView.findViewById(R.id.listview_news);
		home = (ScrollView)rootView.findViewById(R.id.scrollviewHome);
		// A refresh is the only thing that shows this dialog; the periodic reloads run without it.
		pDialog = new ProgressDialog(getActivity());
		setHasOptionsMenu(true);
		
		linearLayout2 = (LinearLayout)rootView.findViewById(R.id.linearLayout2);
		linearLayout3 = (LinearLayout)rootView.findViewById(R.id.linearLayout3);
		
		linearLayoutLine1 = (LinearLayout)rootView.findViewById(R.id.linearlayout_line1);

		text_date_title_intl = (TextView)rootView.findViewById(R.id.text_title_intl_date);
		text_team1_intl = (TextView)rootView.findViewById(R.id.text_country1);
		text_score1_intl = (TextView)rootView.findViewById(R.id.text_score1_intl);
		text_wicket1_intl = (TextView)rootView.findViewById(R.id.text_wicket1_intl);
		text_over1_intl = (TextView)rootView.findViewById(R.id.text_over1_intl);
		text_team2_intl = (TextView)rootView.findViewById(R.id.text_country2);
		text_score2_intl = (TextView)rootView.findViewById(R.id.text_score2_intl);
		text_wicket2_intl = (TextView)rootView.findViewById(R.id.text_wicket2_intl);
		text_over2_intl = (TextView)rootView.findViewById(R.id.text_over2_intl);
		text_info_intl = (TextView)rootView.findViewById(R.id.text_result_intl);
		
		AdView mAdView = (AdView)rootView.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
		// The adapter wraps the static details list, so details is cleared before attaching it;
		// otherwise posts kept from an earlier view would appear again when the response adds them
		// back.
		adapter = new NewsCustomAdapter(getActivity(),details);
		
		
		details.clear();
		newsList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				// The tapped position i is used directly as an index into details, the same list
				// the adapter draws from.
				String title = details.get(i).getTitle();
				String date = details.get(i).getDate();
				// For example, "2015-03-07" is parsed by inputFormat and passed on as "Mar 07,
				// 2015".
				DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
				DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
				Date date1 = null;
				try{
					date1 = inputFormat.parse(date);
				}catch (ParseException e){
					e.printStackTrace();
				}
			
				String converteddate = outputFormat.format(date1);
				String name = details.get(i).getAuthorName();
				String content = details.get(i).getDescription();
				String image = details.get(i).getImageURL();

				gotoNewsDetail(title,converteddate,name,content,image);

			}
		});
		// The request goes on the shared Volley queue, and its listeners run on the main thread.
		// Each post is parsed in its own try block, so a malformed post is skipped and the rest
		// are still added.
		JsonArrayRequest newsDetails = new JsonArrayRequest(news_url, new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				Log.d("TAG",response.toString());
				
				for(int i=0; i<response.length();i++){
					try{
					JSONObject obj = response.getJSONObject(i);
					News news = new News();
					
					// The image URL is read from the nested featured_image object and the author's
					// name from the nested author object; the remaining fields are top-level keys.
					JSONObject imaging = obj.getJSONObject("featured_image");
					news.setImageURL(imaging.getString(imageUrl));
					news.setTitle(obj.getString(title));
					
					JSONObject names = obj.getJSONObject(author);
					news.setAuthorName(names.getString(name));
					news.setDate(obj.getString(date));
					news.setDescription(obj.getString(content));
					Log.d("TAG","TAG : "+obj.getString(imageUrl));
					details.add(news);
								
					}catch (JSONException | NullPointerException e){
						e.printStackTrace();
					}
					
				}
				// The adapter is notified once, after every post in the response has been
				// appended.
				adapter.notifyDataSetChanged();
			
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request is only logged, so the news list stays empty.
				VolleyLog.d("TAG", "Error: " + error.getMessage());
			}
		});
		AppController.getInstance().addToRequestQueue(newsDetails);
		
		return rootView;
	}

	/**
	 * Packs the post into a Bundle under the keys title, date, name, content and image, then
	 * replaces the container's fragment. Adding the transaction to the back stack lets Back return
	 * to this screen.
	 */
	public void gotoNewsDetail(String title,String date,String name,String content,String image){
		Fragment fragment_newsDetail = new FragmentNewsDetails();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("date", date);
		args.putString("name", name);
		args.putString("content", content);
		args.putString("image", image);
		
		fragment_newsDetail.setArguments(args);
		FragmentManager manager = getFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(R.id.container, fragment_newsDetail);
		ft.addToBackStack(null);
		ft.commit();
	
		
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	        inflater.inflate(R.menu.main, menu);
	        super.onCreateOptionsMenu(menu, inflater);
	    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // handle item selection
	    switch (item.getItemId()) {
	    // Shows the third-party licences layout in a cancelable dialog; its CANCEL action closes
	    // it.
	    case R.id.action_library:
	    	mDialog = new Dialog(getActivity());
	    	    
	    	    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_libraries, null);
	    mDialog.title("Third-Party Licenses")
	        .negativeAction("CANCEL")
	        .negativeActionClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v2) {
	                mDialog.cancel();
	            }
	        })
	        .contentView(view1)
	        .cancelable(true)
	        .show();
	    	
	    	
	        break;
	    case R.id.action_refresh:
	    	// The list is cleared here before the task starts; the task also clears it again in
	    	// the background.
	    	matchAllData.clear();
	        pDialog.setMessage("Loading");
	        // The dialog cannot be cancelled by the user. Only onPostExecute dismisses it, once
	        // the load finishes, or onDestroyView with the view.
	        pDialog.setCancelable(false);
	        pDialog.show();
	        new GetMatchDetails().execute();
	        break;
	    
	    default:
	        // Both the handled and the unhandled cases return the superclass result.
	        return super.onOptionsItemSelected(item);
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	   super.onActivityCreated(savedInstanceState);

	   // The first load runs right away, and the handler schedules the next one 30000 ms later.
	   new GetMatchDetails().execute();
	   
	   // The Handler is created on the main thread, so m_Runnable runs there, where an AsyncTask
	   // can be started.
	   mHandler = new Handler();
       mHandler.postDelayed(m_Runnable, 30000);
	   
	}
	
	@Override
	public void onDestroyView() {
	   super.onDestroyView();
	   // The reloads and a refresh's dialog go with this view; onActivityCreated starts the
	   // reloads again with the next one.
	   mHandler.removeCallbacks(m_Runnable);
	   pDialog.dismiss();
	}
	
	
	Handler mHandler;

	// Reloads the match data every 30 seconds
	private Runnable m_Runnable = new Runnable()
	{
	  // Each run schedules the next one, so the reload repeats until onDestroyView removes this
	  // callback from mHandler.
	  public void run()
	   {
	    	 new GetMatchDetails().execute();
	    	  mHandler.postDelayed(m_Runnable, 30000);
	   }

	};
	
	/**
	 * Downloads and parses the match feed in doInBackground, then updates the scoreboard views on
	 * the main thread in onPostExecute.
	 */
	private class GetMatchDetails extends AsyncTask<Void,Void,Void>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		 }
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// Clearing first makes each load replace the previous matches instead of appending to
			// them.
			matchAllData.clear();
			JSONParser jparser = new JSONParser();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// This is a blocking GET with no parameters. If it returns null, the
			// NullPointerException from getJSONArray is caught below and matchAllData stays empty.
			match_data = jparser.makeHttpRequest(match_url,"GET", params);
			try{
				
				matchData = match_data.getJSONArray("live_match");
					for(int i=0; i< matchData.length();i++){
						
					JSONObject obj = matchData.getJSONObject(i);
					Match data = new Match();
					
					// getString throws a JSONException when a key is missing, and that exception
					// ends the whole loop, so only the entries parsed before it are kept.
					data.setMatch_id(obj.getString("id"));
					
					data.setMatch_tournament(obj.getString("tournament"));
					
					data.setMatch_team1(obj.getString("team1"));
					data.setMatch_score1(obj.getString("score1"));
					data.setMatch_wicket1(obj.getString("wicket1"));
					data.setMatch_overs1(obj.getString("overs1"));
					
				
					
					data.setMatch_team2(obj.getString("team2"));
					data.setMatch_score2(obj.getString("score2"));
					data.setMatch_wicket2(obj.getString("wicket2"));
					data.setMatch_overs2(obj.getString("overs2"));
				
					data.setMatch_info(obj.getString("info"));
					data.setMatch_date(obj.getString("date"));
					data.setMatch_matchstatus(obj.getString("matchstatus"));
					
					data.setMatch_toss(obj.getString("toss"));
					
					data.setMatch_fow1(obj.getString("fow1"));
					data.setMatch_fow2(obj.getString("fow2"));
					data.setMatch_commentary(obj.getString("commentary"));
					data.setMatch_mom(obj.getString("mom"));
					
				
					data.setMatch_type(obj.getString("tournament_type"));
					
					// optString returns an empty string when a batting or bowling key is absent,
					// so these four keys never stop the parse.
					data.setMatch_bat_info1(obj.optString("bat_info1"));
					data.setMatch_bat_info2(obj.optString("bat_info2"));
					data.setMatch_bowl_info1(obj.optString("bowl_info1"));
					data.setMatch_bowl_info2(obj.optString("bowl_info2"));
					
					matchAllData.add(data);
					
					}
				
				}catch (JSONException | NullPointerException e) {
					e.printStackTrace();
				}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// The check is needed because only a refresh shows the dialog; periodic loads finish
			// with it already hidden.
			if (pDialog.isShowing()) 
				pDialog.dismiss();
			
			try{
				Log.d("match data size",Integer.toString(matchData.length()));
				// Each index k is looked up in matchAllData. If that list is shorter than
				// matchData, the caught IndexOutOfBoundsException ends the loop, and the views
				// keep whatever was already written.
				for(int k=0;k<matchData.length();k++){
				String status = matchAllData.get(k).getMatch_matchstatus();
				// A status of "1" marks a live match; any other number skips the entry.
				int status1 = Integer.parseInt(status);
				
				
				String date = matchAllData.get(k).getMatch_date();
				DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
				DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
				// For example, a date of "2015-03-07" produces "Mar 07, 2015" in the title line.
				Date date1 = inputFormat.parse(date);
				String converteddate = outputFormat.format(date1);
				
				String type = matchAllData.get(k).getMatch_type();
				
				Log.d("status and type ",k+" "+status+" "+type);
				

					// The type is compared without regard to case, so "international" with status
					// "1" also matches. When several live international entries exist, each one
					// overwrites the same views, and the last one stays on screen.
					if(type.equalsIgnoreCase("International") && status1 == 1){
					text_date_title_intl.setText(matchAllData.get(k).getMatch_tournament() +", "+converteddate );
				
					text_team1_intl.setText(matchAllData.get(k).getMatch_team1());
					text_score1_intl.setText(matchAllData.get(k).getMatch_score1());
					text_wicket1_intl.setText(matchAllData.get(k).getMatch_wicket1());
					// The overs value gets a label, so "12.3" is shown as "Overs 12.3".
					text_over1_intl.setText("Overs "+matchAllData.get(k).getMatch_overs1());
				
					text_team2_intl.setText(matchAllData.get(k).getMatch_team2());
					text_score2_intl.setText(matchAllData.get(k).getMatch_score2());
					text_wicket2_intl.setText(matchAllData.get(k).getMatch_wicket2());
					text_over2_intl.setText("Overs "+matchAllData.get(k).getMatch_overs2());
					text_info_intl.setText(matchAllData.get(k).getMatch_info());
					}
					
					else if(type.equalsIgnoreCase("Domestic") && status1 == 1){
						// Domestic matches are not shown
					}
					
					}
				
				}catch (NullPointerException | IndexOutOfBoundsException | ParseException e) {
					// Any of these errors stops the loop at the failing entry, leaving the
					// scoreboard partly updated or unchanged.
					e.printStackTrace();
				}
			
		}
		
		}
	
}
