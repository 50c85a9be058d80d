/*
 * Groups static helpers that read typed values from a Bundle and wrap text-layout and
 * editor-bounds APIs. Each Bundle reader uses the overload that takes the expected class, so a
 * missing key gives null. The Parcelable readers are declared as Object, so callers must cast the
 * result.
 */
package app.camera.compat;

import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import com.lannotix.model.NotificationModel;
import com.lannotix.sso.otp.OtpModel;
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse;
import com.lannotix.sso.userInfo.model.ShippingAddress;
import com.tallevel.litecore.models.LoginType;
import com.tallevel.litecore.models.WalletType;

import java.io.Serializable;

public abstract class TextLayoutCompat {
    public static Serializable getNotification(Bundle bundle) {
        return bundle.getSerializable("notification", NotificationModel.class);
    }

    public static Object getBitmapData(Bundle bundle) {
        return bundle.getParcelable("data", android.graphics.Bitmap.class);
    }

    public static Object getAddress(Bundle bundle) {
        // The key is "Address" with a capital A; the reader gets null unless the value was stored
        // under exactly that key.
        return bundle.getParcelable("Address", ShippingAddress.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, android.graphics.text.LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static android.graphics.text.LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new android.graphics.text.LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirection) {
        // Passing null metrics lets isBoring allocate a new Metrics object. The result is null
        // when the text cannot be laid out as a single boring line. This call always passes true
        // for fallback line spacing.
        return BoringLayout.isBoring(charSequence, textPaint, textDirection, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // The constructor takes useFallbackLineSpacing after truncateAt and ellipsizedWidth, so
        // this call reorders the arguments; callers pass them in this method's order, not the
        // constructor's.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getLoginType(Bundle bundle) {
        return bundle.getSerializable("loginType", LoginType.class);
    }

    public static Object getOtpModel(Bundle bundle) {
        return bundle.getParcelable("otp_model", OtpModel.class);
    }

    public static Object getVerificationResponse(Bundle bundle) {
        return bundle.getParcelable("verification_response", VerifyOtpResponse.class);
    }

    public static Serializable getWalletType(Bundle bundle) {
        return bundle.getSerializable("walletType", WalletType.class);
    }
}
