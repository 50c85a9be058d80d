/*
 * Holds the arguments of one OtpScreen call and replays them when Compose invokes it with a
 * Composer, returning Unit.INSTANCE. The arguments are a reference string, a one-argument input
 * callback, resend and back callbacks, verification data and a digit count.
 */
package app.di.providers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brirazo.libs.models.OtpVerifyData;
import com.brirazo.libs.ui.screens.OtpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpScreenComposable implements Function2 {
    public final  String reference;
    public final  Function1 onInput;
    public  final  Function0 onResend;
    public  final Function0 onBack;
    public  final  OtpVerifyData otpData;
    public  final  int digits;
    public final int changedFlags2;
    public final int changedFlags;


    public OtpScreenComposable(final String reference,
                               final Function1 onInput,
                               final Function0 onResend,
                               final Function0 onBack,
                               final OtpVerifyData otpData,
                               final int digits,
                               final int changedFlags,
                               final int changedFlags2) {
      this.reference=reference;
      this.onInput=onInput;
      this.onResend=onResend;
      this.onBack=onBack;
      this.otpData=otpData;
      this.digits = digits;
      this.changedFlags=changedFlags;
      this.changedFlags2=changedFlags2;
    }


    @Override
    public final Object invoke(final Object param, final Object param2) {
        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) param;
        // changedFlags gets bit 0 set before updateChangedFlags, so 4 becomes 5; changedFlags2
        // goes through as stored. The argument order must match OtpScreen's parameters, because
        // onResend and onBack share the type Function0 and a swap would compile.
        OtpScreenKt.OtpScreen(
                this.reference,
                this.onInput,
                this.onResend,
                this.onBack,
                this.otpData,
                this.digits,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.changedFlags2);
        return Unit.INSTANCE;
    }

}
