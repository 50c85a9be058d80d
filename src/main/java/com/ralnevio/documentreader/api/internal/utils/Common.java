/*
 * Static helpers that share no state: raw pixel extraction from a bitmap, shifting a rectangle
 * between two views' screen coordinates, recursive and single-file deletion, copy-then-delete file
 * moves, byte array joining, PNG-to-Base64 encoding and big-endian encoding of a long. The class
 * is abstract and holds only static methods, so callers use it without an instance.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class Common {
    /**
     * Returns null for a null bitmap. Otherwise it returns an array sized by getByteCount and
     * filled by copyPixelsToBuffer, which holds four bytes per pixel for ARGB_8888: a 100 x 100
     * bitmap gives 40000 bytes.
     */
    public static byte[] convertBitmapToByteBuffer(Bitmap bitmap) throws OutOfMemoryError, Exception {
        byte[] result = null;

        if(bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();

            // Any other config, including a null one, is copied to ARGB_8888 first, so every input
            // yields the same byte layout; the caller's bitmap is left unchanged.
            if(config != Bitmap.Config.ARGB_8888 ) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }

            ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(byteBuffer);

            result = byteBuffer.array();
        }

        return result;
    }

    /**
     * Convert Rect from one view coordinates to Rect from another view coordinates
     * @param inputRect input rect
     * @param inputView rectangle in the coord system of which input rect should be converted to
     * @param outputView rectangle in the coord system into which input rect should be converted to
     * @return rect converted to outputView coordinate system
     */
    public static Rect convertRect(Rect inputRect, View inputView, View outputView, boolean inverted) {
        // The rect moves by the difference of the two views' screen positions. For example, an
        // input view at (100, 200) and an output view at (40, 50) give a shift of (60, 150), so
        // (0, 0, 10, 10) becomes (60, 150, 70, 160).
        int[] viewCoord = new int[2];
        int[] centerCoord = new int[2];

        inputView.getLocationOnScreen(viewCoord);
        outputView.getLocationOnScreen(centerCoord);

        int shiftX = viewCoord[0] - centerCoord[0];
        int shiftY = viewCoord[1] - centerCoord[1];

        // When inverted, the vertical shift is measured between the bottom edges instead: output
        // bottom minus input bottom, using measured heights. The horizontal shift is unchanged.
        if(inverted){
            shiftY = (centerCoord[1] + outputView.getMeasuredHeight()) - (viewCoord[1] + inputView.getMeasuredHeight());
        }

        return new Rect(inputRect.left + shiftX, inputRect.top + shiftY, inputRect.right + shiftX, inputRect.bottom + shiftY);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Failures on
     * individual children are ignored, and the result reports only whether the top path itself was
     * deleted.
     */
    public static boolean deleteDirectory(String path)
    {
        File folder = new File(path);
        if (folder.exists())
        {
            File[] files = folder.listFiles();
            if (files != null)
            {
                for (int i = 0; i < files.length; i++)
                {
                    if (files[i].isDirectory())
                    {
                        deleteDirectory(files[i].getPath());
                    }
                    else
                    {
                        files[i].delete();
                    }
                }
            }
        }
        return(folder.delete());
    }

    /**
     * Returns true when nothing exists at the path, otherwise the result of delete. Any exception
     * is logged and rethrown unchanged.
     */
    public static boolean deleteFile(String path){
        boolean result;
        try {
            File file = new File(path);
            result = true;

            if ( file.exists() ) {
                result = file.delete();
            }
        } catch (Exception e) {
            RegulaLog.d(e);
            throw e;
        }

        return result;
    }

    /**
     * Copies the bytes in 1 KB blocks, then deletes the source. Errors are logged and swallowed,
     * so the caller gets no signal of failure.
     */
    public static void moveFile(String inputPath, String inputFile, String outputPath) {
        try {
            File dir = new File(outputPath);
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            // A missing trailing slash is appended, so "/data/in" becomes "/data/in/". An empty
            // path stays empty, because lastIndexOf returns -1, which equals length - 1.
            if( inputPath.lastIndexOf("/") != inputPath.length() -1) inputPath += "/";
            if( outputPath.lastIndexOf("/") != outputPath.length() -1) outputPath += "/";

            try (InputStream in = new FileInputStream( inputPath + inputFile );
                 OutputStream out = new FileOutputStream( outputPath + inputFile )) {

                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write( buffer, 0, read );
                }

                out.flush();
            }


            // Reached only after both streams have closed. If the copy throws, this step is
            // skipped and the source stays in place.
            new File( inputPath + inputFile ).delete();
        } catch(Exception e) {
            RegulaLog.e(e.getMessage());
        }
    }

    /**
     * Returns the bytes of a followed by those of b in a new array. The catch exists because
     * write(byte[]) declares IOException.
     */
    public static byte[] concatenateByteArrays(byte[] a, byte[] b) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();

        try {
            raw.write( a );
            raw.write( b );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return raw.toByteArray();
    }

    /**
     * Encodes as lossless PNG, where the quality value has no effect, then Base64 without padding
     * or line breaks. Returns null if anything throws, including for a null bitmap.
     */
    public static String toBase64(Bitmap bitmap , OnlineProcessingConfig config) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        int quality = 100;

        String result = null;

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            bitmap.compress( format, quality, bos );

            byte[] data = bos.toByteArray();
            int flags = Base64.NO_PADDING | Base64.NO_WRAP;

            result = Base64.encodeToString( data, flags );
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        return result;
    }

    public static byte[] longToByteArray(long value)
    {
        /*
        long is 8 bytes in java
        here we will create byte array with length 8 and place all bytes of long value in it
        */

        byte[] array = new byte[8];
        // Big-endian order, most significant byte first: 258 gives 0,0,0,0,0,0,1,2, and -1 gives
        // eight 0xFF bytes.
        array[0] = (byte)((value >> 56) & 0xFF);
        array[1] = (byte)((value >> 48) & 0xFF);
        array[2] = (byte)((value >> 40) & 0xFF);
        array[3] = (byte)((value >> 32) & 0xFF);
        array[4] = (byte)((value >> 24) & 0xFF);
        array[5] = (byte)((value >> 16) & 0xFF);
        array[6] = (byte)((value >> 8) & 0xFF);
        array[7] = (byte)((value >> 0) & 0xFF);

        return array;
    }
}
