/*
 * Base binding type for the itinerary fragment layout, exposing its PDF view and toolbar as final
 * fields; the subclass finds those views and passes them, along with the local field count, to
 * this constructor.
 */
package com.lannotix.pdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentItineraryBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentItineraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

}
