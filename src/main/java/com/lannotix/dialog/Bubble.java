/*
 * Shows a transparent, title-less dialog that draws a speech bubble whose arrow points at a screen
 * position. The constructor inflates the bubble layout, anchors the window bottom-left and shows
 * it at once. showContent then puts in the caller's view, puts the arrow above or below the bubble
 * from the tap's vertical half, and moves it sideways through setArrowPosition.
 */
package com.lannotix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.mobile.R;

public class Bubble extends Dialog
{
	private View rootView;
	private RelativeLayout bubbleContainer;
	private LinearLayout contentContainer, topArrow, bottomArrow;
	private WindowManager.LayoutParams windowParams;
	
	/**
	 * Set on the root view, so a tap that no child view consumes closes the bubble, as does a tap
	 * outside the window.
	 */
	protected View.OnClickListener dismissClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			Bubble.this.dismiss();
		}
	};
	
	public Bubble(Context context) 
	{
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		rootView = getLayoutInflater().inflate(R.layout.layout_bubble, null);
		bubbleContainer = rootView.findViewById(R.id.LayoutBubble);
		contentContainer = rootView.findViewById(R.id.BubbleContent);
		topArrow = rootView.findViewById(R.id.ArrowTop);
		bottomArrow = rootView.findViewById(R.id.ArrowBottom);
		rootView.setOnClickListener(dismissClickListener);

		windowParams = getWindow().getAttributes();
		windowParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		
		setContentView(rootView);
		
		// Starts with the top arrow visible at x 0 until showContent supplies a real position.
		setArrowPosition(true, 0);
		
		// The dialog is already visible when construction returns; showContent lays it out
		// afterwards.
		show();
	}
	
	public void showContent(View content, int x, int y, String extra)
	{
		contentContainer.removeAllViews();
		contentContainer.addView(content);
		
		// Optional text for the content's description field
		if(content != null && extra != null)
		{
			TextView extraText = content.findViewById(R.id.SSRDetailDesc);
			if(extraText != null)
				extraText.setText(extra);
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int arrowDim = (int)getContext().getResources().getDimension(R.dimen.bubble_arrow_diameter);
		
		// Keeps the arrow at least one arrow diameter from either screen edge: with a 20 px
		// diameter on a 1080 px wide screen, x 5 becomes 20 and x 1075 becomes 1060.
		if(x < arrowDim)
			x = arrowDim;
		else if(x > metrics.widthPixels - arrowDim)
			x = metrics.widthPixels - arrowDim;
			
		setArrowPosition(y < metrics.heightPixels / 2, x);
		
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		// Tap is in the upper half of the screen
		if(y < metrics.heightPixels / 2)
		{
			//Align bubble top to the tap
			bubbleContainer.setGravity(Gravity.TOP);
			// Half the arrow diameter is taken off so the bubble top sits at the tap; y 300 with a
			// 20 px arrow gives a 290 px top margin.
			layoutParam.setMargins(0, y - arrowDim / 2, 0, 0);
		}
		else
		{
			//Align bubble bottom to the tap
			bubbleContainer.setGravity(Gravity.BOTTOM);
			// Distance from the tap to the screen bottom: on a 1920 px tall screen, y 1500 gives a
			// 420 px bottom margin.
			layoutParam.setMargins(0, 0, 0, metrics.heightPixels - y);
		}
		bubbleContainer.setLayoutParams(layoutParam);
				
		FrameLayout.LayoutParams rootParam = new FrameLayout.LayoutParams(
				metrics.widthPixels, metrics.heightPixels);
		// The wider 20 px margin goes on the side away from the tap.
		if(x < metrics.widthPixels / 2)
			rootParam.setMargins(5, 0, 20, 0);
		else
			rootParam.setMargins(20, 0, 5, 0);

		rootView.setLayoutParams(rootParam);
	}
	
	private void setArrowPosition(boolean top, int x)
	{
		topArrow.setVisibility(top ? View.VISIBLE : View.GONE);
		bottomArrow.setVisibility(top ? View.GONE : View.VISIBLE);
		
		int arrowDim = (int)getContext().getResources().getDimension(R.dimen.bubble_arrow_diameter);

		RelativeLayout.LayoutParams topLayoutParam = new RelativeLayout.LayoutParams(arrowDim, arrowDim);
		RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams)topArrow.getLayoutParams();
		// A fresh params object keeps the other margins and replaces only the left one, centring
		// the arrow on x: x 540 with a 20 px arrow gives a left margin of 530.
		topLayoutParam.setMargins(x - arrowDim / 2, topParam.topMargin, topParam.rightMargin, topParam.bottomMargin);
		topArrow.setLayoutParams(topLayoutParam);
		
		RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(arrowDim, arrowDim);
		RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams)bottomArrow.getLayoutParams();
		bottomLayoutParam.setMargins(x - arrowDim / 2, bottomParam.topMargin, bottomParam.rightMargin, bottomParam.bottomMargin);
		// New params carry no layout rules, so the bottom arrow's place under the content is set
		// again here.
		bottomLayoutParam.addRule(RelativeLayout.BELOW, R.id.BubbleContent);
		bottomArrow.setLayoutParams(bottomLayoutParam);
	}
}
