/*
 * Runnable that makes the owning activity's capture button visible, and leaves it alone if it is
 * already visible.
 */
package com.ralnevio.documentreader.api;

import android.view.View;

class CaptureActivity2$21 implements Runnable {
    final CaptureActivity2 this$0;
	
	CaptureActivity2$21(CaptureActivity2 this$0) {
        this.this$0 = this$0;
    }
	
	@Override
	public void run() {
	            if(this$0.captureBtn.getVisibility() != View.VISIBLE) {
	                this$0.captureBtn.setVisibility(View.VISIBLE);
	            }
	        }
}
