/*
 * Fills a list view with score rows, each showing the 1-based list position as the rank, the
 * player's name and the score.
 */
package com.meldebex.meldebex.redbox;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ScoreAdapter extends ArrayAdapter<ScoreEntry> {
    /**
     * Must be an Activity, since getView casts it to obtain a layout inflater.
     */
    Context context;
    List<ScoreEntry> entries;

    public ScoreAdapter(Context context, int resource, int textViewResourceId, List<ScoreEntry> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.entries = objects;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // A new row is inflated on every call; convertView is never reused.
        View item = inflater.inflate(R.layout.costum_listview_item, parent, false);
        TextView rankTV = (TextView) item.findViewById(R.id.tv_rank);
        TextView nameTV = (TextView) item.findViewById(R.id.tv_player_name);
        TextView scoreTV = (TextView) item.findViewById(R.id.tv_score);


        ScoreEntry entry = entries.get(pos);
        // The rank comes from the list position, not from the entry's own rank field, so it is
        // correct only if the list is already in score order.
        rankTV.setText(String.valueOf(pos +1));
         nameTV.setText(entry.getPlayerName());
        scoreTV.setText(String.valueOf(entry.getScore()));
        return item;
    }
}
