/*
 * Shows a transparent, title-less dialog offering camera, gallery or cancel, where each button
 * runs its action and then dismisses the dialog. Both actions start an activity for a result on
 * the static MainActivity.instance, so that must be set before a button is tapped. On API 23 and
 * later each first checks a runtime permission and, if it is missing, requests it instead of
 * launching.
 */
package com.lannotix.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;

public class ImageSelectionDialog extends Dialog
{
	private View rootView;
	private Button cameraButton, galleryButton, cancelButton;

	public ImageSelectionDialog(Context context) 
	{
		super(context);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		rootView = getLayoutInflater().inflate(R.layout.layout_image_picker, null);
		
		cameraButton = rootView.findViewById(R.id.OpenCameraButton);
		cameraButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				openCamera();
				dismiss();
			}
		});
		
		galleryButton = rootView.findViewById(R.id.OpenGalleryButton);
		galleryButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				openGallery();
				dismiss();
			}
		});
		
		cancelButton = rootView.findViewById(R.id.CancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		
		// Full width, with height wrapping the three buttons.
		rootView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		
		setContentView(rootView);
		
		show();
	}
	
	public void openCamera()
	{
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Runtime permissions exist only from API 23, so older versions launch straight away.
		if (Build.VERSION.SDK_INT >= 23) 
		{
	        if (ContextCompat.checkSelfPermission(MainActivity.instance,
	                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
	        {
	            // Only the request is made on this path; the camera is not opened, and the answer
	            // reaches MainActivity as a permission result with code 2.
	            ActivityCompat.requestPermissions(MainActivity.instance,
	            		new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
	                    2);
	        } 
	        else
			{
	        	// The camera's result returns to MainActivity's onActivityResult under request
	        	// code 20.
	        	MainActivity.instance.startActivityForResult(takePictureIntent, 20);
			}
	    } 
		else 
		{
			MainActivity.instance.startActivityForResult(takePictureIntent, 20);
	    }
	}
	
	public void openGallery()
	{
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Asks the picker to offer only images already on the device.
		intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		
		if (Build.VERSION.SDK_INT >= 23) 
		{
	        // The gallery path checks the storage permission rather than the camera one, but
	        // requests both, with code 3.
	        if (ContextCompat.checkSelfPermission(MainActivity.instance,
	                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
	        {
	            ActivityCompat.requestPermissions(MainActivity.instance,
	            		new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
	                    3);
	        } 
	        else
			{
	        	// The picked image's result arrives under request code 21.
	        	MainActivity.instance.startActivityForResult(intent, 21);
			}
	    } 
		else 
		{
			MainActivity.instance.startActivityForResult(intent, 21);
	    }
	}
}
