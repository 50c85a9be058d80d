/*
 * Listener that puts the activity's systemUiFlags back on the view whenever the fullscreen bit (4,
 * View.SYSTEM_UI_FLAG_FULLSCREEN) is cleared.
 */
package app.games;

import android.view.View;

import com.lannotix.ui.games.GamesActivity;

public final class GamesSystemUiListener implements View.OnSystemUiVisibilityChangeListener {

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      // Re-applies the activity's flags once fullscreen mode has been left
      if ((visibility & 4) == 0) {
         // The flags are read from the activity at callback time, so later changes to
         // systemUiFlags are picked up.
         this.view.setSystemUiVisibility(this.activity.systemUiFlags);
      } else {
         GamesActivity.Companion companion = GamesActivity.companion;
      }

   }

   public final View view;
   public final GamesActivity activity;

   public GamesSystemUiListener(View view, GamesActivity activity) {
      this.view = view;
      this.activity = activity;
   }
}
