/*
 * Shows InboxItemModel entries as banner rows in a RecyclerView. Each row's height is set once,
 * when its holder is created. Binding then decides what the row shows: a read item shows its
 * title, text, icon and action button, while any other item shows only its image. A tap on the
 * button finds the item again by position, sends a tracking event through GTMHolder and passes the
 * item's link URL and subtitle to the ActionCallBack.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotix.R;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.core.ui.views.UiUtils;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.InboxItemModel;
import com.lannotix.util.ConstantHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ViewHolder>{

	/**
	 * Backing list. It is replaced by the constructor and by setItems, and both bindItem and the
	 * click listener index into it by position.
	 */
	List<InboxItemModel> items =new ArrayList<InboxItemModel>() ;
	Context context;
	DisplayImageOptions imageOptions;
	ActionCallBack callback;
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		bindItem(holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}
	
	public HomeBannerAdapter(List<InboxItemModel> items, ActionCallBack callback, Context context){
		this.items = items;
		this.context = context;
		// The same options object is reused for every image load, with in-memory caching turned
		// on.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(0).showImageForEmptyUri(0).showImageOnFail(0)
				.cacheInMemory(true).build();
		
		this.callback = callback;
	}
	
	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		 View item = LayoutInflater.from(parent.getContext())
	        .inflate(R.layout.row_banner, parent, false);
		 
		 ViewHolder vh = new ViewHolder(item);
		 
		 // banner height follows the screen width
		 if(context!=null){ 
			 vh.bannerRoot.getLayoutParams().height = ConstantHelper.calculateHeight(UiUtils.INSTANCE.getScreenWidth(), 1.2F, 1);
		 }

	 return vh;
	}
	
	public void bindItem(ViewHolder holder, int position) {
		 	InboxItemModel banner = items.get(position);
		 	
		 	// Only read items get text and a button; any other item is reduced to its banner
		 	// image.
		 	if(banner.isRead())
		 	{
		 		holder.titleText.setVisibility(View.VISIBLE);
		 		holder.subtitleText.setVisibility(View.VISIBLE);
		 		holder.iconImage.setVisibility(View.VISIBLE);
		 		holder.actionButton.setVisibility(View.VISIBLE);
		 		// The position is stored on the button rather than captured by the listener. When
		 		// a recycled holder is rebound, the tag is overwritten, so a click always resolves
		 		// the row's current position.
		 		holder.actionButton.setTag(position);
		 		holder.actionButton.setOnClickListener(new View.OnClickListener(){

					public void onClick(View v) {
						int pos = (Integer) v.getTag();
						InboxItemModel banner = items.get(pos);
						
						GTMHolder.pushEvent(context, "Personalisation banner", "tap", banner.getDisplayText(context)); 
						callback.onActionClick(banner.getLinkUrl(), banner.getSubtitle());
					}
		 		});
		 		// The free-text hint is hidden in both branches, so it never shows after binding.
		 		holder.hintText.setVisibility(View.GONE);
		 		
		 		
		 		holder.titleText.setText(banner.getFullTitle());
				holder.subtitleText.setText(banner.getDisplayText(this.context));
		 	}
		 	else
		 	{
		 		holder.actionButton.setVisibility(View.GONE);
		 		holder.titleText.setVisibility(View.GONE);
		 		holder.subtitleText.setVisibility(View.GONE);
		 		holder.hintText.setVisibility(View.GONE);
		 		holder.iconImage.setVisibility(View.GONE);
		 	}
		 	
		 	// The image is loaded for every item, read or not, using the converted text as the
		 	// image URI.
		 	ImageLoader.getInstance().displayImage(banner.getConvertedText(), holder.bannerImage, imageOptions);
	}

	 
	 /**
	  * Replaces the list reference with the caller's list and does not call notifyDataSetChanged,
	  * so the caller must refresh the view.
	  */
	 public void setItems(List<InboxItemModel> items){
		 this.items=null;
		 this.items=new ArrayList<InboxItemModel>();
		 this.items=items;
	 }
	 
	@Override
	public int getItemCount() {
		return items.size();
	}

	
	/**
	 * Caches the row's child views, looked up once by id from row_banner.
	 */
	public static  class ViewHolder extends RecyclerView.ViewHolder {
	 	public View bannerRoot;
	 	public TextView titleText;
	 	public TextView subtitleText;
		public ImageView bannerImage;
		public Button actionButton;
		public ImageView iconImage;
	 	public TextView hintText;
	 	
	 	
		public ViewHolder(View itemView) {
			super(itemView);
		 	bannerRoot = itemView.findViewById(R.id.bannerRoot);
		 	titleText = itemView.findViewById(R.id.bannerTitle);
			
			subtitleText = itemView.findViewById(R.id.bannerContent);
			
			bannerImage = itemView.findViewById(R.id.bannerImage);

			actionButton = itemView.findViewById(R.id.bannerButton);
			
			iconImage = itemView.findViewById(R.id.bannerIcon);
			
			hintText = itemView.findViewById(R.id.bannerFreeText);
		}
		
		

	 }

		
		

	
	
}
