/*
 * Image payload adding dimensions and a full-size flag to the file fields, with download addresses
 * that pick a size variant.
 */
package com.syvavia.ekosdk.messaging.data;

import com.google.gson.annotations.SerializedName;

public class ImageData extends FileData {

    @SerializedName("isFull")
    boolean isFull;

    @SerializedName("width")
    int width;

    @SerializedName("height")
    int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String getUrl() {
        // With no size given, the MEDIUM variant is requested.
        return getUrl(Size.MEDIUM);
    }

    public String getUrl(Size size) {
        // The size goes in as a query value after the message id path.
        return String.format("%sapi/v1/messages/%s/images?size=%s", "https://api.messaging.example/", getMessageId(), size.getApiString());
    }

    public enum Size {
        SMALL,
        MEDIUM,
        LARGE,
        FULL;

        /**
         * The query value is the lowercased constant name, so LARGE gives "large".
         */
        public final String getApiString() {
            return name().toLowerCase();
        }
    }

}
