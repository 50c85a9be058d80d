/*
 * Second stage of the swipe-button touch chain. SwipeTouchListener installs it once a button is
 * revealed. The first press after that swaps in ButtonsTouchUpListener and hands over the
 * controller, canvas, views, dY and action state.
 */
package com.lannotix.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// While a button is shown, waits for the next touch to start.
class ButtonsTouchDownListener implements View.OnTouchListener {
   public final SwipeController controller;
   public final Canvas canvas;
   public final RecyclerView recyclerView;
   public final RecyclerView.ViewHolder viewHolder;
   public final float dY;
   public final int actionState;

   public ButtonsTouchDownListener(float dX, float dY, int actionState, Canvas canvas, RecyclerView.ViewHolder viewHolder,
         RecyclerView recyclerView, SwipeController controller, boolean isCurrentlyActive) {
      this.controller = controller;
      this.canvas = canvas;
      this.recyclerView = recyclerView;
      this.viewHolder = viewHolder;
      this.dY = dY;
      this.actionState = actionState;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {

      // Only a press starts the hand-off; moves and other events pass through with no effect.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         View.OnTouchListener upListener = new ButtonsTouchUpListener(this.controller, this.canvas, this.recyclerView,
               this.viewHolder, this.dY, this.actionState);
         this.recyclerView.setOnTouchListener(upListener);
      }

      // Returning false leaves the event unconsumed, so the RecyclerView still handles the press
      // itself.
      return false;
   }
}
