package com.syvavia.ekosdk.internal.api.event;

public class MessageDidUpdateListener extends MessageListener {
    @Override
    public String getEvent() {
        return "message.didUpdate";
    }
}
