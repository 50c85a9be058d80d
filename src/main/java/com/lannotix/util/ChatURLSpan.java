/*
 * Opens a chat link when it is tapped, after logging it and pushing an analytics event. Web links
 * go to the in-app web view, and anything else goes to whichever app handles the URI.
 */
package com.lannotix.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.CustomWebViewActivity;
import com.lannotix.mobile.GlobalApplication;

public class ChatURLSpan extends ClickableSpan {

  private String url;
  private Activity activity;

  public ChatURLSpan(String url, Activity activity) {
    super();
    this.url = url;
    this.activity = activity;
  }

  @Override
  public void onClick(View widget) {
    LogHelper.debug("URL CLICK: " + url);
    GTMHolder.pushEvent(GlobalApplication.getAppContext(),null, "EKO_ChatRoom", "EKO Chat link click", "tap", url);
    // Only http and https schemes count as web links.
    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
      CustomWebViewActivity.start(activity, url, "");
    }else{
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
        // A resolvable non-web link starts in a new, cleared task and the hosting activity
        // finishes. With no handler, the user gets a toast instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
      } else {
        Toast.makeText(activity, String.format("Can't find app to open %s", url), Toast.LENGTH_SHORT).show();
        LogHelper.error("Can't find app to open"+ url);
      }
    }
  }
}
