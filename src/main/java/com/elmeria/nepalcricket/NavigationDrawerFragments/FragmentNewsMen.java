/*
 * Loads the news feed each time the activity is created. onCreateView makes an empty postList and
 * onActivityCreated starts GetPosts. GetPosts shows pDialog in onPreExecute, fetches the posts
 * array and fills postList in doInBackground, and in onPostExecute dismisses the dialog and binds
 * postList to the list rows. pDialog, posts and postList are fields shared between the fragment
 * and the task.
 */
package com.elmeria.nepalcricket.NavigationDrawerFragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.News;
import com.elmeria.nepalcricket.JSONParser;
import com.elmeria.nepalcricket.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of news posts. Each post becomes one HashMap row in postList, built on a background
 * task and shown through a SimpleAdapter.
 */
public class FragmentNewsMen extends ListFragment {

	/**
	 * Created in onPreExecute and dismissed either in onPostExecute or in onDestroyView.
	 */
	ProgressDialog pDialog;
	/**
	 * Filled on the background thread; the adapter is built over it only in onPostExecute, after
	 * filling has ended.
	 */
	ArrayList<HashMap<String, String>> postList;
	
 
	
	TextView text;
    
	// URL to get posts JSON
		private String url = "http://cricket-news.example/wp-json/posts?filter[category_name]=nepal-men";
		 
		// JSON Node names
		private String id = "ID";
		/**
		 * Each of these names serves twice: as the key read from each post's JSON and as the row
		 * key the adapter reads. Changing one changes both uses.
		 */
		private String title = "title";	
		/**
		 * In each post, author is a JSON object; name is read from inside it and is also the row
		 * key for the author name.
		 */
		private String author = "author";	
		private String name = "name";
		private String content = "content";
		/**
		 * The date is taken from date_gmt, so it is shown in GMT as delivered.
		 */
		private String date = "date_gmt";
		/**
		 * Read into the News object as its image URL but never put into the row, so the list does
		 * not show it.
		 */
		private String imageUrl = "guid";	
	
		
	    // posts JSONArray
		JSONArray posts = null;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			// This layout becomes the ListFragment's view, so it must contain a ListView with the
			// id android.R.id.list for setListAdapter to find.
			View view = inflater.inflate(R.layout.layout_news_detail, container,
					false);
			
			// The list is created again with each view, so rows from an earlier view are dropped.
			postList = new ArrayList<HashMap<String, String>>();
			
			
		
			return view;
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			
			// Started here, after onCreateView has created postList and while getActivity is
			// available for the progress dialog.
			new GetPosts().execute();
		}
		
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// A load may still be running; its dialog goes with this view, before the window does.
			pDialog.dismiss();
		}
		
		
		/**
		 * Async task class that builds the news list from the posts JSON array
		 * */
		
		private class GetPosts extends AsyncTask<Void, Void, Void> {
		 
		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();

				
				
		        // Showing progress dialog
		        pDialog = new ProgressDialog(getActivity());
		        pDialog.setMessage("Please wait...");
		        // Being cancelable lets Back close the dialog; the task keeps running and still
		        // sets the adapter when it ends.
		        pDialog.setCancelable(true);
		        pDialog.show();
		 
		    }
		 
		    @Override
		    protected Void doInBackground(Void... arg0) {
		        // Creating parser instance
		        JSONParser jparser = new JSONParser();
		        // Runs on the background thread. A failed request, or a body that is not a JSON
		        // array, leaves posts null.
		        posts = jparser.makeHttpRequestArray(url, "GET", new ArrayList<NameValuePair>());
		 
		        // Logs the whole parsed array, or null, under the Response tag.
		        Log.d("Response: ", "> " + posts);
		    
		        // When posts is null the loop is skipped and the adapter is still set, with an
		        // empty list.
		        if (posts != null) {
				        // looping through all posts
				        for (int i = 0; i < posts.length(); i++) {
				            // The try covers a single post. A missing key or a non-object author
				            // logs a JSONException and skips only that post.
				            try
				            {
					    		News news = new News();
					            


				        	JSONObject c = posts.getJSONObject(i);
				            // The ID is read as a string and parsed to an int, then turned back
				            // into a string for the row below.
				            news.setId( Integer.parseInt(c.getString(id)));
				            news.setTitle(c.getString(title));
				            news.setDescription(c.getString(content));
				            news.setDate(c.getString(date));
			            	news.setImageURL(c.getString(imageUrl));
				            JSONObject author_tag = c.getJSONObject(author);
			            	news.setAuthorName(author_tag.getString(name));
				            // tmp hash map for single post
				            HashMap<String, String> post = new HashMap<String, String>();
				 
				            // adding each child node to HashMap key => value
				            post.put(id, String.valueOf(news.getId()));
				            // Row keys match the JSON names above. content is stored even though
				            // the adapter's from array does not list it.
				            post.put(title, news.getTitle());
				            post.put(date, news.getDate());
				            post.put(name, news.getAuthorName());
				            post.put(content, news.getDescription());
				            // adding post to post list
				            postList.add(post);
				            }
				         
				            catch(JSONException e)
				            {
				            	e.printStackTrace();
				            }
				 
				        }
		        }
				       
		          
		    return null;
	 
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	 
	        // Dismiss the progress dialog
	        if (pDialog.isShowing())
	            pDialog.dismiss();
	        // The fragment may have left its activity while the load ran; its view is gone too.
	        if (getActivity() == null)
	            return;
	       
	        // SimpleAdapter binds each key in the from array to the view id at the same index, so
	        // both arrays must stay the same length and order.
	        ListAdapter adapter = new SimpleAdapter(getActivity(), postList,
	                R.layout.menu_detail_fragment_item, new String[] { id, title,
	                        date, name }, new int[] {R.id.id, R.id.team,
	                        R.id.bowl, R.id.score });
	 
	        // Replaces any earlier adapter, so each completed load shows only its own postList.
	        setListAdapter(adapter);
	    } 

}
}
