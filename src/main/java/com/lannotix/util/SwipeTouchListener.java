/*
 * First stage of the swipe-button touch chain, installed by SwipeController.onChildDraw with that
 * frame's dX. On release or cancel it sets swipeSettling and opens the right button past -300 or
 * the left past 300. It then hands off to ButtonsTouchDownListener and leaves all rows unclickable
 * until ButtonsTouchUpListener restores them.
 */
package com.lannotix.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Waits for the swipe to end and reveals a button when the item was dragged far enough.
class SwipeTouchListener implements View.OnTouchListener {
   public final SwipeController controller;
   public final float dX;
   public final Canvas canvas;
   public final RecyclerView recyclerView;
   public final RecyclerView.ViewHolder viewHolder;
   public final float dY;
   public final int actionState;
   public final boolean isCurrentlyActive;

   public SwipeTouchListener(float dX, float dY, int actionState, Canvas canvas, RecyclerView.ViewHolder viewHolder,
         RecyclerView recyclerView, SwipeController controller, boolean isCurrentlyActive) {
      this.controller = controller;
      this.dX = dX;
      this.canvas = canvas;
      this.recyclerView = recyclerView;
      this.viewHolder = viewHolder;
      this.dY = dY;
      this.actionState = actionState;
      this.isCurrentlyActive = isCurrentlyActive;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {

      int action = event.getAction();
      boolean released;
      // ACTION_CANCEL counts as a release, so an interrupted swipe still settles.
      if (action != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
         released = false;
      } else {
         released = true;
      }

      this.controller.swipeSettling = released;
      if (this.controller.swipeSettling) {
         // Example: a dX of -350 opens the right button and 350 the left; anything within ±300
         // leaves buttonsState unchanged, which is GONE since the listener is installed only in
         // that state.
         if (this.dX < -300.0F) {
            this.controller.buttonsState = ButtonsState.RIGHT_VISIBLE;
         } else if (this.dX > 300.0F) {
            this.controller.buttonsState = ButtonsState.LEFT_VISIBLE;
         }

         if (this.controller.buttonsState != ButtonsState.GONE) {
            View.OnTouchListener buttonsListener = new ButtonsTouchDownListener(this.dX, this.dY, this.actionState,
                  this.canvas, this.viewHolder, this.recyclerView, this.controller, this.isCurrentlyActive);
            this.recyclerView.setOnTouchListener(buttonsListener);

            for (int i = 0; i < this.recyclerView.getChildCount(); ++i) {
               this.recyclerView.getChildAt(i).setClickable(false);
            }

            // Events are never consumed, so ItemTouchHelper and the RecyclerView still see the
            // release.
            return false;
         }
      }

      return false;
   }
}
