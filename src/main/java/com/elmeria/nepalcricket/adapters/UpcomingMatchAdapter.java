/*
 * A ListView adapter over the caller's List of Match. The count and the items come from that list,
 * the id is the position, and getView fills a recycled or newly inflated listitem_upcoming row.
 * Each row's title joins the tournament with the match date, reformatted from year-month-day to a
 * short month name.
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
import java.util.List;

/**
 * One row per scheduled Match: tournament and date, both teams and the info. Scores are not
 * shown, as an upcoming match has none.
 */
public class UpcomingMatchAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<Match> matchDetails;

    public UpcomingMatchAdapter(Activity activity, List<Match> matchDetails) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Looked up once from the activity and reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A recycled row has all four texts set again, so none keeps text from its earlier match.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_upcoming, null);
        }

        TextView text_date_title = (TextView) convertView.findViewById(R.id.text_title_date);
        TextView text_team1 = (TextView) convertView.findViewById(R.id.text_country1);
        TextView text_team2 = (TextView) convertView.findViewById(R.id.text_country2);
        TextView text_info = (TextView) convertView.findViewById(R.id.text_info);

        Match details = matchDetails.get(position);
        String date = details.getMatch_date();
        // "2016-03-05" is shown as "Mar 05, 2016"; a date that does not parse is shown as it is.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both formats are built anew for each row and use the default locale, so the month name
        // follows the device language.
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        String converteddate = date;
        try {
            // parse reads from the start and ignores trailing text, so a date followed by a time
            // still converts. Parsing is lenient by default, so an out-of-range month or day rolls
            // over into the next.
            converteddate = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        text_date_title.setText(details.getMatch_tournament() + ", " + converteddate);
        text_team1.setText(details.getMatch_team1());
        text_team2.setText(details.getMatch_team2());
        text_info.setText(details.getMatch_info());

        return convertView;
    }

}
