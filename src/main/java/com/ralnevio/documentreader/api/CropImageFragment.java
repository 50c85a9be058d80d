/*
 * Shows the captured document image under a four-corner polygon that the user can adjust to choose
 * a crop area. onCreateView loads the bitmap from the reader's current results. When no document
 * position exists yet, it stores a default one inset 20% from each edge. After a 300 ms delay,
 * onViewCreated measures the image view, converts the stored position into view-scale points and
 * hands them to polygonView. The host then reads the chosen corners through getCroppedPoints.
 */
package com.ralnevio.documentreader.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.internal.utils.DocReaderBitmap;
import com.ralnevio.documentreader.api.internal.utils.crop.PolygonView;
import com.ralnevio.documentreader.api.results.Coordinate;
import com.ralnevio.documentreader.api.results.ElementPosition;

import java.util.HashMap;
import java.util.Map;

public class CropImageFragment extends Fragment {
    public ImageView imageView;
    public PolygonView polygonView;
    public ProgressBar progressBar;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap originalBitmap;
    /**
     * Ratio of bitmap pixels to image view pixels; it stays 1 until the delayed setup in
     * onViewCreated measures the view, and positionToPoints divides by it.
     */
    public float scaleX = 1, scaleY = 1;

    /**
     * Returns the polygon corners only when there are exactly four; otherwise it shows an error
     * dialog on the hosting activity and returns null, so callers must check for null before
     * cropping.
     */
    public Map<Integer, PointF> getCroppedPoints() {
        Map<Integer, PointF> points = polygonView.getPoints();
        if (points != null && points.size() == 4) {
            return points;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.strOK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.strError);
        builder.setMessage("Can't crop the image, change the points");
        builder.show();
        return null;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /**
     * Converts a position in bitmap pixels to polygon points by dividing each x by scaleX and each
     * y by scaleY; for a 1000 px wide bitmap shown 500 px wide, scaleX is 2 and a corner at x=200
     * becomes 100. Keys are 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom.
     */
    public final HashMap<Integer, PointF> positionToPoints(ElementPosition position) {
        float
                leftTopX = position.leftTop.x / scaleX, rightTopX = position.rightTop.x / scaleX,
                leftBottomX = position.leftBottom.x / scaleX, rightBottomX = position.rightBottom.x / scaleX,
                leftTopY = position.leftTop.y, rightTopY = position.rightTop.y / scaleY,
                leftBottomY = position.leftBottom.y / scaleY, rightBottomY = position.rightBottom.y / scaleY;

        HashMap<Integer, PointF>  points = new HashMap<>();

        // leftTopY is divided by scaleY here instead of in its declaration, so all eight
        // coordinates are scaled the same way.
        points.put(0, new PointF(leftTopX, leftTopY / scaleY));
        points.put(1, new PointF(rightTopX, rightTopY));
        points.put(2, new PointF(leftBottomX, leftBottomY));
        points.put(3, new PointF(rightBottomX, rightBottomY));

        return points;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_image_fragment, null);
        imageView = view.findViewById(R.id.sourceImageView);
        polygonView = view.findViewById(R.id.polygonView);
        progressBar = view.findViewById(R.id.progressBar);

        // Loads the source image from the singleton's current results; when the field or its
        // bitmap is missing, the view is returned empty and the delayed setup later stops at its
        // null check.
        DocReaderBitmap docReaderBitmap =
                DocumentReader.Instance().results.getGraphicFieldByType(207,
                        1, 0, 6);
        if (docReaderBitmap != null) {
            originalBitmap = docReaderBitmap.getBitmap();
            if (originalBitmap != null) {
                // With no detected position, a default rectangle inset 20% on each side is stored
                // in the shared results so the delayed setup finds one; a 1000x800 bitmap gives
                // corners (200,160), (800,160), (200,640) and (800,640).
                if (DocumentReader.Instance().results.documentTypes.size() == 0) {
                    ElementPosition position = new ElementPosition();
                    position.leftTop = new Coordinate(
                            (int)(originalBitmap.getWidth() * 0.2), (int) (originalBitmap.getHeight() * 0.2));
                    position.leftBottom = new Coordinate(
                            (int)(originalBitmap.getWidth() * 0.2), originalBitmap.getHeight() - (int) (originalBitmap.getHeight() * 0.2));
                    position.rightTop = new Coordinate(
                            originalBitmap.getWidth() - (int) (originalBitmap.getWidth() * 0.2),
                            (int) (originalBitmap.getHeight() * 0.2));
                    position.rightBottom = new Coordinate(
                            originalBitmap.getWidth() - (int) (originalBitmap.getWidth() * 0.2),
                            originalBitmap.getHeight() - (int) (originalBitmap.getHeight() * 0.2));

                    DocumentReader.Instance().results.documentTypes.add(position);
                }
                imageView.setImageBitmap(originalBitmap);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending delayed setup so it cannot touch views of a destroyed layout; the
        // handler is then nulled and rebuilt by onViewCreated if the view is created again.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        // The 300 ms delay gives layout time to measure imageView, because the scale factors below
        // divide by its width and height.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);

                // The fragment may have been detached during the delay, and without a bitmap there
                // is nothing to outline.
                if (getContext() == null || originalBitmap == null) return;

                scaleX = (float) originalBitmap.getWidth() / imageView.getWidth();
                scaleY = (float) originalBitmap.getHeight() / imageView.getHeight();

                HashMap<Integer, PointF> pointFHashMap = null;

                // A NullPointerException from missing position data is only logged and leaves the
                // map null, which sends the code into the full-image fallback below.
                try {
                    if (DocumentReader.Instance().results.documentTypes.size() > 0) {
                        ElementPosition position = DocumentReader.Instance().results.documentTypes.get(0);
                        pointFHashMap = positionToPoints(position);
                    }
                } catch (NullPointerException ex) {
                    RegulaLog.e(ex);
                }

                // When the stored position gives no valid shape, including a null map, the polygon
                // falls back to the four corners of the whole bitmap in the same key order.
                if (!polygonView.isValidShape(pointFHashMap)) {
                    pointFHashMap = new HashMap<>();
                    pointFHashMap.put(0, new PointF(0, 0));
                    pointFHashMap.put(1, new PointF(originalBitmap.getWidth(), 0));
                    pointFHashMap.put(2, new PointF(0, originalBitmap.getHeight()));
                    pointFHashMap.put(3, new PointF(originalBitmap.getWidth(), originalBitmap.getHeight()));
                }

                polygonView.setScale(scaleX, scaleY);
                polygonView.setPoints(pointFHashMap);
                polygonView.setVisibility(View.VISIBLE);

                // The polygon view is sized to the image view plus crop_padding on every side and
                // centred, so handles at the image edges stay inside it.
                int padding = (int) getResources().getDimension(R.dimen.crop_padding);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageView.getWidth() + 2 * padding, imageView.getHeight() + 2 * padding);
                layoutParams.gravity = Gravity.CENTER;

                polygonView.setLayoutParams(layoutParams);
            }
        }, 300);
    }
}
