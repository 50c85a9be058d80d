/*
 * Package-private base holding the Gson-mapped message id shared by the payload types.
 */
package com.syvavia.ekosdk.messaging.data;

import com.google.gson.annotations.SerializedName;

class MessageData {
    @SerializedName("messageId")
    String messageId;

    public String getMessageId() {
        return messageId;
    }

}
