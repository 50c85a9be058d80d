/*
 * On a tap, logs a Login screen view through GTMHolder, then starts LoginActivity from the home
 * adapter's context with a bundle whose frag_type is 1. The extras are attached before
 * startActivity so the launched screen receives them.
 */
package com.lannotix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.LoginActivity;

class HomeLoginClickListener implements View.OnClickListener {
  final HomeAdapter adapter;

  HomeLoginClickListener(HomeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {

    Intent loginIntent = new Intent(adapter.context, LoginActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("frag_type", 1);
    GTMHolder.trackScreen(adapter.context, "Login");
    loginIntent.putExtras(bundle);
    adapter.context.startActivity(loginIntent);
  }
}
