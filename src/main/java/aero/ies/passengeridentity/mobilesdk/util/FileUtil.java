package aero.ies.passengeridentity.mobilesdk.util;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.log.Logger;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * This class is a convenience class for performing file related operations
 */
public class FileUtil {

//region Image Methods
    /**
     * Saves the supplied image to the storage directory on the device.
     * @param context The application context
     * @param fileName The filename that the image should be saved to (saved as JPEG)
     * @param image the image to be saved
     * @return The saved file
     */
    public synchronized static File saveImage(Context context, String fileName, Bitmap image) {
        // An existing file with this name is overwritten, because the stream opens with append set
        // to false.
        File fileOutput = new File(FileUtil.getImageDirectory(context), fileName);

        // write to file
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(fileOutput, false);
            // The quality comes from a resource integer and must lie in 0..100, as Bitmap.compress
            // requires.
            image.compress(Bitmap.CompressFormat.JPEG, context.getResources().getInteger(R.integer.mobile_sdk_image_compression_rate), output);
        } catch (IOException e) {
            Logger.error("IOException occurred while saving image to storage!", String.format(Locale.getDefault(), "Filename: %s", fileName), e);
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Logger.error("IOException occurred while trying to close output!", String.format(Locale.getDefault(), "Filename: %s", fileName), e);
            }
        }

        // The File is returned even when writing failed. Only the log shows the failure.
        return fileOutput;
    }

    /**
     * Deletes all images from the storage directory
     * @param context A valid context
     * @return true/false - was the files successfully deleted
     */
    public synchronized static boolean deleteAllImages(Context context) {

        String lastFileName = "";
        try {
            // listFiles can return null. The loop then throws NullPointerException, which the
            // catch turns into false.
            File[] files = FileUtil.getImageDirectory(context).listFiles();
            for (File file : files) {
                lastFileName = file.getName();
                if (file.exists()) {
                    if (!file.delete()) {
                        Logger.warning("Could not delete image from storage!", String.format(Locale.getDefault(), "FileName: %s; Path: %s", lastFileName, file.getAbsolutePath()));
                    }
                }
            }

            // Returns true even if some files could not be deleted. Those failures are only logged
            // as warnings.
            return true;
        }
        catch (Exception e) {
            Logger.error("IOException occurred while deleting image from storage!", String.format(Locale.getDefault(), "FileName: %s", lastFileName), e);
            return false;
        }
    }

    /**
     * Deletes the specified file from the storage directory
     * @param context A valid application context
     * @param fileName The name of the file
     * @return true/false - was the file successfully deleted
     */
    public synchronized static boolean deleteFile(Context context, String fileName) {

        try {
            File file = new File(getImageDirectory(context), fileName);
            // A file that doesn't exist counts as deleted and returns true.
            if (file.exists()) {
                if (!file.delete()) {
                    Logger.warning("Could not delete file from storage!", String.format(Locale.getDefault(), "FileName: %s; Path: %s", fileName, file.getAbsolutePath()));
                    return false;
                }
            }

            return true;
        }
        catch (Exception e) {
            Logger.error("IOException occurred while deleting file from storage!", String.format(Locale.getDefault(), "FileName: %s", fileName), e);
            return false;
        }
    }

    /**
     * Returns the specified file's content in a byte array
     * @param context valid app context
     * @param fileName name of the file to read
     * @return the specified file's content in a byte array
     */
    public synchronized static byte[] readFileBytes(Context context, String fileName) {

        // create file with file path
        File file = new File(getImageDirectory(context), fileName);

        // create byte array to store file contents
        byte[] bytes = new byte[(int) file.length()];

        // get the stream
        InputStream stream;
        try {
            stream = new FileInputStream(file);
            stream.read(bytes);
            stream.close();
        }
        catch (Exception e) {
            Logger.error("Exception occurred while loading file from storage!", String.format("FileName: %s", fileName), e);
            return null;
        }

        return bytes;
    }

    /**
     * Converts the supplied image bitmap into a byte array
     * @param image image bitmap to be converted
     * @param format the format required for the byte content
     * @return A byte array representing the supplied image (null on failure)
     */
    public synchronized static byte[] bitmapToBytes(Bitmap image, Bitmap.CompressFormat format) {

        byte[] bytes;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is maximum for lossy formats. PNG ignores the quality value.
            image.compress(format, 100, stream);
            bytes = stream.toByteArray();
        }
        catch (Exception e) {
            Logger.error("Exception occurred while converting bitmap to bytes array!", null, e);
            return null;
        }

        return bytes;
    }
//endregion

//region Directory Methods

    /**
     * Gets the directory where all images should be saved on the device
     * @param context Any valid app context
     * @return The directory where all images should be saved on the device
     */
    public synchronized static File getImageDirectory(Context context) {

        // The path is fixed under the app's internal files directory, for example
        // <filesDir>/IES/MobileSDK/Images. Files there are removed with the app's data.
        String path = String.format("%1$s%2$sIES/MobileSDK/Images", context.getFilesDir().getAbsolutePath(), File.separator);
        File folder = new File(path);

        // folder does not yet exist, create
        if (!folder.exists()) {
            // Every other FileUtil method relies on this call to create the folder on first use.
            // The mkdirs result is not checked.
            folder.mkdirs();
        }
        
        return folder;
    }
//endregion
}
