/*
 * Routes a click on a featured channel item to one of the item's two callbacks, chosen by the
 * index fixed at construction. Index 0 calls onFollowClicked, and any other value calls
 * onChannelClicked. Both receive the item's group channel; the clicked View is not consulted.
 */
package chat.ui.handlers;

import android.view.View;

import com.lannotix.chat.ui.epoxy.ItemFeaturedChannel;

public final class FeaturedChannelClickListener implements View.OnClickListener {
    public final int index;
    public final ItemFeaturedChannel channel;

    public FeaturedChannelClickListener(final ItemFeaturedChannel item, final int index) {
        this.index = index;
        this.channel = item;

    }
    @Override
    public final void onClick(final View view) {
        switch(this.index){
            case 0:
                 final ItemFeaturedChannel featuredChannel = this.channel;
                 featuredChannel.getOnFollowClicked().invoke(featuredChannel.getGroupChannel());
                 return;
            default: final ItemFeaturedChannel channel = this.channel;
                  channel.getOnChannelClicked().invoke(channel.getGroupChannel());
        }
    }

}
