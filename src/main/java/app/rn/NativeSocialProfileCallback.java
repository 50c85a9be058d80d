/*
 * Forwards a single result value to NativeSocialProfile's static success or failure handler,
 * chosen by the kind fixed at construction, and returns that handler's result.
 */
package app.rn;

import com.lannotix.rn.modules.NativeSocialProfile;

import kotlin.jvm.functions.Function1;

public final class NativeSocialProfileCallback implements Function1 {

    public final NativeSocialProfile module;
    public final int kind;

    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    public NativeSocialProfileCallback(NativeSocialProfile module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than SUCCESS, including unknown values, goes to handleFailure.
        switch (kind) {
            case SUCCESS:
                return NativeSocialProfile.handleSuccess(module, value);
            case FAILURE:
            default:
                return NativeSocialProfile.handleFailure(module, value);
        }
    }
}
