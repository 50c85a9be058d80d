/*
 * Applies a frame at the view's configured frameWidth, centred horizontally and spanning the view
 * height minus the top and bottom margins. It is posted from the "max" and "none" cases, so it
 * runs on a later pass of the main loop.
 */
package com.ralnevio.documentreader.api.utils;

class DrawRectangleView$1 implements Runnable{
    final int top;
    final int bottom;
    final DrawRectangleView frameView;

    DrawRectangleView$1(DrawRectangleView frameView, int top, int bottom){
        this.frameView = frameView;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        frameView.applyFrame((frameView.getMeasuredWidth() - frameView.frameWidth) / 2,
                top,
                frameView.frameWidth,
                frameView.getMeasuredHeight() - top - bottom,
                false);
    }
}
