/*
 * Clickable span for a customer banner link. It draws bold text in the app's primary color, and a
 * tap passes its link string to the holder adapter's callback, then redraws the view.
 */
package com.lannotix.adapter;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lannotix.mobile.GlobalApplication;
import com.lannotix.sso.R;

class CustomerBannerSpan extends ClickableSpan {
  final HomeAdapter.CustomerBannerHolder holder;
  final String link;

  CustomerBannerSpan(HomeAdapter.CustomerBannerHolder holder, String link) {
    this.holder = holder;
    this.link = link;
  }

  @Override
  public void updateDrawState(final TextPaint ds) {

    // Set before the super call, which copies linkColor into the paint color and turns on
    // underlining.
    ds.linkColor =
        ContextCompat.getColor(GlobalApplication.getContext(), R.color.primaryColor);
    ds.setTypeface(Typeface.DEFAULT_BOLD);
    super.updateDrawState(ds);
    ds.setUnderlineText(true);
  }


  @Override
  public void onClick(View view) {
    holder.adapter.callback.onLinkClicked(link);
    view.invalidate();
  }
}
