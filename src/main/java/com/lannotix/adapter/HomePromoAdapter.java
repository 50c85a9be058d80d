/*
 * Pages through a list of BannerModel promo images in a ViewPager. Each page inflates view_promo
 * and loads the banner's image URL through AQuery at half the cached screen width. The width is
 * read from the activity's display metrics in the constructor, and it is read again when a page is
 * built while the cached value is still zero or negative. Pages are added to and removed from the
 * container directly, and the view itself serves as the page key.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lannotix.R;
import com.lannotix.model.BannerModel;
import com.lannotix.util.SQLhelper;
import com.androidquery.AQuery;

import java.util.List;

public class HomePromoAdapter extends PagerAdapter{
	
	LayoutInflater inflater;
	
	/**
	 * Cached display width in pixels; zero until updateScreenWidth has run.
	 */
	int screenWidth = 0;
	
	AQuery query;
	Activity activity;
	SQLhelper dbHelper;
	List<BannerModel> banners;
	
	SharedPreferences preferences;
	
	public HomePromoAdapter(View promoLayout, Activity activity, List<BannerModel> banners){
		this.query = new AQuery(promoLayout);
		this.activity = activity;
		dbHelper = SQLhelper.getInstance(this.activity, true);
		this.banners = banners;
		preferences = activity.getApplicationContext().getSharedPreferences("AIRASIAAPP", Activity.MODE_PRIVATE);
		updateScreenWidth();
	}
	
	
	@Override
	public int getCount() {
		// A null list is treated as having no pages instead of failing.
		if(banners==null){
			return 0;
		}else{
			return this.banners.size();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.view_promo, container, false);

		AQuery qItem = new AQuery(itemView);
		
		// set item content
		String imgUrl = banners.get(position).getImageUrl();
		int screenWidth = this.screenWidth;
		// This reads the width again if the earlier lookup gave no usable value. For example, a
		// width of 1080 gives a target width of 540.
		if(screenWidth<=0){
			updateScreenWidth();
			screenWidth = this.screenWidth;
		}
		int halfScreenWidth =screenWidth/2;
		
		// AQuery loads the image with memory caching off, file caching on and a target width of
		// half the screen.
		qItem.id(R.id.promoImage).visible().image(imgUrl, false, true, halfScreenWidth, 0);
		
		((ViewPager) container).addView(itemView);

		// The returned view is the page key that isViewFromObject and destroyItem later compare
		// and cast.
		return itemView;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The root of view_promo must be a RelativeLayout, or this cast and the one in destroyItem
		// fail.
		return view == ((RelativeLayout) object);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
		
	}
	
	private void updateScreenWidth(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		this.screenWidth = displaymetrics.widthPixels;
	}
}
