package com.norvetor.facekey.liveness;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Random;

// shows the view and alternates every 500 ms between a new background and a stripe on a random row
public class LivenessBlinkStarter implements Runnable {

  final LivenessView view;

  public LivenessBlinkStarter(LivenessView _view) {
    view = _view;
  }

  @Override
  public void run() {

    view.setVisibility(View.VISIBLE);
    // Long.MAX_VALUE keeps this ticking until view.timer is cancelled. onFinish hides the view.
    view.timer = new CountDownTimer(Long.MAX_VALUE, 500) {

      @Override
      public void onTick(long millisUntilFinished) {
        Random rand = new Random();
        // Ticks alternate: one picks new colours and clears the last stripe, the next paints one
        // random stripe.
        if (view.stripeToggle) {
          int idx = rand.nextInt(view.views.length);
          view.currentView = view.views[idx];
          view.currentView.setBackgroundColor(view.stripeColor);
        } else {
          // set new bgColor and stripecolor
          view.setStripeColor(rand);
          if(view.currentView != null) {
            view.currentView.setBackgroundColor(view.getResources().getColor(android.R.color.transparent));
          }
        }
        view.stripeToggle = !view.stripeToggle;
      }

      @Override
      public void onFinish() {
        view.setVisibility(View.GONE);
      }
    }.start();
  }
}
