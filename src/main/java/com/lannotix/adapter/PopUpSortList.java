/*
 * A ListView adapter for a sort popup with four fixed rows. Each row shows one string resource
 * chosen by position, and a green check mark on the row equal to selectedIndex. Rows have no
 * backing data objects, so getItem and getItemId return placeholders.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannotix.holder.ViewHolder;
import com.lannotix.mobile.R;
import com.androidquery.AQuery;

public class PopUpSortList extends BaseAdapter{
	
	LayoutInflater inflater;
	AQuery query;
	Context context;
	SharedPreferences prefs;
	ViewHolder.FrenFamilyHolder holder;
	/**
	 * The row that shows the check mark; it is set only by the constructor, so a new selection
	 * needs a new adapter.
	 */
	int selectedIndex = 0;
	public PopUpSortList(View view, Context context, SharedPreferences prefs, int selectedIndex) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		query = new AQuery(view);
		this.prefs = prefs;
		this.context = context;
		this.selectedIndex = selectedIndex;
	}
		
    @Override
    public int getCount() {
        // Four rows, matching the four position branches in getView.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // tag and read back on reuse.
        if (convertView == null) {
			holder = new ViewHolder.FrenFamilyHolder();

            convertView = inflater.inflate(2131558555, null);
			holder.titleText = convertView.findViewById(R.id.text1);

            convertView.setTag(holder);
        } else {
			holder = (ViewHolder.FrenFamilyHolder)convertView.getTag();
        }
	// Visibility is set both ways on every bind because a recycled row may still show the check
	// from its earlier position.
	if(selectedIndex == position){
		((ImageView)convertView.findViewById(R.id.green_check)).setVisibility(View.VISIBLE);
	}else{
		((ImageView)convertView.findViewById(R.id.green_check)).setVisibility(View.GONE);
	}	
    	// Points the shared AQuery at this row so id(...).text(...) acts on the recycled view.
    	AQuery rowQuery = query.recycle(convertView);
        if(position == 0){
            rowQuery.id(holder.titleText).text(context.getString(2131886906));
        }else if(position == 1){
            rowQuery.id(holder.titleText).text(context.getString(2131886908));
        }else if(position == 2){
            rowQuery.id(holder.titleText).text(context.getString(2131886905));
        }else if(position == 3){
            rowQuery.id(holder.titleText).text(context.getString(2131886907));
        }
        
        return convertView;
    }
}
