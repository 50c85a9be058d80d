/*
 * Supplies SSRSelectionItemModel entries to an adapter view such as a grid, where each entry
 * already owns the view it displays. getView ignores any recycled view and returns the entry's own
 * root view, stretched to fill its cell.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lannotix.model.SSRSelectionItemModel;

import java.util.List;

public class SSRGridAdapter extends BaseAdapter {

	private Context context;

	private List<SSRSelectionItemModel> items;

	public SSRGridAdapter(Context context, List<SSRSelectionItemModel> items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * return number of card to be load
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * return object base on given position
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SSRSelectionItemModel itemModel = items.get(position);
		// The recycled convertView is discarded, and each position is drawn with the view its
		// model returns.
		convertView = itemModel.getRootView();
		// An AbsListView child expects AbsListView.LayoutParams; MATCH_PARENT in both directions
		// fills the cell.
		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		return convertView;
	}

}
