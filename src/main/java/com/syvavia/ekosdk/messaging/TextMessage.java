/*
 * A plain-text message: the builder collects channel, tags, parent id and text, and build() hands
 * them to the private constructor. getData() wraps the text in a JSON object whose only key is the
 * TEXT type string, which send() uses for both the preview and the request.
 */
package com.syvavia.ekosdk.messaging;

import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.gson.JsonObject;

public class TextMessage extends Message {

    private final String text;

    private TextMessage(String channelId, EkoTags tags, String parentId, String text) {
        super(channelId, tags, parentId);
        this.text = text;
    }

    private String getText() {
        return text;
    }

    @Override
    DataType getDataType() {
        return DataType.TEXT;
    }

    @Override
    JsonObject getData() {
        final JsonObject data = new JsonObject();
        // For text "hi" this yields {"text":"hi"}; a new object is built on every call.
        data.addProperty(getDataType().getType(), getText());
        return data;
    }

    public static class Builder {

        private String channelId;
        private EkoTags tags;
        private String parentId;
        private String text;

        /**
         * channelId and text have package-only setters, so outside callers can set just tags and
         * parentId; build() checks nothing for null.
         */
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

        Builder text(String text) {
            this.text = text;
            return this;
        }

        public TextMessage build() {
            return new TextMessage(channelId, tags, parentId, text);
        }
    }
}
