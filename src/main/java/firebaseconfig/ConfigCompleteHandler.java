/*
 * Routes the completion of a Firebase Remote Config task to one of eight static handlers on the
 * React Native config module. Each handler is passed the module, the JavaScript Promise and the
 * finished task. The type chosen at construction picks the handler, so this one class serves
 * several asynchronous config calls that settle a promise.
 */
package firebaseconfig;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.invertase.firebase.config.ReactNativeFirebaseConfigModule;

public final class ConfigCompleteHandler implements OnCompleteListener {
    public final int type;
    public final ReactNativeFirebaseConfigModule module;
    public final Promise promise;

    public ConfigCompleteHandler(ReactNativeFirebaseConfigModule reactNativeFirebaseConfigModule, Promise promise, int type) {
        this.type = type;
        this.module = reactNativeFirebaseConfigModule;
        this.promise = promise;
    }

    @Override
    public final void onComplete(Task task) {
        // The mapping is 0 to h, 1 to d, 2 to f, 3 to c, 4 to e, 5 to a and 6 to b. Any other
        // value, negatives included, goes to g.
        switch (this.type) {
            case 0:
                ReactNativeFirebaseConfigModule.h(this.module, this.promise, task);
                return;
            case 1:
                ReactNativeFirebaseConfigModule.d(this.module, this.promise, task);
                return;
            case 2:
                ReactNativeFirebaseConfigModule.f(this.module, this.promise, task);
                return;
            case 3:
                ReactNativeFirebaseConfigModule.c(this.module, this.promise, task);
                return;
            case 4:
                ReactNativeFirebaseConfigModule.e(this.module, this.promise, task);
                return;
            case 5:
                ReactNativeFirebaseConfigModule.a(this.module, this.promise, task);
                return;
            case 6:
                ReactNativeFirebaseConfigModule.b(this.module, this.promise, task);
                return;
            default:
                ReactNativeFirebaseConfigModule.g(this.module, this.promise, task);
                return;
        }
    }
}
