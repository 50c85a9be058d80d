/*
 * Lists inbox items in a ListView. At most one row, the selected one, shows its detail section.
 * getView reuses rows through a tag-stored InboxHolder and fills the title, message and icon
 * through an AQuery recycled onto the row. It then calls setDetailVisible, which works on the
 * holder field getView has just set, so it must run only after that assignment. The selection is
 * stored with setSelectedPosition; the caller has to refresh the list before a change shows.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotix.R;
import com.lannotix.holder.ViewHolder;
import com.lannotix.model.InboxItemModel;
import com.androidquery.AQuery;

import java.util.List;

public class InboxAdapter extends BaseAdapter{
	
	/**
	 * The holder of the row most recently passed through getView. setDetailVisible relies on it,
	 * so it is shared state between the two methods.
	 */
	ViewHolder.InboxHolder holder;
	
	/**
	 * Minus one matches no position, so no row starts out expanded.
	 */
	int selectedPosition = -1;
	int lastPosition = -1;
	
	LayoutInflater inflater;
	AQuery query;
	Activity activity;
	
	List<InboxItemModel> items;
	
	public InboxAdapter(Activity activity, View base, List<InboxItemModel> items){
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.query = new AQuery(base);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// A new row gets its views looked up once and stored in its tag. A recycled row reads them
		// back from that tag.
		if(view==null){
			holder = new ViewHolder.InboxHolder();
			view = inflater.inflate(R.layout.view_listinginbox, null);
			holder.iconImage = (ImageView)view.findViewById(R.id.inboxIcon);
			holder.titleText = (TextView)view.findViewById(R.id.inboxTitle);
			holder.expandIcon = (ImageView)view.findViewById(R.id.inboxExpand);
			holder.detailLayout = (LinearLayout)view.findViewById(R.id.inboxDetailLayout);
			holder.imageView = (ImageView)view.findViewById(R.id.inboxDetailImage);
			holder.messageText = (TextView)view.findViewById(R.id.inboxDetailText);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder.InboxHolder) view.getTag();
		}
		
		AQuery recycle = query.recycle(view);
		recycle.id(holder.titleText).text(items.get(position).getTitleText());
		recycle.id(holder.messageText).text(items.get(position).getMessageText());
		// If the icon URL fails to load, placeholder_promo is shown instead.
		recycle.id(holder.iconImage).image(items.get(position).getConvertedText(), false, false, 0, R.drawable.placeholder_promo);
		
		if(selectedPosition==position){
			// Even the selected row stays collapsed when its message is null or empty, so an empty
			// detail never opens.
			if(items.get(position).getMessageText()==null || items.get(position).getMessageText().length()==0){
				setDetailVisible(false);
			}else{
				setDetailVisible(true);
			}
		}else{
			setDetailVisible(false);
		}
        return view;
	}
	
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
	}
	
	public int getSelectedPosition(){
		return this.selectedPosition;
	}

	// set visibility of detail layout
	private void setDetailVisible(boolean visible){
		// Showing the detail hides the expand icon, and hiding it shows the icon again.
		if(visible){
			holder.detailLayout.setVisibility(ListView.VISIBLE);
			holder.expandIcon.setVisibility(ListView.GONE);
		}else{
			holder.detailLayout.setVisibility(ListView.GONE);
			holder.expandIcon.setVisibility(ListView.VISIBLE);
		}
		
	}
	
}
