/*
 * Maps numeric error codes, as carried by EkoException, onto named constants; from(Throwable)
 * turns a thrown error into its constant. It falls back to UNKNOWN when the throwable is of
 * another type, and also when its code matches no constant, in which case it logs the code.
 */
package com.syvavia.ekosdk.exception;

import timber.log.Timber;

public enum EkoError {

    BUSINESS_ERROR(500000),
    UNAUTHORIZED_ERROR(400100),
    ITEM_NOT_FOUND(400400),
    BAD_REQUEST_ERROR(400000), // Bad Request Error
    INVALID_REGULAR_EXPRESSION(400001),
    CONFLICT(400900),
    FORBIDDEN_ERROR(400300),
    PERMISSION_DENIED(400301),
    USER_IS_MUTED(400302),
    CHANNEL_IS_MUTED(400303),
    USER_IS_BANNED(400304),
    NUMBER_OF_MEMBER_EXCEED(400305),
    EXEMPT_FROM_BAN(400306),
    MAX_REPETITION_EXCEED(400307),
    BAN_WORD_FOUND(400308),
    LINK_NOT_ALLOWED(400309),
    TOO_MANY_MEMBER_ERROR(400310),
    RPC_RATE_LIMIT_ERROR(400311),
    USER_IS_GLOBAL_BANNED(400312),

    INVALID_PARAMETER(800110),
    MALFORMED_DATA(800130),
    FILE_SIZE_EXCEEDED(800140),
    CONNECTION_ERROR(800210),

    UNKNOWN_USER(810000),
    MISSING_API_KEY(810100),

    UNKNOWN(800000);

    private final static String TAG = EkoError.class.getName();
    private final int code;

    EkoError(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final boolean is(EkoError error) {
        return this.equals(error);
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * exception's. For example, code 400304 gives USER_IS_BANNED, while 123 is logged and gives
     * UNKNOWN. An exception carrying 800000 matches UNKNOWN itself, without logging.
     */
    public static EkoError from(Throwable throwable) {
        if (throwable instanceof EkoException) {
            int errorCode = ((EkoException) throwable).getCode();
            for (EkoError error : EkoError.values()) {
                if (error.code == errorCode) {
                    return error;
                }
            }
            Timber.tag(TAG).e("Unknown error code from server: %s", errorCode);
            return UNKNOWN;
        }
        return UNKNOWN;
    }

}
