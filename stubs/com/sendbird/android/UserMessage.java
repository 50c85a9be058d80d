// Stand-in for the chat service SDK (not served): a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;

    UserMessage(String channelUrl, User sender, String message) {
        super(channelUrl, sender);
        this.message = message;
    }

    public String getMessage() { return message; }
}
