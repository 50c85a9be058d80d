/*
 * Feeds a navigation drawer list from DrawerModel items, building each row from one layout and
 * filling it through an AQuery re-bound to that row. Rows are styled by each item's getPosition
 * code. Some codes show a label in place of the subtitle block. Others take their subtitle from
 * shared preferences, the adapter's title or ConstantHelper. setTitle changes the title and
 * redraws; setDebugMode only changes the flag, which shows on the next redraw.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.mobile.MainActivity;
import com.lannotix.model.DrawerModel;
import com.lannotix.util.ConstantHelper;
import com.androidquery.AQuery;

import java.util.List;

public class DrawerAdapter extends BaseAdapter {
	public int selectedIndex;
	LayoutInflater inflater;
	List<DrawerModel> items;
	/**
	 * A single holder field is reused across calls and reassigned from the new or recycled row
	 * before getView reads it.
	 */
	ViewHolder holder;

	Activity activity;

	boolean debugMode = false;

	String title;

	/**
	 * Read on every draw for the login flag and the notification count, so changes show on the
	 * next redraw.
	 */
	SharedPreferences preferences;
	AQuery aQuery;

	/**
	 * AQuery starts on the container view and is re-targeted to each row with recycle in getView.
	 */
	public DrawerAdapter(List<DrawerModel> items, MainActivity activity,
			SharedPreferences preferences, View container, String title) {
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		aQuery = new AQuery(container);
		this.activity = activity;
		this.preferences = preferences;
		this.title = title;

	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null for every position; getView reads items straight from the list instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int index) {
		// Every row reports type 1, so getView always takes the full-row branch; the other branch
		// is reached only if this changes.
		return 1;
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row has its child views looked up once and cached in its tag for later reuse.
		if (convertView == null) {
			if (getItemViewType(position) == 1) {
				convertView = inflater.inflate(2130903124, null);
				holder = new ViewHolder();
				holder.hintView = convertView.findViewById(2131624303);
				holder.subtitleView = convertView.findViewById(2131624305);
				holder.iconView = convertView.findViewById(2131624301);
				holder.labelView = convertView.findViewById(2131624304);
				holder.badgeView = convertView.findViewById(2131624302);
				holder.container = convertView.findViewById(2131624300);
			} else {
				convertView = inflater.inflate(2130903123, null);
				holder = new ViewHolder();
				holder.subtitleView = convertView.findViewById(2131624299);
			}
			convertView.setTag(holder);
		}

		else {
			if (getItemViewType(position) == 1) {
				holder = (ViewHolder) convertView.getTag();
			}
		}

		// Points the shared AQuery at this row before any setter runs.
		AQuery aQuery = this.aQuery.recycle(convertView);
		if (getItemViewType(position) == 1) {
			DrawerModel data = items.get(position);
			aQuery.id(holder.iconView).image(data.getImgId());

			// Visibility is reset first because a recycled row may have been set up for a
			// different position code.
			aQuery.id(holder.labelView).gone();
			aQuery.id(holder.subtitleView).visible();
			aQuery.id(holder.container).visible();
			aQuery.id(holder.iconView).visible();
			aQuery.id(holder.hintView).gone();
			aQuery.id(holder.badgeView).gone();

			// Codes 41 and 998 show only the label and hide the subtitle and its container; 998
			// gets a DEBUG suffix while debugMode is on.
			if(data.getPosition() == 41 || data.getPosition() == 998)  {
				if (data.getPosition() == 998 && getDebugMode()) {
					aQuery.id(holder.labelView).text(data.getName() + " (DEBUG)")
					.visible();
				}
				else{
					aQuery.id(holder.labelView).text(data.getName())
					.visible();
				}
				
				aQuery.id(holder.subtitleView).gone();
				aQuery.id(holder.container).gone();
			}

			StringBuilder sb = new StringBuilder();
			sb.append(data.getName());
			// Code 48 appends a count from preferences, so a count of 3 gives "Name (3)"; zero or
			// a missing key adds nothing.
			if (data.getPosition() == 48) {
				int count = preferences.getInt("notification_count", 0);
				if (count >= 1) // Has notification ..
					sb.append(" (" + count + ")");
			}
			aQuery.id(holder.subtitleView).text(sb.toString());

			
			
			// These codes overwrite the text set just above: 13 depends on the login flag, 42
			// shows the adapter title and 47 asks ConstantHelper.
			if (data.getPosition() == 13) {
				if (preferences.getBoolean("IS_LOGIN", false)) {					
					aQuery.id(holder.subtitleView).text("My account");
				} else {
					aQuery.id(holder.subtitleView).text(2131165539);
				}
			}
			else if(data.getPosition() == 42){
				aQuery.id(holder.subtitleView).text(title);
			}
			else if(data.getPosition() == 47){
				aQuery.id(holder.subtitleView).visible().text(ConstantHelper.getSubtitleText(activity, preferences));
			}
		
			if (selectedIndex == 0) {

			}

			// The subtitle colour is set on every draw, whether the subtitle is visible or not.
			aQuery.id(holder.subtitleView).getTextView().setTextColor(activity.getResources().getColor(2131558586));
		}

		return convertView;

	}

	/**
	 * Simple view holder to speedup list view rendering
	 * 
	 */
	class ViewHolder {
		TextView labelView, subtitleView, badgeView, hintView;
		ImageView iconView;
		LinearLayout container;

	}

	/**
	 * Redraws so that the code 42 row shows the new title.
	 */
	public void setTitle(String title) {
		this.title = title;

		notifyDataSetChanged();
	}

	public boolean getDebugMode() {
		return debugMode;
	}

	/**
	 * Does not redraw; the DEBUG suffix changes on the next getView.
	 */
	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

}
