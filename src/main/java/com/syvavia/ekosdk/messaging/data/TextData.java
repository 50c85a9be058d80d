/*
 * Gson-mapped payload of a text message, exposing only its text.
 */
package com.syvavia.ekosdk.messaging.data;

import com.google.gson.annotations.SerializedName;

public class TextData extends MessageData {

    @SerializedName("text")
    String text;

    public String getText() {
        return text;
    }
}
