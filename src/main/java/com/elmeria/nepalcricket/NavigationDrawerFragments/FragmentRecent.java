/*
 * Shows finished matches in a list. onCreateView builds the view and a progress dialog, then
 * starts GetMatchRecent. That task shows the dialog, fetches JSON from match_url on a worker
 * thread and keeps entries whose matchstatus is 0. It then builds a RecentMatchAdapter over
 * matchAllData on the main thread. Every onCreateView starts a fresh load into the same list. The
 * list is written only in doInBackground and read only in onPostExecute, which runs after it.
 */
package com.elmeria.nepalcricket.NavigationDrawerFragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.JSONParser;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.adapters.RecentMatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRecent extends Fragment{

    private String match_url = "http://scores.example/json/jparse.php";
    private JSONArray matchData = null;
    private JSONObject match_data = null;
    public List<Match> matchAllData = new ArrayList<Match>();
    RecentMatchAdapter adapter;
    ListView listViewRecent;
    ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_listview_recent, container, false);
        listViewRecent = (ListView) view.findViewById(R.id.listview_recent);
        pDialog = new ProgressDialog(getActivity());

        new GetMatchRecent().execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load may still be running; its dialog goes with this view, before the window does.
        pDialog.dismiss();
    }

    /**
     * AsyncTask runs onPreExecute on the main thread, doInBackground on a worker thread, then
     * onPostExecute back on the main thread.
     */
    private class GetMatchRecent extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog.show();
			pDialog.setMessage("Loading...");
			// The user cannot dismiss the dialog; only onPostExecute, or onDestroyView, closes it.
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
				// All matches arrive under "live_match" whatever their status; the status filter
				// below picks which ones appear in this list.
				matchData = match_data.getJSONArray("live_match");

				for (int i = 0; i < matchData.length(); i++) {
					JSONObject obj = matchData.getJSONObject(i);

					Match data = new Match();
					String matchStatus = obj.getString("matchstatus");
					// A non-numeric status throws NumberFormatException. The catch below names
					// only JSONException and NullPointerException, so it does not handle this.
					int matchStatus1 = Integer.valueOf(matchStatus);
                    // Status 0 selects finished matches; for example, with statuses 1, 0, 2 only
                    // the second entry is added.
                    if(matchStatus1 == 0){

                        data.setMatch_id(obj.getString("id"));
                        data.setMatch_tournament(obj.getString("tournament"));
                        data.setMatch_team1(obj.getString("team1"));
                        data.setMatch_team2(obj.getString("team2"));
                        data.setMatch_info(obj.getString("info"));
                        data.setMatch_date(obj.getString("date"));
                        data.setMatch_matchstatus(obj.getString("matchstatus"));
                        data.setMatch_score1(obj.getString("score1"));
                        data.setMatch_score2(obj.getString("score2"));
                        data.setMatch_wicket1(obj.getString("wicket1"));
                        data.setMatch_wicket2(obj.getString("wicket2"));
                        data.setMatch_overs1(obj.getString("overs1"));
                        data.setMatch_overs2(obj.getString("overs2"));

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

            // A new adapter wraps the same matchAllData list on each load.
            adapter = new RecentMatchAdapter(getActivity(), matchAllData);
            listViewRecent.setAdapter(adapter);
            adapter.notifyDataSetChanged();
		}

	}
}
