/*
 * Shows a price as three TextViews from the currencyview layout: currency symbol, whole part and a
 * two-digit decimal part. The two constructors that take attributes read colours and sizes from
 * the PriceTextView styleable, while the context-only constructor gives all three one gray colour.
 * setTextPrice looks the three children up by id each time and splits the price string at the
 * decimal point.
 */
package com.lannotix.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.mobile.R;
import com.lannotix.util.LogHelper;

public class CustomPriceView  extends RelativeLayout {

	private void applyAttributes(Context context, AttributeSet attrs){
		
	     // Indexes 0 to 3 follow the attribute order of this styleable. Index 0 is read as an int
	     // and the others as colours, and each defaults to 0.
	     TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.com_lannotix_mobile_PriceTextView, 0, 0);

		//The get* methods follow this pattern: get[Custom Attribute Type](index, default value).
		 //Be sure the index value matches the custom attribute's id in your attrs.xml file
		 int mainColor = array.getInt(0, 0);
		 int symbolColor = array.getColor(1, 0);
		 int decimalPartColor= array.getColor(2, 0);
		 int wholePartColor= array.getColor(3, 0);
		 
		 // The TypedArray is recycled only after all values are read, because it must not be used
		 // once recycled.
		 array.recycle();
		  
		 
		  setGravity(Gravity.CENTER_VERTICAL);
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The layout's children are added straight into this RelativeLayout, so findViewById
	        // on this view reaches them right away.
	        inflate(context,R.layout.currencyview, this);

	        TextView wholePartView = findViewById(R.id.wholePart);
	        TextView decimalPartView = findViewById(R.id.decimalPart);
	        TextView symbolView = findViewById(R.id.symbol);
	        
	        wholePartView.setTextColor(wholePartColor);
	        decimalPartView.setTextColor(decimalPartColor);
	        symbolView.setTextColor(decimalPartColor);
	        
	        // Sizes are in sp: the whole part uses the value from index 0, and the decimal part
	        // and symbol use the value from index 1.
	        wholePartView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainColor);
	        decimalPartView.setTextSize(TypedValue.COMPLEX_UNIT_SP, symbolColor);
	        symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, symbolColor);
	       }
	
	public CustomPriceView(Context context,AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context,attrs);
        
        
        LogHelper.log("Load two Params");
    }
	
	 /**
	  * price must not be null, because contains is called on it directly.
	  */
	 public void setTextPrice(String currencySymbol,String price ) {
		 
		 TextView wholePartView = findViewById(R.id.wholePart);
	     TextView decimalPartView = findViewById(R.id.decimalPart);
	     TextView symbolView = findViewById(R.id.symbol);
		 
	     symbolView.setText(currencySymbol);
	     
	     if(price.contains(".")) {
	    	 String[] spl = price.split("\\.");//Because split uses a REGEX.
	    	 wholePartView.setText(spl[0]);
	    	 
	    	 // Only the first two split parts are used. For example, "12.5" shows 12 and 50,
	    	 // "12.345" shows 12 and 34 (cut, not rounded), and "12" shows 12 and 00.
	    	 String decimalPart=spl[1];
	    	 if(decimalPart.length() > 2) decimalPart= decimalPart.substring(0, 2);
	    	 else if(decimalPart.length() == 1) decimalPart=decimalPart+"0";
	    	 
	    	 decimalPartView.setText(decimalPart);
	     } else {
	    	 wholePartView.setText(price);
	    	 decimalPartView.setText("00");
	     }
	}
	
	public CustomPriceView(Context context) {
         super(context);
         setGravity(Gravity.CENTER_VERTICAL);
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // attachToRoot true has the same effect as the static inflate used in applyAttributes.
         inflater.inflate(R.layout.currencyview, this, true);
         TextView wholePartView = findViewById(R.id.wholePart);
         TextView decimalPartView = findViewById(R.id.decimalPart);
         TextView symbolView = findViewById(R.id.symbol);
         
         wholePartView.setTextColor(getResources().getColor(R.color.colorgray_800));
         decimalPartView.setTextColor(getResources().getColor(R.color.colorgray_800));
         symbolView.setTextColor(getResources().getColor(R.color.colorgray_800));
         
        LogHelper.log("Load Default Params");
    }
	
	public CustomPriceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		applyAttributes(context,attrs);
		LogHelper.log("Load three Params");
	}
}
