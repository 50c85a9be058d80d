/*
 * Lists the code of each currency in a single-line platform row, one row per list entry. Each row
 * caches its text view in a tagged holder, and the AQuery helper is re-pointed at the row being
 * bound before its text is set. The list is neither copied nor checked for null, so getCount
 * requires a non-null list, and later edits show only after notifyDataSetChanged.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannotix.holder.ViewHolder.FrenFamilyHolder;
import com.lannotix.model.CurrencyModel;
import com.androidquery.AQuery;

import java.util.List;

public class PopUpCurrency extends BaseAdapter {
    AQuery aQuery;
    LayoutInflater inflater;

    List<CurrencyModel> currencies;
    FrenFamilyHolder holder;

    public PopUpCurrency(View parent, Activity activity, List<CurrencyModel> currencies) {
        this.currencies = currencies;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aQuery = new AQuery(parent);
    }

    @Override
    public int getCount() {
        return currencies.size();
    }

    @Override
    public Object getItem(int position) {
        return currencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means a fresh row: inflate the platform layout and cache text1;
        // otherwise reuse the tag.
        if (view == null) {
            holder = new FrenFamilyHolder();
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
            holder.titleText = view.findViewById(android.R.id.text1);

            view.setTag(holder);
        } else {
            holder = (FrenFamilyHolder) convertView.getTag();
        }

        aQuery.recycle(view);
        // Shows the currency code, not its name.
        aQuery.id(holder.titleText).text(currencies.get(position).getCode());

        return view;

    }

}
