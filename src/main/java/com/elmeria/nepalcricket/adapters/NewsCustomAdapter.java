/*
 * A ListView adapter over the caller's List of News. The count and the items come straight from
 * that list, the item id is just the position, and getView fills one listitem_news row per post.
 * Images are fetched through the application's shared Volley ImageLoader, so they use its one
 * queue and its memory cache.
 */
package com.elmeria.nepalcricket.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.elmeria.nepalcricket.GetterSetter.News;
import com.elmeria.nepalcricket.R;
import com.elmeria.nepalcricket.VolleySupport.AppController;

import java.util.List;

/**
 * One row per News post: its image, its title as plain text and its date. The list is kept as
 * passed, so posts added to it show after notifyDataSetChanged.
 */
public class NewsCustomAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<News> newsItems;

    public NewsCustomAdapter(Activity activity, List<News> newsItems) {
        this.activity = activity;
        this.newsItems = newsItems;
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public Object getItem(int location) {
        return newsItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched from the activity on the first getView call and kept for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A recycled row already holds its views and is only refilled. With a null parent, the
        // layout params of the row's XML root are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_news, null);
        }

        NetworkImageView image = (NetworkImageView) convertView.findViewById(R.id.image_news);
        TextView title = (TextView) convertView.findViewById(R.id.text_news_title);
        TextView date = (TextView) convertView.findViewById(R.id.text_news_date);

        News news = newsItems.get(position);
        image.setImageUrl(news.getImageURL(), AppController.getInstance().getImageLoader());
        // Html.fromHtml turns tags and entities in the feed title into plain characters before the
        // text is shown.
        title.setText(Html.fromHtml(news.getTitle()).toString());
        date.setText(news.getDate());

        return convertView;
    }

}
