/*
 * Handles activity results for a MainActivity, choosing a branch by the mode fixed at
 * construction. Mode 0 resumes check-in on result code 39, or on a cancelled result when the
 * activity's isFromCheckIn flag is set. Mode 1 takes an OK result and writes its bitmap, taken
 * from the "data" extra or decoded from the returned URI, as "potrait.png" in the private
 * "imageDir" folder. Every other mode decodes a picked image URI, first through a real file path
 * and then from the content stream, and writes it to that same file. Failures are logged with
 * Timber rather than rethrown, so the caller never sees them.
 */
package app.callbacks4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.helpers.AppHelpers;
import com.lannotix.mobile.MainActivity;
import com.lannotix.util.RealPathUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

  /**
   * Only 0 and 1 have their own branches; any other value runs the picked-image branch at the end
   * of onActivityResult.
   */
  public final int mode;
  public final MainActivity activity;

  public ActivityResultHandler(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult activityResult) {
    {
      if (mode == 0) {
        {
          // Result code 39 resumes check-in from any caller, while a cancel only counts when the
          // activity came from check-in; for example, RESULT_CANCELED with isFromCheckIn false
          // falls through and nothing happens.
          if (activityResult.getResultCode() == 39 || (activityResult.getResultCode() == Activity.RESULT_CANCELED && activity.isFromCheckIn)) {
            {
              activity.showProgress();
              activity.continueCheckIn(true);
            }
            return;
          }
        }
        // Any other result in mode 0 is ignored, and returning here keeps it out of the later
        // branches.
        return;
      }
      if (mode == 1) {

        // Non-OK results in mode 1 are dropped; the return below stops them from reaching the
        // picked-image branch.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          // A returned URI selects the first path, where the URI is a fallback source; without
          // one, the bitmap can only come from the extras.
          if (activityResult.getData().getData() != null) {

            // When the result carries a URI, the bitmap is read from the "data" extra if present,
            // otherwise from that URI.
            Bitmap imageBitmap = activityResult.getData().getExtras() != null
                ? (Bitmap) activityResult.getData().getExtras().get("data") : null;
            if (imageBitmap == null) {
              try (InputStream in = activity.getContentResolver().openInputStream(activityResult.getData().getData())) {
                imageBitmap = BitmapFactory.decodeStream(in);
              } catch (IOException e) {
                Timber.e("MainActivity, registerActivityForResult(), IOException: %s", e.getMessage());
              }
              if (imageBitmap == null) {
                // When neither the extra nor the URI yields a bitmap, nothing is written and any
                // earlier file stays as it was.
                return;
              }
            }
            // Store the image in the app's private image folder
            ContextWrapper cw= new ContextWrapper(activity.getApplicationContext());
            File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);
            // The fixed file name means each new image replaces the previous one.
            File mypath = new File(dir, "potrait" + ".png");
            FileOutputStream fos = null;
            try {
              fos = new FileOutputStream(mypath);
              // PNG is lossless, so the quality value of 100 does not change the output.
              imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
              Timber.e("MainActivity, registerActivityForResult(), FileNotFoundException: %s", e.getMessage());
            } finally {
              try {
                fos.close();
              } catch (IOException e) {
                Timber.e("MainActivity, registerActivityForResult(), IOException: %s", e.getMessage());
              }
            }
          } else {
            // With no URI and no extras, nothing is saved.
            if (activityResult.getData().getExtras() != null) {
              Bitmap imageBitmap = (Bitmap) activityResult.getData().getExtras().get("data");
              // Store the image in the app's private image folder
              ContextWrapper cw= new ContextWrapper(activity.getApplicationContext());
              File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);
              File mypath = new File(dir, "potrait" + ".png");
              FileOutputStream fos = null;
              try {
                fos = new FileOutputStream(mypath);
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
              } catch (FileNotFoundException e) {
                Timber.e("MainActivity, registerActivityForResult(), FileNotFoundException: %s", e.getMessage());
              } finally {
                try {
                  fos.close();
                } catch (IOException e) {
                  Timber.e("MainActivity, registerActivityForResult(), IOException: %s", e.getMessage());
                }
              }
            }
          }
        }
        return;
      }
      // Only modes other than 0 and 1 reach this point; a null result Intent means nothing is
      // done.
      if (activityResult.getData() != null) {
        {
          InputStream imageStream = null;
          try {
            imageStream = activity.getContentResolver().openInputStream(activityResult.getData().getData());
            // The path-based decode runs first, and the stream opened above is read only when it
            // returns null.
            Bitmap selectedImage = activity.decodeFile(RealPathUtil.getRealPathFromURI_API19(activity, activityResult.getData().getData()));
            if (selectedImage == null) {
              selectedImage = BitmapFactory.decodeStream(imageStream);
            }
            if (selectedImage == null) {
              Timber.e("MainActivity, registerActivityForResult(), picked image could not be decoded");
              return;
            }

            // Save the picked image to file
            ContextWrapper cw= new ContextWrapper(activity.getApplicationContext());
            File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);

            File mypath = new File(dir, "potrait" + ".png");
            FileOutputStream fos = null;

            try {
              fos = new FileOutputStream(mypath);
              // This branch writes JPEG data at quality 90 under the same file name used by the
              // mode 1 branch.
              selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
              Timber.e("MainActivity, registerActivityForResult(), FileNotFoundException: "+e.getMessage());
            } finally {
              try {
                fos.close();
              } catch (IOException e) {
                Timber.e("MainActivity, registerActivityForResult(), IOException: "+e.getMessage());
              }
            }

          } catch (FileNotFoundException e) {
            // Catches a failed open of the content stream; errors writing the output file are
            // handled by the inner block.
            Timber.e("MainActivity, registerActivityForResult(), FileNotFoundException: "+e.getMessage());
          } finally {
            // The stream is closed on every exit path, including the early return, and stays null
            // when opening it failed.
            if (imageStream != null) {
              try {
                imageStream.close();
              } catch (IOException e) {
                Timber.e(AppHelpers.appendIOExceptionMessage(e, new StringBuilder("MainActivity, registerActivityForResult(), IOException: ")));
              }
            }
          }
        }
      }
    }
  }
}
