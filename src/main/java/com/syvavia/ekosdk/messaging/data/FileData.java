/*
 * Gson-mapped payload of a file message, whose download address is derived from the message id.
 */
package com.syvavia.ekosdk.messaging.data;

import com.google.gson.annotations.SerializedName;

public class FileData extends MessageData {
    @SerializedName("caption")
    String caption;

    @SerializedName("fileName")
    String fileName;

    public String getCaption() {
        return caption;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        // Formats the id into a fixed base path; a null id puts the text "null" in the path.
        return String.format("%sapi/v1/messages/%s/files", "https://api.messaging.example/", getMessageId());
    }
}
