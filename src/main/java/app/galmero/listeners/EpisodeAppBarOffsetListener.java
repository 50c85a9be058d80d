/*
 * Swaps the episode screen's toolbar icons, title colour and status bar mode as the app bar
 * scrolls, acting only at the two ends of its range. When the offset's magnitude equals the total
 * scroll range, the collapsed look is applied; when the offset is exactly 0, the expanded look is
 * applied. Any offset in between leaves the last applied look in place. In both looks, the like
 * icon follows the liked flag of the view model's current episode data.
 */
package app.galmero.listeners;

import android.graphics.Color;

import com.lannotix.galmero.EpisodeViewData;
import com.lannotix.galmero.R;
import com.lannotix.galmero.GalmeroEpisodeListingFragment;
import com.lannotix.galmero.databinding.GalmeroEpisodeListingFragmentBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class EpisodeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final GalmeroEpisodeListingFragment fragment;
    public final GalmeroEpisodeListingFragmentBinding binding;

    public EpisodeAppBarOffsetListener(
            final GalmeroEpisodeListingFragment fragment,
            final GalmeroEpisodeListingFragmentBinding binding) {
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // verticalOffset runs from 0 down to minus the scroll range, so its absolute value is
        // compared with the range. With a range of 300, -300 collapses and -120 changes nothing.
        final int offset = Math.abs(verticalOffset);
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        final GalmeroEpisodeListingFragment fragment= this.fragment;
        final GalmeroEpisodeListingFragmentBinding binding= this.binding;
        // Checked before the zero test, so when totalScrollRange is 0, an offset of 0 takes this
        // collapsed branch and the expanded branch is never reached.
        if(offset == totalScrollRange){
            // App bar fully collapsed: dark icons and title
            fragment.transparentStatusBar = false;
           // Null when no episode data is present; null counts as not liked and gives the gray
           // heart.
           final EpisodeViewData episodeData = (EpisodeViewData) fragment.getViewModel().getGalmeroEpisodeData().getValue();
           if(episodeData != null && episodeData.isLiked()){
               binding.ivLike.setImageResource(R.drawable.icon_heart_red);
           }else{
               binding.ivLike.setImageResource(R.drawable.icon_heart_gray);
           }
           binding.ivShare.setImageResource(R.drawable.icon_share_gray);
           binding.btnBack.setImageResource(R.drawable.icon_arrow_back_gray);
           binding.titleText.setTextColor(Color.BLACK);
           fragment.setStatusBar(true);
        }else if(verticalOffset == 0) {
           // App bar fully expanded: light icons and title
           fragment.transparentStatusBar = true;
           final EpisodeViewData episodeData = (EpisodeViewData) fragment.getViewModel().getGalmeroEpisodeData().getValue();
            if(episodeData != null && episodeData.isLiked()){
                binding.ivLike.setImageResource(R.drawable.icon_heart_red);
            }else{
                binding.ivLike.setImageResource(R.drawable.icon_heart_white);
            }
           binding.ivShare.setImageResource(R.drawable.icon_share_white);
           binding.btnBack.setImageResource(R.drawable.icon_arrow_back_white);
           binding.titleText.setTextColor(Color.WHITE);
           fragment.setStatusBar(false);
        }
    }
}
