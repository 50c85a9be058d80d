/*
 * Applies the shared ChannelListener handling to the channel leave event.
 */
package com.syvavia.ekosdk.internal.api.event;

public class ChannelDidLeaveListener extends ChannelListener {
    @Override
    public String getEvent() {
        return "channel.didLeave";
    }
}
