/*
 * Turns a horizontal swipe into a revealed button rather than a completed swipe: onSwiped does
 * nothing, and convertToAbsoluteDirection withholds the direction on release. onChildDraw installs
 * SwipeTouchListener, which sets buttonsState from the last dX. ButtonsTouchDownListener and
 * ButtonsTouchUpListener then handle the next tap. The public fields are state shared with those
 * listeners, and onDraw paints only after onChildDraw has set currentViewHolder.
 */
package com.lannotix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.mobile.R;

public class SwipeController extends ItemTouchHelper.Callback {
   public boolean swipeSettling = false;
   public ButtonsState buttonsState = ButtonsState.GONE;
   public final SwipeControllerActions actions;
   public RectF visibleButtonRect = null;
   public RecyclerView.ViewHolder currentViewHolder = null;

   public SwipeController(SwipeControllerActions actions) {
      this.actions = actions;
   }

   // Draws the item back at its resting horizontal position.
   public static void resetChildDraw(SwipeController controller, Canvas canvas, RecyclerView recyclerView,
         RecyclerView.ViewHolder viewHolder, float dY, int actionState) {
      controller.drawChildDefault(canvas, recyclerView, viewHolder, 0.0F, dY, actionState, false);
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Adapter position 0 gets no flags and cannot move; other items can swipe left or right and
      // never drag.
      return viewHolder.getAdapterPosition() == 0 ? 0 : makeMovementFlags(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      return false;
   }

   @Override
   public int convertToAbsoluteDirection(int flags, int layoutDirection) {
      // Reporting no direction while a release settles keeps ItemTouchHelper from completing the
      // swipe; the flag stays set only while a button is shown.
      if (this.swipeSettling) {
         this.swipeSettling = this.buttonsState != ButtonsState.GONE;
         return 0;
      } else {
         return super.convertToAbsoluteDirection(flags, layoutDirection);
      }
   }

   @Override
   public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
         if (this.buttonsState != ButtonsState.GONE) {
            // Keep the revealed button open while the item is redrawn
            if (this.buttonsState == ButtonsState.LEFT_VISIBLE) {
               // Example: a dX of 120 while animating back is drawn at 300 when LEFT_VISIBLE, and
               // -80 is drawn at -300 when RIGHT_VISIBLE, so the button area stays uncovered.
               dX = Math.max(dX, 300.0F);
            } else if (this.buttonsState == ButtonsState.RIGHT_VISIBLE) {
               dX = Math.min(dX, -300.0F);
            }

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
         } else {
            // The listener is replaced on every frame, so the one active at release holds the
            // latest dX.
            View.OnTouchListener touchListener = new SwipeTouchListener(dX, dY, actionState, canvas, viewHolder, recyclerView, this, isCurrentlyActive);
            recyclerView.setOnTouchListener(touchListener);
         }
      }

      // Drawing here only when GONE keeps an item with a shown button from being redrawn at the
      // unclamped dX.
      if (this.buttonsState == ButtonsState.GONE) {
         super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      }

      this.currentViewHolder = viewHolder;
   }

   public void onDraw(Canvas canvas, Context context) {
      // Each button is 560 / 2 = 280 pixels wide, measured in from the item's left or right edge.
      float buttonWidthWithoutPadding = (float)(280 * 2);
      RecyclerView.ViewHolder viewHolder = this.currentViewHolder;
      if (viewHolder != null) {
         float corners = 16.0F;
         View itemView = viewHolder.itemView;
         Paint paint = new Paint();
         RectF leftButton = new RectF((float)itemView.getLeft(), (float)itemView.getTop(), (float)itemView.getLeft() + buttonWidthWithoutPadding / (float)2, (float)itemView.getBottom());
         paint.setColor(Color.TRANSPARENT);
         canvas.drawRoundRect(leftButton, corners, corners, paint);
         drawLabel(canvas, leftButton, paint);
         RectF rightButton = new RectF((float)itemView.getRight() - buttonWidthWithoutPadding / (float)2, (float)itemView.getTop(), (float)itemView.getRight(), (float)itemView.getBottom());
         paint.setColor(Color.TRANSPARENT);
         canvas.drawRoundRect(rightButton, corners, corners, paint);
         drawLabel(canvas, rightButton, paint);
         Bitmap deleteBitmap = CoreExtensionsKt.getBitmapFromVectorDrawable(viewHolder.itemView, R.drawable.ic_delete_icon_black);
         // drawBitmap puts the icon's top-left corner at the button centre; the right icon is
         // moved 90 pixels left.
         canvas.drawBitmap(deleteBitmap, leftButton.centerX(), leftButton.centerY(), paint);
         canvas.drawBitmap(deleteBitmap, rightButton.centerX() - 90, rightButton.centerY(), paint);
         // Cleared first, so when no button is shown the hit-test rect is null and
         // ButtonsTouchUpListener reports no click.
         this.visibleButtonRect = null;
         if (this.buttonsState == ButtonsState.LEFT_VISIBLE) {
            this.visibleButtonRect = leftButton;
         } else {
            if (this.buttonsState == ButtonsState.RIGHT_VISIBLE) {
               this.visibleButtonRect = rightButton;
            }
         }

      }
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   /**
    * Centres the text by half its measured width and puts the baseline 30 pixels, half the
    * 60-pixel text size, below the rect's centre.
    */
   public static void drawLabel(Canvas canvas, RectF rect, Paint paint) {
      String label = "";
      paint.setColor(Color.WHITE);
      paint.setAntiAlias(true);
      paint.setTextSize((float)60);
      float textLen = paint.measureText(label);
      canvas.drawText(label, rect.centerX() - textLen / (float)2, rect.centerY() + (float)30, paint);
   }

   private void drawChildDefault(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
   }

}
