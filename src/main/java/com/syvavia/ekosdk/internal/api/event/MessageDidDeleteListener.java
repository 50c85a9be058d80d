package com.syvavia.ekosdk.internal.api.event;

public class MessageDidDeleteListener extends MessageListener {
    @Override
    public String getEvent() {
        return "message.didDelete";
    }
}
