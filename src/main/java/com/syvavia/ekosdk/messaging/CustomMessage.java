/*
 * Holds a caller-supplied JsonObject as the payload of a message of type DataType.CUSTOM. Its
 * Builder collects channel, tags, parent id and data for the private constructor; channelId and
 * data can be set only from inside the package, as EkoMessageCreator.custom does.
 */
package com.syvavia.ekosdk.messaging;

import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.gson.JsonObject;

public class CustomMessage extends Message {

    private final JsonObject data;

    private CustomMessage(String channelId, EkoTags tags, String parentId, JsonObject data) {
        super(channelId, tags, parentId);
        this.data = data;
    }

    public static class Builder {

        private String channelId;
        private EkoTags tags;
        private String parentId;
        private JsonObject data;

        Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder tags(EkoTags tags) {
            this.tags = tags;
            return this;
        }

        public Builder parentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        Builder data(JsonObject data) {
            this.data = data;
            return this;
        }

        public CustomMessage build() {
            return new CustomMessage(channelId, tags, parentId, data);
        }

    }

    /**
     * Returns the stored JsonObject itself rather than a copy, so later changes the caller makes
     * to that object appear in the message data.
     */
    @Override
    JsonObject getData() {
        return data;
    }

    @Override
    DataType getDataType() {
        return DataType.CUSTOM;
    }

}
