/*
 * Stand-in for the PDFView of barteksc's android-pdf-viewer (served by no registry): the view that the itinerary
 * layout holds and its binding names. It renders nothing; only what the project's compiled code calls is here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
  public PDFView(Context context, AttributeSet set) {
    super(context, set);
  }
}
