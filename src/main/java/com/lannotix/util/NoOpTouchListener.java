/*
 * Ignores every touch and leaves it unconsumed; installed to end the swipe-button touch chain.
 */
package com.lannotix.util;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return false;
   }

   public NoOpTouchListener() {
   }
}
