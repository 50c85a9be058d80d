/*
 * Click handler for the home header's upcoming-flights button: it records the button name as a
 * Crashlytics key, then hands the holder to its adapter's onUpcomingFlightsButtonClicked.
 */
package com.lannotix.adapter;

import android.view.View;

import com.lannotix.holder.CrashlyticsHolder;

class HeaderHolderClickListener implements View.OnClickListener {

  final HomeAdapter.HeaderHolder holder;

  HeaderHolderClickListener(HomeAdapter.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    CrashlyticsHolder.setStringKey("Button Name", "Home upcoming flights Button");
    holder.adapter.onUpcomingFlightsButtonClicked(holder);
  }
}
