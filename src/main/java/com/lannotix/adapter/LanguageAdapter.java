/*
 * Fills a list with one simple_list_item_1 row per SettingsModel, showing that setting's language
 * text. Rows are reused through a FrenFamilyHolder kept in the view tag. Each row's text is set
 * through an AQuery recycled onto that row.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannotix.holder.ViewHolder;
import com.lannotix.model.SettingsModel;
import com.androidquery.AQuery;

import java.util.List;

public class LanguageAdapter extends BaseAdapter{

	ViewHolder.FrenFamilyHolder holder;
	
	List<SettingsModel> settings;
	
	LayoutInflater inflater;
	AQuery query;
	
	public LanguageAdapter(View popupView, Activity activity, List<SettingsModel> settings){
		this.settings = settings;
		this.inflater=(LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.query = new AQuery(popupView);
	}
	
	@Override
	public int getCount() {
		return settings.size();
	}

	@Override
	public Object getItem(int position) {
		return settings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id of zero.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(view==null){
			holder= new ViewHolder.FrenFamilyHolder();
			view = inflater.inflate(android.R.layout.simple_list_item_1, null);		    
		    // The holder's ageText field is reused to hold the built-in text1 view, which shows
		    // the language.
		    holder.ageText = view.findViewById(android.R.id.text1);
		    view.setTag(holder);
		}
		else{
			holder=(ViewHolder.FrenFamilyHolder) view.getTag();
			
		}
		AQuery rowQuery = query.recycle(view);
		AQuery aq = rowQuery.id(holder.ageText);
		aq.text(settings.get(position).getLanguage());
		return view;
	}

}
