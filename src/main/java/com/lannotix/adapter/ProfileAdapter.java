/*
 * Shows each drawer entry's name in the app's profile row layout, one row per entry of the list
 * given to the constructor. Rows cache their label view in a tagged inner holder, and the AQuery
 * helper is re-pointed at the row being bound before its text is set. The constructor takes the
 * list first and the parent view last, unlike the other adapters here.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannotix.R;
import com.lannotix.model.DrawerModel;
import com.androidquery.AQuery;

import java.util.List;

public class ProfileAdapter extends BaseAdapter {

    LayoutInflater inflater;
    AQuery aQuery;
    ViewHolder holder;

    List<DrawerModel> drawers;

    public ProfileAdapter(List<DrawerModel> drawers, Activity activity, View parent) {
        this.drawers = drawers;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aQuery = new AQuery(parent);

    }

    @Override
    public int getCount() {
        return drawers.size();
    }

    @Override
    public Object getItem(int position) {
        return drawers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // New rows inflate the profile layout and tag a holder with its text view; recycled rows
        // reuse that tag.
        if (view == null) {

            view = inflater.inflate(R.layout.row_profile, null);
            holder = new ViewHolder();
            holder.label = view.findViewById(R.id.history_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        aQuery.recycle(view);
        aQuery.id(holder.label).text(drawers.get(position).getName());
        return view;
    }

    /**
     * Caches the row's label so rebinding skips findViewById.
     */
    class ViewHolder {

        TextView label;

    }

}
