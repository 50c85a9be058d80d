/*
 * Final stage of the swipe-button touch chain. On release it redraws the item at rest, ends the
 * chain by installing NoOpTouchListener and makes the rows clickable again. It fires the left or
 * right action when the release point falls inside SwipeController.visibleButtonRect, which onDraw
 * keeps up to date. It then clears the controller's button state and current item, ready for a new
 * swipe.
 */
package com.lannotix.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// On release, closes the shown button and reports a click when the touch ended inside it.
class ButtonsTouchUpListener implements View.OnTouchListener {
   public final SwipeController controller;
   public final Canvas canvas;
   public final RecyclerView recyclerView;
   public final RecyclerView.ViewHolder viewHolder;
   public final float dY;
   public final int actionState;

   public ButtonsTouchUpListener(SwipeController controller, Canvas canvas, RecyclerView recyclerView,
         RecyclerView.ViewHolder viewHolder, float dY, int actionState) {
      this.controller = controller;
      this.canvas = canvas;
      this.recyclerView = recyclerView;
      this.viewHolder = viewHolder;
      this.dY = dY;
      this.actionState = actionState;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {

      if (event.getAction() == MotionEvent.ACTION_UP) {
         // Draws at dX 0 through the superclass path, which skips the clamp in onChildDraw that
         // would otherwise keep the button open.
         SwipeController.resetChildDraw(this.controller, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState);
         View.OnTouchListener noOpListener = new NoOpTouchListener();
         this.recyclerView.setOnTouchListener(noOpListener);

         // Undoes SwipeTouchListener, which made every child unclickable while the button was
         // shown.
         for (int i = 0; i < this.recyclerView.getChildCount(); ++i) {
            this.recyclerView.getChildAt(i).setClickable(true);
         }

         this.controller.swipeSettling = false;
         if (this.controller.actions != null) {
            RectF buttonRect = this.controller.visibleButtonRect;
            if (buttonRect != null && buttonRect.contains(event.getX(), event.getY())) {
               // The click must be read here, before buttonsState is reset to GONE below; a
               // release outside the rect closes the button with no callback.
               if (this.controller.buttonsState == ButtonsState.LEFT_VISIBLE) {
                  this.controller.actions.onLeftClicked(this.viewHolder.getAdapterPosition());
               } else {
                  if (this.controller.buttonsState == ButtonsState.RIGHT_VISIBLE) {
                     this.controller.actions.onRightClicked(this.viewHolder.getAdapterPosition());
                  }
               }
            }
         }

         this.controller.buttonsState = ButtonsState.GONE;
         this.controller.currentViewHolder = null;
      }

      return false;
   }
}
