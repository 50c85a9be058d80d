/*
 * Shows each passenger's full name in a single-line platform row, or a numbered placeholder built
 * from a string resource when the name is blank. The activity is kept for that string lookup, and
 * each row caches its text view in a tagged holder that the AQuery helper is re-pointed at before
 * binding. The list is read live on every call.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannotix.R;
import com.lannotix.holder.ViewHolder;
import com.lannotix.model.MemberInfoModel;
import com.androidquery.AQuery;

import java.util.List;

public class PopUpPassangerList extends BaseAdapter {
    ViewHolder.FrenFamilyHolder holder;
    AQuery aQuery;
    LayoutInflater inflater;
    Activity activity;

    List<MemberInfoModel> passengers;

    public PopUpPassangerList(View parent, Activity activity, List<MemberInfoModel> passengers) {
        this.passengers = passengers;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aQuery = new AQuery(parent);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return passengers.size();
    }

    @Override
    public Object getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder.FrenFamilyHolder();
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
            holder.titleText = view.findViewById(android.R.id.text1);

            view.setTag(holder);
        } else {
            holder = (ViewHolder.FrenFamilyHolder) convertView.getTag();
        }

        aQuery.recycle(view);

        MemberInfoModel passenger = passengers.get(position);
        String passengerFullName = "";

        // Null or whitespace-only names use passenger_string with "$NUM$" replaced by the
        // one-based guest index. The expression evaluates left to right, so the addition happens
        // before the concatenation: index 2 becomes "3", not "21".
        if (passenger.getFullName() == null || passenger.getFullName().trim().length() <= 0) {
            passengerFullName = activity.getString(R.string.passenger_string).replace("$NUM$", passenger.getGuestIndex() + 1 + "");
        } else {
            // A non-blank name is shown as stored, without trimming.
            passengerFullName = passenger.getFullName();
        }

        aQuery.id(holder.titleText).text(passengerFullName);

        return view;

    }

}
