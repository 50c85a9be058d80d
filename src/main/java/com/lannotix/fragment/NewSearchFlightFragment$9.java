/*
 * Click handler for the search camera button. Without camera permission it asks for it with
 * request code 17, which the fragment's onRequestPermissionsResult matches to start the scanner
 * once permission is granted. With permission already granted it starts the scanner directly, then
 * records the tap for analytics and crash logs.
 */
package com.lannotix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.holder.GTMHolder;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;

public class NewSearchFlightFragment$9 implements View.OnClickListener {
    final NewSearchFlightFragment fragment;

    public NewSearchFlightFragment$9(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The rationale result is discarded, so the permission request always follows.
            ActivityCompat.shouldShowRequestPermissionRationale(this.fragment.getActivity(), Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this.fragment.getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    17);
        } else {
            ZxingOrient zxinginstance = new ZxingOrient(this.fragment.getActivity());
            // These two settings are the same as the ones onRequestPermissionsResult applies
            // before it starts the scanner.
            zxinginstance.ı = Boolean.FALSE;
            zxinginstance.ǃ = false;
            zxinginstance.Ι(Barcode.Ι);
            // Analytics and the crash key are recorded only on this direct path, not when the
            // scanner starts after a permission grant.
            GTMHolder.pushEvent(this.fragment.getActivity(), "QR Code Camera", "tap", "");
            CrashlyticsHolder.setStringKey("Button Name", "Search Camera button");
        }
    }
}
