/*
 * Shows upcoming matches in a list, in the same way as the recent-match screen. GetMatchUpcoming
 * shows a dialog, fetches JSON from match_url on a worker thread and keeps entries whose
 * matchstatus is 2. It then builds an UpcomingMatchAdapter over matchAllData on the main thread.
 * For these matches only id, tournament, teams, info, date and status are set, so score, wicket
 * and overs getters return null for them.
 */
package com.elmeria.nepalcricket.NavigationDrawerFragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.JSONParser;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.adapters.UpcomingMatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUpcoming extends Fragment {

	private String match_url = "http://scores.example/json/jparse.php";
	private JSONArray matchData = null;
	private JSONObject match_data = null;
	public List<Match> matchAllData = new ArrayList<Match>();	
	UpcomingMatchAdapter adapter;
    ListView listViewUpcomingListView;
	ProgressDialog pDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewupcoming = inflater.inflate(R.layout.layout_listview_upcoming, container,	false);
        listViewUpcomingListView = (ListView) viewupcoming.findViewById(R.id.listview_upcoming);
		pDialog = new ProgressDialog(getActivity());

		new GetMatchUpcoming().execute();
		return viewupcoming;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A load may still be running; its dialog goes with this view, before the window does.
		pDialog.dismiss();
	}

	private class GetMatchUpcoming extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is non-cancelable and stays until onPostExecute, or onDestroyView,
			// dismisses it.
			pDialog.show();
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.setIndeterminate(true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Clearing first keeps rows from an earlier load out of this one.
			matchAllData.clear();
			JSONParser jparser = new JSONParser();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// If the result is null, getJSONArray below throws NullPointerException. The catch
			// handles it, and the list stays empty.
			match_data = jparser.makeHttpRequest(match_url, "GET", params);
			matchAllData.clear();

			try {
				// The same "live_match" array holds matches of every status; the check below keeps
				// only upcoming ones.
				matchData = match_data.getJSONArray("live_match");

				for (int i = 0; i < matchData.length(); i++) {
					JSONObject obj = matchData.getJSONObject(i);

					Match data = new Match();
					String matchStatus = obj.getString("matchstatus");
					// A non-numeric status throws NumberFormatException, which the catch below
					// does not handle.
					int matchStatus1 = Integer.valueOf(matchStatus);
					// Status 2 selects upcoming matches; with statuses 0, 2, 2 the last two
					// entries are added.
					if(matchStatus1 == 2){
						data.setMatch_id(obj.getString("id"));
						data.setMatch_tournament(obj.getString("tournament"));
						data.setMatch_team1(obj.getString("team1"));
						data.setMatch_team2(obj.getString("team2"));
						data.setMatch_info(obj.getString("info"));
						data.setMatch_date(obj.getString("date"));
						data.setMatch_matchstatus(obj.getString("matchstatus"));
                        matchAllData.add(data);
					}
				}

			} catch (JSONException | NullPointerException e) {
				// A missing key stops parsing at that entry; matches added before it stay in the
				// list and are shown.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// onDestroyView may already have closed the dialog, so it is dismissed only while
			// still showing.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// The fragment may have left its activity while the load ran; its view is gone too.
			if (getActivity() == null)
				return;
			// Logs how many upcoming matches were parsed, which is 0 after a failed request.
			Log.d("data size10", Integer.toString(matchAllData.size()));
			// A new adapter wraps the same matchAllData list on each load.
			adapter = new UpcomingMatchAdapter(getActivity(), matchAllData);
            listViewUpcomingListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}

	}

}
