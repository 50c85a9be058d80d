/*
 * Handles the channel unban event with only the base logging; nothing is stored.
 */
package com.syvavia.ekosdk.internal.api.event;

public class ChannelDidUnbanListener extends SocketEventListener {
    @Override
    public String getEvent() {
        return "channel.didUnban";
    }
}
