/*
 * Steps the episode reader one episode back for kind 0, and one forward for any other kind. The
 * index is passed on unclamped, so range handling is left to showEpisode.
 */
package app.ui.actions2;

import android.view.View;

import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView;

public final class EpisodeNavigationClickListener implements View.OnClickListener {
    public final int kind;

    public final GalmeRoEpisodeReadPageView view;

    public EpisodeNavigationClickListener(GalmeRoEpisodeReadPageView galmeRoEpisodeReadPageView, int kind) {
        this.kind = kind;
        this.view = galmeRoEpisodeReadPageView;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.kind != 0) {
            // The current index is read at click time, so repeated clicks keep moving from
            // wherever the view is now.
            this.view.showEpisode(this.view.getCurrentIndex() + 1);
        } else {
            this.view.showEpisode(this.view.getCurrentIndex() - 1);
        }
    }
}
