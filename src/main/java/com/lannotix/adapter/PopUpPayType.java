/*
 * Lists the name of each payment option in a single-line platform row, one row per list entry.
 * Rows cache their text view in a tagged holder, and the AQuery helper is re-pointed at each row
 * before its text is set. The list is used as given and must be non-null for getCount, so later
 * changes appear only after notifyDataSetChanged.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannotix.holder.ViewHolder;
import com.lannotix.model.PaymentOptionModel;
import com.androidquery.AQuery;

import java.util.List;

public class PopUpPayType extends BaseAdapter {
    ViewHolder.FrenFamilyHolder holder;
    AQuery aQuery;
    LayoutInflater inflater;

    List<PaymentOptionModel> paymentOptions;

    public PopUpPayType(View parent, Activity activity, List<PaymentOptionModel> paymentOptions) {
        this.paymentOptions = paymentOptions;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aQuery = new AQuery(parent);
    }

    @Override
    public int getCount() {
        return paymentOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Fresh rows inflate the platform layout and cache text1; recycled rows reuse the holder
        // from their tag.
        if (view == null) {
            holder = new ViewHolder.FrenFamilyHolder();
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
            holder.titleText = view.findViewById(android.R.id.text1);

            view.setTag(holder);
        } else {
            holder = (ViewHolder.FrenFamilyHolder) convertView.getTag();
        }

        aQuery.recycle(view);
        // getItem returns the same PaymentOptionModel, so a click handler can read the chosen
        // option from the adapter.
        aQuery.id(holder.titleText).text(paymentOptions.get(position).getName());

        return view;

    }

}
