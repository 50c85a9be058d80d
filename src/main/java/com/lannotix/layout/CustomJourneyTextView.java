/*
 * Draws a route as one line on the canvas: origin code, plane icon, destination code, and
 * optionally a second icon and a third code. onDraw does not call the superclass, so TextView's
 * own text is not drawn. The setters only store codes and call invalidate, and onDraw reads the
 * codes on each pass. It measures each code with the view's paint and places the whole line at the
 * left, centre or right according to gravity. The focus overrides make the view report itself
 * focused at all times.
 */
package com.lannotix.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lannotix.model.SegmentModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomJourneyTextView extends AutoResizeTextView {
	Context context;
	/**
	 * onDraw draws a null origin or destination as "-" and leaves out a null or empty via.
	 */
	String origin = null, destination = null, via = null;
	/**
	 * Zero means the default plane drawable chosen in onDraw.
	 */
	int planeResId = 0;
	

	public CustomJourneyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initContext(context);
	}
	
	public CustomJourneyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}
	
	public CustomJourneyTextView(Context context) {
		super(context, null);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
	}
	
	public void setJourney(String origin, String destination){
		this.origin = origin;
		this.destination = destination;
		this.via = null;
		invalidate();
	}
	
	public void setSegment(SegmentModel segment){
		if(segment == null) return;
		this.origin = segment.getDepartureStationCode();
		this.destination = segment.getArrivalStation();
		this.via = null;
		invalidate();
	}
	
	/**
	 * With fewer than two entries, origin and destination stay as they were. A third entry sets
	 * via, but with exactly two entries the previous via is kept.
	 */
	public void setJourneyString(List<String> journey){
		if(journey == null) {
			invalidate(); 
			return;
		}
		
		if(journey.size() > 1){
			origin = journey.get(0);
			destination = journey.get(1);
		}
		
		if(journey.size() > 2){
			via = journey.get(2);
		}
		
		invalidate();
	}
	
	/**
	 * Segments for which isTypeOneOrTwo is true are skipped. The first kept segment gives origin
	 * and destination, and the second kept segment's arrival becomes via. For example, kept
	 * segments A to B and B to C give A, B, C. If no segment is kept, the stored codes do not
	 * change.
	 */
	public void setJourney(List<SegmentModel> segments){
		if(segments == null){
			invalidate();
			return;
		}
		
		List<SegmentModel> journey = new ArrayList<SegmentModel>();
		for(SegmentModel segment : segments){
			if(!segment.isTypeOneOrTwo()) {
				journey.add(segment);
			}
		}
		
		if(journey.size() > 0){
			SegmentModel segment = journey.get(0);
			this.origin = segment.getDepartureStationCode();
			this.via = null;
			this.destination = segment.getArrivalStation();
		}
		
		if(journey.size() > 1){
			SegmentModel segment = journey.get(1);
			this.via = segment.getArrivalStation();
		}
		
		invalidate();
	}
	
	public void setPlane(int planeResId){
		this.planeResId = planeResId;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		LogHelper.log("drawing journey");
		float txtSize = this.getTextSize();
		// Gaps are a third of the text size, and the icon is a square as wide as the text size.
		// For example, 30px text gives 10px gaps and a 30x30 icon.
		int plainSpace = (int)txtSize / 3;
		int iconSpace = (int)txtSize;
		int myWidth = this.getWidth();

		TextPaint textPaint = this.getPaint();
		textPaint.setAntiAlias(true);
		
		String airport1 = origin, airport2 = destination, airport3 = via;
		if(airport1 == null) airport1 = "-";
		if(airport2 == null) airport2 = "-";
		// A zero id is replaced by a fixed default drawable id, which also stays in the field for
		// later draws.
		if(planeResId == 0) planeResId = 2130837814;
		// The bitmap is decoded and rescaled on every draw.
		Bitmap iconBtmp = BitmapFactory.decodeResource(context.getResources(), planeResId);

		iconBtmp = ConstantHelper.resizeBitmap(iconBtmp, iconSpace, iconSpace);
		
		Rect airport1Text = new Rect();
		Rect airport2Text = new Rect();
		Rect airport3Text = new Rect();
		
		textPaint.setTextSize(txtSize);
		textPaint.getTextBounds(airport1, 0, airport1.length(), airport1Text);
		textPaint.getTextBounds(airport2, 0, airport2.length(), airport2Text);

		// The baseline is half of the view height plus the origin's glyph height. For example,
		// height 60 and glyph height 20 give y 40.
		int offSetY = (getHeight() + airport1Text.height()) >> 1; 
		int offSetX = 0, curX = 0; 
		
		int iconOffsetY = (getHeight() - iconSpace) / 2;
	
		// Total width is origin, gap, icon, gap and destination, and a via adds a gap, icon, gap
		// and code. For example, with 40px codes, 10px gaps and a 30px icon, that is 130px, or
		// 220px with a via.
		int totalWidth = airport1Text.width() + airport2Text.width() + plainSpace + 
				iconSpace + plainSpace;
		
		if(airport3 != null && airport3.length() > 0){
			textPaint.getTextBounds(airport3, 0, airport3.length(), airport3Text);		
			totalWidth += airport3Text.width() + plainSpace + iconSpace + plainSpace;
		}
		
		if(getGravity() == Gravity.CENTER_HORIZONTAL || getGravity() == Gravity.CENTER){
			offSetX = (myWidth - totalWidth) / 2; 
		} else if(getGravity() == (Gravity.RIGHT | Gravity.CENTER_VERTICAL) || getGravity() == (Gravity.RIGHT | Gravity.TOP)){
			offSetX = (myWidth - totalWidth) - 2; 
		}
		
		curX = offSetX;

		//draw text
		int oldColor = getTextColors().getDefaultColor();
		textPaint.setColor(oldColor);
		textPaint.setTextSize(txtSize);
		//draw airport1
		canvas.drawText(airport1, curX, offSetY, textPaint);
		curX += (airport1Text.width() + plainSpace);
		canvas.drawBitmap(iconBtmp, curX, iconOffsetY, textPaint);
		curX += (iconSpace + plainSpace);
		//draw airport2
		canvas.drawText(airport2, curX, offSetY, textPaint);
		
		
		if(airport3 != null && airport3.length() > 0){
			// Moves past the destination's width and a gap before drawing the second icon.
			curX += (airport2Text.width() + plainSpace);
			canvas.drawBitmap(iconBtmp, curX, iconOffsetY, textPaint);
			curX += (iconSpace + plainSpace);
			//draw airport3
			canvas.drawText(airport3, curX, offSetY, textPaint);
		}
		
		
		textPaint.setTextSize(txtSize);
		textPaint.setColor(oldColor);
	}
	
	@Override
	public void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Focus loss is not passed on, so the superclass only sees focus gains.
		if (focused)
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		// A window focus loss is not passed on; only gains reach the superclass.
		if (focused)
			super.onWindowFocusChanged(focused);
	}

	/**
	 * Returning true makes every isFocused check treat this view as focused.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
