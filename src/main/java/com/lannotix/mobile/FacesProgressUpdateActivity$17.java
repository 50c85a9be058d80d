/*
 * Completion callback for DocumentReader initialization. On success it sets several reader and
 * customization flags, a scenario name and a date format, and then starts the reader with the
 * activity's regulaCompletion. On failure it toasts the error text.
 */
package com.lannotix.mobile;

import android.widget.Toast;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.ParamsCustomization;

class FacesProgressUpdateActivity$17 implements DocumentReader.DocumentReaderInitCompletion {
    final FacesProgressUpdateActivity activity;

    FacesProgressUpdateActivity$17(FacesProgressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ı(boolean success, String error) {
        if (success) {
            DocumentReader.ı();
            DocumentReader.ι().ɨ = true;
            ParamsCustomization.і();
            DocumentReader.ı();
            DocumentReader.ι().ȷ = true;
            ParamsCustomization.і();
            DocumentReader.ı();
            DocumentReader.Ι().ı = true;
            DocumentReader.ı();
            DocumentReader.ɩ().ɩ = "LocateVisual_And_MrzOrOcr";
            DocumentReader.ı();
            DocumentReader.ɩ().ı = "dd/MM/yyyy";
            // This call comes last, so every setting above is already applied when
            // regulaCompletion is handed over.
            DocumentReader.ı().ι(this.activity.regulaCompletion);
        } else {
            // The error is concatenated as given, so a null error shows as "null".
            Toast.makeText(this.activity, "Init failed: " + error, Toast.LENGTH_SHORT).show();
        }
    }
}
