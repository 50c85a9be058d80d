// Stand-in for the chat service SDK (not served): what a text message carries.
package com.sendbird.android;

public class UserMessageParams {
    String message;

    public UserMessageParams() {}

    public UserMessageParams(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }
}
