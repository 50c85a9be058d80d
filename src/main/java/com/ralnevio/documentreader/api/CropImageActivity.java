/*
 * Screen where the user sets the four corners of an image in CropImageFragment and then recognizes
 * the image with them. The crop button writes the corners into the reader's shared
 * processParams().elementPosition and runs recognizeImage on a copy of the bitmap. On completion
 * it clears elementPosition again, forwards the result to the client and finishes. Back and close
 * both report action 3, which ends the session.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevio.common.CommonBaseActivity;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import com.ralnevio.documentreader.api.results.Coordinate;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.ElementPosition;

import java.util.Map;

public class CropImageActivity extends com.ralnevio.common.CommonBaseActivity {

    public CropImageFragment cropFragment;
    public View loadingView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DocumentReader.Instance().notifyClient(3, null);
    }

    /**
     * Sends action to {@link IDocumentReaderCompletion}
     * @param view 'close' button View
     */
    public void onCloseButtonClicked (View view) {
        DocumentReader.Instance().notifyClientAndFinishActivity(CropImageActivity.this, 3, null);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_image_activity);

        loadingView = findViewById(R.id.loadingLt);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ProxyParamsCustomization.resolveActivityIndicatorColor(this), PorterDuff.Mode.SRC_ATOP);

        int activityIndicatorSize = ProxyParamsCustomization.resolveActivityIndicatorSize(this);
        // The layout size is overridden only for a positive value; otherwise the layout's own size
        // is kept.
        if (activityIndicatorSize > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams.width = activityIndicatorSize;
            layoutParams.height = activityIndicatorSize;

            progressBar.setLayoutParams(layoutParams);
        }

        String TAG = "cropFragmentTag";
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated the fragment is found again by its tag, so it is not
        // added a second time.
        cropFragment = (CropImageFragment) fm.findFragmentByTag(TAG);
        if (cropFragment == null) {
            cropFragment = new CropImageFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, cropFragment, TAG);
            ft.commit();
        }
    }

    public void onCropButtonClicked(View view) {
        final Map<Integer, PointF> edgings = cropFragment.getCroppedPoints();

        // Without corner points or an image, nothing happens and the loading view stays hidden.
        if (edgings == null || cropFragment.getOriginalBitmap() == null) {
            return;
        }

        loadingView.setVisibility(View.VISIBLE);

        Bitmap bmp = cropFragment.getOriginalBitmap();
        ImageInputParam imageInputParam = new ImageInputParam(bmp.getWidth(), bmp.getHeight(), 254);
        imageInputParam.rotation = 0;
        DocumentReader.Instance().startNewSession();

        ElementPosition elementPosition = new ElementPosition();
        elementPosition.leftTop = new Coordinate();
        elementPosition.leftBottom = new Coordinate();
        elementPosition.rightTop = new Coordinate();
        elementPosition.rightBottom = new Coordinate();
        // Map keys 0 to 3 hold leftTop, rightTop, leftBottom and rightBottom. Each coordinate is
        // truncated to an int, for example 12.7 becomes 12.
        elementPosition.leftTop.x = (int) edgings.get(0).x;
        elementPosition.leftTop.y = (int) edgings.get(0).y;
        elementPosition.rightTop.x = (int) edgings.get(1).x;
        elementPosition.rightTop.y = (int) edgings.get(1).y;
        elementPosition.leftBottom.x = (int) edgings.get(2).x;
        elementPosition.leftBottom.y = (int) edgings.get(2).y;
        elementPosition.rightBottom.x = (int) edgings.get(3).x;
        elementPosition.rightBottom.y = (int) edgings.get(3).y;
        // elementPosition is shared reader state, so it is set only for this recognition and
        // cleared in the completion.
        DocumentReader.Instance().processParams().elementPosition = elementPosition;
        // A copy with the same config and mutability is passed, so recognition does not work on
        // the fragment's own bitmap.
        Bitmap bitmap = cropFragment.getOriginalBitmap()
                .copy(cropFragment.getOriginalBitmap().getConfig(), cropFragment.getOriginalBitmap().isMutable());
        DocumentReader.Instance().recognizeImage(bitmap, imageInputParam, new IDocumentReaderCompletion() {
            @Override
            public void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error) {
                CropImageActivity.this.loadingView.setVisibility(View.GONE);

                DocumentReader.Instance().processParams().elementPosition = null;
                DocumentReader.Instance().notifyClientAndFinishActivity(CropImageActivity.this, action, results, error);
            }
        });
    }
}
