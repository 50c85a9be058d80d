package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.app.Activity;
import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.internal.PermissionHelper;

/**
 *
 * Util for permission handling in Android.
 * <br/>
 *
 */
public final class PermissionUtil
{
    private PermissionUtil()
    {
    }

    /**
     * <p>Check if permission grant  in indicated context</p>
     * <br/>
     *
     * @param context android context
     * @param permission the particular permission
     * @return {@code boolean} object
     */
    public final static boolean isGrant(Context context, String permission)
    {
        // Single-permission form; the array overload below checks several permissions at once.
        return PermissionHelper.isGranted(context, permission);
    }

    /**
     * <p>Sync request permission in indicated context</p>
     * <br/>
     *
     * @param context android context
     * @param permission the particular permission
     * @param requestCode the permission request code
     * @return {@code boolean} object
     */
    public static boolean showPermissionRequirement(Activity context, String permission, int requestCode)
    {
        // Wraps the one permission in a one-element array so both overloads share a single helper
        // path.
        return PermissionHelper.showPermissionRequirement(context, new String[] {permission}, requestCode);
    }

    /**
     * <p>Check if permission grant  in indicated context</p>
     * <br/>
     *
     * @param context android context
     * @param permission the particular permissions
     * @return {@code boolean} object
     */
    public final static boolean isGrant(Context context, String[] permission)
    {
        return PermissionHelper.areGranted(context, permission);
    }

    /**
     * <p>Sync request permission in indicated context</p>
     * <br/>
     *
     * @param context android context
     * @param permission the particular permissions
     * @param requestCode the permission request code
     * @return {@code boolean} object
     */
    public static boolean showPermissionRequirement(Activity context, String[] permission, int requestCode)
    {
        return PermissionHelper.showPermissionRequirement(context, permission, requestCode);
    }

    /**
     *
     * To indicate the permission current status
     * <br/>
     *
     */
    public enum PermissionState
    {
        /**
         * GRANT and DENIED use the same numbers as PackageManager.PERMISSION_GRANTED (0) and
         * PERMISSION_DENIED (-1). NOT_GRANT uses 1.
         */
        GRANT(0),

        NOT_GRANT(1),

        DENIED(-1);

        private final int code;

        PermissionState(int value)
        {
            code=value;
        }

        /**
         * Maps a code back to a state, so fromValue(state.value()) returns the same state for all
         * three values.
         */
        public static PermissionState fromValue(int value)
        {
            PermissionState matched;

            switch(value)
            {
                case 0:
                    matched = PermissionState.GRANT;
                    break;
                case 1:
                    matched = PermissionState.NOT_GRANT;
                    break;
                case -1:
                    matched = PermissionState.DENIED;
                    break;
                // Any unknown code, for example 2 or 5, becomes NOT_GRANT instead of throwing.
                default:
                    matched = PermissionState.NOT_GRANT;
                    break;
            }

            return matched;
        }

        public int value()
        {
            return code;
        }
    }


    /**
     * <p>Async request permission in indicated context</p>
     * <br/>
     *
     * @param context android context
     * @param permissions the particular permissions
     * @param requestCode the permission request code
     */
    public static void asyncRequestPermission(Activity context, String[] permissions, int requestCode)
    {
        // Returns at once. The outcome arrives later through the activity's permission result
        // callback, tagged with requestCode.
        PermissionHelper.requestPermissions(context, permissions, requestCode);
    }

    /**
     * <p>Broadcast permission request result </p>
     * <br/>
     *
     * @param context android context
     * @param requestCode the permission request code
     * @param permissionState the permission current status
     */
    public final static void broadcastPermissionState(Context context, int requestCode, PermissionState permissionState)
    {
        // The state is handed to the helper together with the request code, so a receiver can tell
        // which request it answers.
        PermissionHelper.broadcastPermissionState(context, requestCode, permissionState);
    }

    /**
     * <p>Checking the status of permission</p>
     * <br/>
     *
     * @param context android context
     * @param permission the particular permission
     * @return Indicate the permission current status
     */
    public final static PermissionState check(Context context, String permission)
    {
        return PermissionHelper.check(context, permission);
    }

    /**
     * <p>Check if permission required in current android version</p>
     * <br/>
     *
     * @return {@code boolean} object
     */
    public static final boolean checkPermissionRequired()
    {
        return PermissionHelper.isPermissionRequired();
    }
}
