/*
 * Binds a list of Match records to recent-result rows. Each row shows the tournament and formatted
 * date as a title, the two team names, an info line, and the score, wickets and overs for each
 * side. The list passed to the constructor is kept by reference and backs getCount, getItem and
 * getView, so changes to it appear once the list redraws. getView reuses a recycled row when it
 * gets one and fills it from the match at the same position.
 */
package com.elmeria.nepalcricket.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmeria.nepalcricket.GetterSetter.Match;
import com.elmeria.nepalcricket.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecentMatchAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument.
     */
    private List<Match> matchDetails = new ArrayList<>();

    /**
     * These fields are shared across getView calls. Each call reassigns all eight from the row
     * being bound, so they only ever point at the latest row.
     */
    TextView text_date_title,text_team1,text_team2,text_info,text_over1,text_over2,text_score1,text_score2;
    int match_id1;

    public RecentMatchAdapter(Activity activity, List<Match> matchDetails) {
        this.activity = activity;
        this.matchDetails = matchDetails;
    }



    @Override
    public int getCount() {
        return matchDetails.size();
    }

    @Override
    public Object getItem(int location) {
        return matchDetails.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the activity once and kept for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            // Only a missing row is inflated. A recycled row keeps its layout, and every text
            // field is overwritten below, so no stale values remain.
            convertView = inflater.inflate(R.layout.listitem_recent, null);
        }

        text_date_title = (TextView)convertView.findViewById(R.id.text_title_date);
        text_team1 = (TextView)convertView.findViewById(R.id.text_country1);
        text_team2 = (TextView)convertView.findViewById(R.id.text_country2);
        text_info = (TextView)convertView.findViewById(R.id.text_info);
        text_over1 = (TextView)convertView.findViewById(R.id.text_over1);
        text_over2 = (TextView)convertView.findViewById(R.id.text_over2);
        text_score1 = (TextView)convertView.findViewById(R.id.text_score_wicket1);
        text_score2 = (TextView)convertView.findViewById(R.id.text_score_wicket2);


        Match details = matchDetails.get(position);
        String date = details.getMatch_date();
        // The input pattern is numeric year-month-day. The output pattern gives the month as a
        // short name in the default locale, followed by the day and year.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date1 = null;
        try {
            // An unparseable string raises ParseException, which is logged and leaves date1 null.
            date1 = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Fall back to the raw date text if it could not be parsed
        String converteddate = date1 != null ? outputFormat.format(date1) : date;

        text_date_title.setText(details.getMatch_tournament() +", " + converteddate);
        text_team1.setText(details.getMatch_team1());
        text_team2.setText(details.getMatch_team2());
        text_info.setText(details.getMatch_info());
        // Score and wickets are joined with a slash, e.g. 145 and 6 show as "145/6".
        text_score1.setText(details.getMatch_score1() +"/"+details.getMatch_wicket1());
        text_score2.setText(details.getMatch_score2() +"/"+details.getMatch_wicket2());
        text_over1.setText(details.getMatch_overs1());
        text_over2.setText(details.getMatch_overs2());


        return convertView;
    }

}
