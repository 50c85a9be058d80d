package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.internal.FingerprintHandlerBase;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/*
 * {@link SSFingerprintHandler} provides method allow developer to control Fingerprint verification process.
 */
public final class SSFingerprintHandler extends FingerprintHandlerBase {

    /**
     *
     * @param context application context
     * @throws SSError generic error for reporting, please refer to error code for identify the associate exception.
     */
    public SSFingerprintHandler(Context context) throws SSError {
        // Construction can fail with SSError, so callers must handle the case where no handler is
        // created.
        super(context);
    }

    /**
     *
     * @param context application context
     * @param listener The listener interface for receiving events
     * @throws SSError generic error for reporting, please refer to error code for identify the associate exception.
     */
    public SSFingerprintHandler(Context context, SSFingerprintHandlerListener listener) throws SSError {
        super(context,listener);
    }

    /**
     * <p>Check if device supported fingerprint service, and currently one or more fingerprint is registered.</p>
     * <br/>
     *
     * @param context application context
     * @return {@code true} if the device supported fingerprint service, and currently one or more fingerprint is registered, {@code false} otherwise.
     * @throws SSError description as to why fingerprint is not enabled.
     */
    public static boolean isDeviceEnabledFingerPrint(Context context) throws SSError {
        // Unlike the hardware check, this throws SSError explaining why fingerprint is unavailable
        // instead of only returning false.
        return FingerprintHandlerBase.isDeviceEnabledFingerPrint(context);
    }

    /**
     * <p>Check if device hardware supported fingerprint service.</p>
     * <br/>
     * @param context application context
     * @return {@code true} if the device hardware supported fingerprint service, {@code false} otherwise.
     */
    public static boolean isDeviceHardwareSupportFingerPrint(Context context) {
        // Returns a plain boolean and declares no SSError, so the caller gets no reason for a
        // false result.
        return FingerprintHandlerBase.isDeviceHardwareSupportFingerPrint(context);
    }

    /**
     * <p>Leads to Android Native Fingerprint Enrollment Screen for user to enroll at least one fingerprint.</p> <br/>
     * @param context application context
     * @return {@code true} if the Fingerprint Enrollment Screen is launched successfully.
     * @throws SSError description of the fingerprint error information
     */
    public static boolean performFingerprintEnrollment(Context context) throws SSError  {
        // May throw SSError instead of returning false when enrollment cannot be started.
        return FingerprintHandlerBase.performFingerprintEnrollment(context);
    }

    /**
     * These overrides only forward to the base class. Listening behavior is defined entirely
     * there.
     */
    @Override
    public void startListening() {
        super.startListening();
    }

    @Override
    public void stopListening() {
        super.stopListening();
    }
}
