/*
 * Shows one passenger's boarding-pass QR code and lets the user share it as an image. onCreateView
 * sets the passenger name and scans the contactless QR list for the first entry whose passenger ID
 * matches, ignoring case. It passes that entry's URL to loadQrCode, which sizes the ImageView and
 * loads the image asynchronously. On a load error the view is hidden, and when no counter-check
 * names exist it is shown again as a tap-to-retry target. The share button renders the barcode
 * layout to a bitmap, saves it and passes the file to the share helper.
 */
package com.lannotix.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.JourneyBoardingPassDetailsModel;
import com.lannotix.model.newboardingpass.UrlList;
import com.lannotix.core.utils.ShareUtils;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;

import timber.log.Timber;

public class BPQRCodeDetailsFragment extends Fragment {

    /**
     * Set by newInstance; when it is null, onCreateView skips all data binding and screen tracking
     * but still wires the share button.
     */
    public JourneyBoardingPassDetailsModel journeyDetails;
    private String passengerId;
    private ImageView barcodeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Both values are stored in fields, not in the arguments.
     */
    public static BPQRCodeDetailsFragment newInstance(JourneyBoardingPassDetailsModel journeyModel, String passengerId) {
        BPQRCodeDetailsFragment fragment = new BPQRCodeDetailsFragment();
        fragment.journeyDetails = journeyModel;
        fragment.passengerId = passengerId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bp_qrcode_details, container, false);
        if (journeyDetails != null) {
            // hide the refresh button when the first passenger has no last name
            if(journeyDetails.getPassengerName() != null && !(journeyDetails.getPassengerName().size() == 0)
                    && TextUtils.isEmpty(journeyDetails.getPassengerName().get(0).getLastName()))
            {
                // Casting assumes the host is MainActivity; the guard skips the call when there is
                // no activity or it is finishing.
                if(getActivity() != null && !getActivity().isFinishing()) {
                    ((MainActivity) getActivity()).hideButton(R.id.right_button_refresh, true);
                }
            }
            TextView paxName = view.findViewById(R.id.guest_name);

            paxName.setText(journeyDetails.getPassengerNameById(passengerId));
            barcodeImage = view.findViewById(R.id.barcode_image);

            // Only the first matching entry is loaded because of the break. With no match, the
            // image view keeps its layout defaults.
            if (journeyDetails.getContactLessQRCode() != null) {
                for (UrlList barcodeURl : journeyDetails.getContactLessQRCode()) {
                    if (AppUtils.isNotEmpty(barcodeURl.getPassengerID()) && barcodeURl.getPassengerID().equalsIgnoreCase(passengerId)) {
                        // The dimension is already in pixels, and the int cast drops any fraction.
                        // The ImageView passed here is the same view stored in barcodeImage.
                        loadQrCode(barcodeURl.getUrl(), view.findViewById(R.id.barcode_image),
                                (int) getResources().getDimension(R.dimen.qrcode_expanded));
                        break;
                    }
                }
            }
            GTMHolder.trackScreen(getActivity(), "QR Boarding Pass");
        }

        ((LinearLayout) view.findViewById(R.id.share_btn_id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View shareButton) {
                // The layout is looked up when the button is tapped. drawToBitmap throws
                // IllegalStateException if that view has not been laid out yet.
                RelativeLayout relativeLayout = view.findViewById(R.id.barcode_image_layout);
                Bitmap bitmap = ViewKt.drawToBitmap(relativeLayout, Bitmap.Config.ARGB_8888);
                // The bitmap is saved under the name "share.png" and the saved result goes to
                // shareImage; the last two arguments are passed as null.
                ShareUtils.Companion.shareImage(getActivity(), ShareUtils.Companion.saveImage(getActivity(), bitmap, "share.png"), null, null);
            }
        });
        return view;
    }

    /**
     * A null imageUrl throws at the length call below; the catch only logs it, so the view is left
     * unchanged.
     */
    public final void loadQrCode(final String imageUrl, final ImageView imageView, final int qrHeight) {
        try {
            Timber.d("Url Code = " + imageUrl);
            Timber.d("Url Code length = " + imageUrl.length());
            RelativeLayout.LayoutParams layoutParams = null;

            // The URL value "0" collapses the view to zero height, and any other value gets
            // qrHeight. For example, "0" gives a height of 0 while a real URL gives the full
            // expanded dimension.
            if (imageUrl.equalsIgnoreCase("0"))
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            else
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, qrHeight);

            imageView.setLayoutParams(layoutParams);
            // The listener methods run later, outside this try block, so exceptions thrown inside
            // them are not caught by the catch below.
            ImageViewExtKt.loadImage(imageUrl, imageView, new ImageListener() {
                @Override
                public void onImageReady() {
                    LogHelper.log("DownloadImage -> onSuccess");
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onImageError() {
                    LogHelper.log("DownloadImage -> onError");
                    imageView.setVisibility(View.GONE);
                    StringBuilder namesBuilder = new StringBuilder();
                    String passengerNames;
                    // Names are joined with ", " and no separator follows the last one, so ["A B",
                    // "C D"] becomes "A B, C D".
                    if (journeyDetails != null && journeyDetails.getPassengerNameCounterCheck().size() != 0
                            && journeyDetails.getPassengerName() != null) {
                        for (int i = 0; i < journeyDetails.getPassengerNameCounterCheck().size(); i++) {
                            namesBuilder.append(journeyDetails.getPassengerNameCounterCheck().get(i)
                                    .getFullName());
                            if (i != journeyDetails.getPassengerNameCounterCheck().size() - 1) {
                                namesBuilder.append(", ");
                            }
                        }
                        passengerNames = namesBuilder.toString();
                    } else {
                        passengerNames = "";
                    }
                    // When called from onCreateView, imageView and barcodeImage are the same view.
                    // It was just hidden, and it is shown again only when the joined names are
                    // empty, which makes it the tap target for a retry.
                    barcodeImage.setVisibility(TextUtils.isEmpty(passengerNames) ? View.VISIBLE : View.GONE);
                    barcodeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            LogHelper.log("DownloadImage -> onError -> OnClick()");
                            barcodeImage.setVisibility(View.GONE);
                            // The retry sizes and loads the same URL again; if that load also
                            // fails, the error path sets the listener once more.
                            loadQrCode(imageUrl, imageView, qrHeight);
                        }
                    });
                }
            });
        } catch (Exception exception) {
            Timber.e("BoardingPassDetailsFragmentTab, DownloadImage(String, ImageView, int), Exception: " + exception.getMessage());
        }
    }
}
