/*
 * Same click routing for a public channel item: index 0 sends the item's group channel to
 * onFollowClicked, and any other index sends it to onChannelClicked. The item is read from the
 * field at click time, not from the clicked View.
 */
package chat.ui.handlers;

import android.view.View;

import com.lannotix.chat.ui.epoxy.PublicChannelItem;

public final class PublicChannelClickListener implements View.OnClickListener {
    public final int index;
    public final PublicChannelItem assignedItem;

    public PublicChannelClickListener(final PublicChannelItem item, final int index) {
        this.index=index;
        this.assignedItem=item;

    }
    @Override
    public final void onClick(final View view) {
        final PublicChannelItem item;

        switch (this.index){
            case 0 : item = this.assignedItem;
                       item.getOnFollowClicked().invoke(item.getGroupChannel());
                       return;
            default: item = this.assignedItem;
                     item.getOnChannelClicked().invoke(item.getGroupChannel());
        }
    }

}
