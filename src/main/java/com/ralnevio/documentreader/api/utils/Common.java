/*
 * Static helpers with no shared state. One decodes image bytes into a bitmap downsampled toward a
 * requested size, one moves a rectangle from a child view's coordinates into a parent view's, and
 * one stores a value in a JSONObject as either a nested object or a plain string.
 */
package com.ralnevio.documentreader.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class Common {

    /**
     * Uses two passes over the same bytes: the first reads only the dimensions, and the second
     * decodes with the sample size chosen from them. source must be non-null. The result may be
     * null if BitmapFactory cannot decode the bytes.
     */
    public static Bitmap decodeSampledBitmap(byte[] source, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // decode with setting InJustDecodeBounds to true
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(source, 0, source.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // decode with inSampleSize
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(source, 0, source.length, options);
    }

    /**
     * Returns the largest power of two for which half the image still exceeds the request on both
     * sides. For a 4000x3000 image and a 500x500 request, the halves are 2000x1500. The loop goes
     * 1, 2, 4 and stops when 2000/4 = 500 is no longer above 500. It returns 4, giving a 1000x750
     * bitmap.
     */
    private static int calculateInSampleSize(BitmapFactory.Options inOptions, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int imgHeight = inOptions.outHeight;
        final int imgWidth = inOptions.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size keeps a sample size of 1.
        if (imgHeight > reqHeight || imgWidth > reqWidth) {
            final int halfHeight = imgHeight / 2;
            final int halfWidth = imgWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Screen positions are compared, so the two views need not be direct parent and child, but
     * both must already be laid out. With toSwap, offsetY is the gap between the two bottom edges.
     * For a parent at y 0 with height 1000 and a child at y 100 with height 600, offsetY is 100
     * normally and 300 swapped.
     */
    public static Rect getRelativeRect(Rect rect, View childView, View parentView, boolean toSwap) {
        int[] childCoordinates = new int[2];
        int[] parentCoordinates = new int[2];

        childView.getLocationOnScreen(childCoordinates);
        parentView.getLocationOnScreen(parentCoordinates);

        int offsetX = childCoordinates[0] - parentCoordinates[0];
        int offsetY = childCoordinates[1] - parentCoordinates[1];
        if (toSwap)
            offsetY = parentCoordinates[1] + parentView.getMeasuredHeight() - (childCoordinates[1] + childView.getMeasuredHeight());

        return new Rect(rect.left + offsetX, rect.top + offsetY, rect.right + offsetX, rect.bottom + offsetY);
    }

    /**
     * Only text starting with "{" is parsed as an object, so array text is stored as a string. A
     * null value or malformed object text throws, is caught, and leaves json without the key.
     */
    public static void putJsonOrString(JSONObject json, String name, String jsonOrString) {
        try {
            if (jsonOrString.startsWith("{")) {
                json.put(name, new JSONObject(jsonOrString));
            } else {
                json.put(name, jsonOrString);
            }
        } catch (Exception e) {
            RegulaLog.logError();
        }
    }
}
