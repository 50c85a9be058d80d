// Stand-in for the chat service SDK (not served): a file message; a local file stays where it is and
// its file: url is kept.
package com.sendbird.android;

public class FileMessage extends BaseMessage {
    private final String url;
    private final String name;
    private final String type;

    FileMessage(String channelUrl, User sender, String url, String name, String type) {
        super(channelUrl, sender);
        this.url = url;
        this.name = name;
        this.type = type;
    }

    public String getUrl() { return url; }

    public String getName() { return name; }

    public String getType() { return type; }
}
