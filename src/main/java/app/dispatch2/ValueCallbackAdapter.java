/*
 * Forwards a WebView ValueCallback result to a Kotlin function in mode 0, or to a React Native
 * bridge callback in any other mode. Mode 0 casts the value to String and other modes cast it to
 * Boolean, so a value of another type throws ClassCastException, while null passes through.
 */
package app.dispatch2;

import android.webkit.ValueCallback;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.network.ForwardingCookieHandler;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements ValueCallback {
    public final int mode;
    public final Object target;

    public ValueCallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke((String) obj);
                return;
            default:
                // The bridge callback takes a varargs array, so the flag is wrapped as a
                // one-element array.
                Object[] objArr = {(Boolean) obj};
                ForwardingCookieHandler.Companion companion = ForwardingCookieHandler.Companion;
                ((Callback) obj2).invoke(objArr);
                return;
        }
    }
}
