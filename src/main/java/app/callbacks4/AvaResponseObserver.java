/*
 * Reacts to AVA responses emitted from the activity's avaDataViewModel and opens the AVA chat once
 * a result settles. On success it passes the response ciphertext, or an empty string when none is
 * set, along with the source and entry point; on error it opens the chat with all three empty.
 * Both outcomes hide progress, record a hamburger "ava" tap when no source was given, and then
 * remove the activity's observers from the response. Null resources and any other status are
 * ignored.
 */
package app.callbacks4;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse;
import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.mobile.MainActivity;
import com.lannotix.util.AppUtils;

import timber.log.Timber;

public final class AvaResponseObserver implements Observer<Resource<AVAEncryptedAPIResponse>> {

  public final MainActivity activity;
  public final String source;
  public final String entryPoint;

  public AvaResponseObserver(MainActivity activity, String source, String entryPoint) {
    this.activity = activity;
    this.source = source;
    this.entryPoint = entryPoint;
  }

  @Override
  public final void onChanged(Resource<AVAEncryptedAPIResponse> avaResponse) {
    {
      if (avaResponse != null) {
        AnalyticsWrapper analyticsWrapper = activity.analyticsWrapper;
        if (avaResponse.getStatus() == Resource.Status.SUCCESS) {
          activity.hideProgress();
          String cipherText = "";
          Timber.d("AVA Resource.Status.SUCCESS ChiperTExt: %s", cipherText);
          AVAEncryptedAPIResponse avaEncryptedAPIResponse = avaResponse.getData();
          if (avaEncryptedAPIResponse != null) {
            // The ciphertext is kept only when CoreExtensionsKt.isSet accepts it; otherwise it
            // stays as an empty string.
            cipherText =
                CoreExtensionsKt.isSet(avaEncryptedAPIResponse.getCiphertext()) ? avaEncryptedAPIResponse.getCiphertext() : "";
          }
          // TextUtils.isEmpty is true for both null and "", so either kind of missing source
          // counts as a hamburger-menu launch.
          if (TextUtils.isEmpty(source)) {
            analyticsWrapper.trackHamburgerButtonTap("ava");
          }
          AppUtils.INSTANCE.openAVAChat(activity, cipherText, source, entryPoint);
          // Removing every observer tied to the activity stops a later emission from opening the
          // chat again.
          activity.avaDataViewModel.getAvaResponse().removeObservers(activity);
        } else if (avaResponse.getStatus() == Resource.Status.ERROR) {
          activity.hideProgress();
          Timber.d("AVA response error: ");
          if (TextUtils.isEmpty(source)) {
            analyticsWrapper.trackHamburgerButtonTap("ava");
          }
          // On error the source and entry point are not passed on.
          AppUtils.INSTANCE.openAVAChat(activity, "", "", "");
          activity.avaDataViewModel.getAvaResponse().removeObservers(activity);
        }
      }
    }
  }
}
