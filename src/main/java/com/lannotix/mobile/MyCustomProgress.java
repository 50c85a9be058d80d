/*
 * Replaces the standard progress dialog look with a full-screen layout that cannot be cancelled,
 * on a transparent window whose image background plays as a frame animation. The animation starts
 * when the dialog is created and on each show, is looked up again if it has not been found yet,
 * and stops on dismiss.
 */
package com.lannotix.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannotix.util.LogHelper;

public class MyCustomProgress extends ProgressDialog{


	ImageView animationView;
	private AnimationDrawable animation;

	public MyCustomProgress(Context context) 
	{
		super(context);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.loadingscreen);
		getWindow().setBackgroundDrawableResource(R.drawable.transparent_background);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setCancelable(false);
		animationView = findViewById(R.id.loading_screen_img);
		// The cast requires the image's background to be an AnimationDrawable; any other drawable
		// type throws ClassCastException.
		animation = (AnimationDrawable) animationView.getBackground();
		
		// animation queuing
		if (animation != null)
		{
			animation.start();
		}
	}
	
	
	@Override
	public void show() {
		super.show();
		// On the first show, super.show() has already run onCreate, so this lookup matters only if
		// that left animation null.
		if (animation == null)
		{
			setupAnimation();
		}
		if (animation != null)
		{
			LogHelper.debug("[Progress] Animation Start");
			animation.start();
		}
	}


	@Override
	public void dismiss() {
		super.dismiss();
		
		if (animation != null)
		{
			animation.stop();		
		}
	}
	
	
	private void setupAnimation()
	{
		if (animationView != null)
		{
			LogHelper.debug("SetupAnimation");
			animation = (AnimationDrawable) animationView.getBackground();
		}
	}
}
