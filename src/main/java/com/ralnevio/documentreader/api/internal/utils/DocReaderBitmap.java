/*
 * Holds an image as encoded bytes in data and decodes it on demand. The first decode is cached in
 * cachedBitmap, and later format-specific requests re-encode that cached bitmap instead of reading
 * data.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;

public abstract class DocReaderBitmap {
    public Bitmap cachedBitmap;

    @SuppressWarnings("unused")
    @Keep
    protected byte[] data;

    /**
     * Decodes once and keeps the result; later changes to data are not seen while cachedBitmap is
     * set.
     */
    public Bitmap getBitmap() {
        if (cachedBitmap == null) {
            cachedBitmap = getBitmap(Bitmap.CompressFormat.JPEG, 100);
        }
        return cachedBitmap;
    }

    /**
     * Each call returns a new bitmap. With no cached bitmap, format and quality are ignored and
     * data is decoded directly; null is returned when data is null or empty.
     */
    public Bitmap getBitmap(Bitmap.CompressFormat format, int quality) {
        if (cachedBitmap != null) {
            // Re-encode the cached bitmap with the requested format and quality
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            cachedBitmap.compress(format, quality, stream);
            byte[] bytes = stream.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        byte[] data = this.data;
        if (data != null && data.length > 0) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

}
