/*
 * Turns a click on any view into a call to the inbox view holder's e method, passing the ExoPlayer
 * captured at construction.
 */
package app.listeners3;

import android.view.View;

import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;
import com.google.android.exoplayer2.ExoPlayer;

public final class InboxVideoClickListener implements View.OnClickListener {
    public final CTInboxBaseMessageViewHolder holder;
    public final ExoPlayer player;
    public InboxVideoClickListener(CTInboxBaseMessageViewHolder holder, ExoPlayer player) {
        this.holder = holder;
        this.player = player;
    }
    @Override
    public final void onClick(View view) {
        // The same player instance goes with every click, and the clicked view is not consulted.
        this.holder.e(this.player);
    }
}
