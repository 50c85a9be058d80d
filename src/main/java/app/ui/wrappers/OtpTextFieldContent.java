/*
 * Holds the arguments of one OtpTextField call and replays it with the Composer handed to invoke
 * whenever Compose restarts the scope. The modifier, current text, newSize and change callback
 * stay fixed for every replay of this instance.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brirazo.libs.ui.components.OtpViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

    public final class OtpTextFieldContent implements Function2 {
    public final Modifier modifier;

    public final String otpText;

    /**
     * Forwarded as an int with no range check, so zero or negative values reach OtpTextField
     * unchanged.
     */
    public final int newSize;

    public final Function2 onOtpTextChange;

    public final int changedFlags;

    public final int defaultFlags;

    public OtpTextFieldContent(Modifier modifier, String otpText, int newSize, Function2 onOtpTextChange, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.otpText = otpText;
        this.newSize = newSize;
        this.onOtpTextChange = onOtpTextChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        object = (Composer) object;
        ((Integer) object1).intValue();
        // changedFlags gets bit 0 set and goes through updateChangedFlags, while defaultFlags is
        // forwarded unchanged, so parameters that used defaults keep them on replay.
        OtpViewKt.OtpTextField(this.modifier, this.otpText, this.newSize, this.onOtpTextChange, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
