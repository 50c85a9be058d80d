// Stand-in for the chat service SDK (not served): a message of the service's administrators.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(String channelUrl, String message) {
        super(channelUrl, null);
        this.message = message;
    }

    public String getMessage() { return message; }
}
