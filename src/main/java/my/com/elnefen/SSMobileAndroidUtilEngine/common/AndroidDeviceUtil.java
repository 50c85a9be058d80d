package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.internal.AndroidDeviceHelper;
import my.com.elnefen.SSMobileUtilEngine.common.DeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

/**
 *
 * Util class to provide device info by using Android API.
 * <br/>
 *
 */
public final class AndroidDeviceUtil implements DeviceUtil
{
    ////////////////////////////////////////////////////////////////////////
    // common
    ////////////////////////////////////////////////////////////////////////
    private AndroidDeviceUtil()
    {
        // prevent instantiation
    }

    /**
     * This runs the first time the class is used. If AndroidUtilAPI.init has not been called,
     * class loading fails. Every later use then throws NoClassDefFoundError, even after init is
     * called. Reading the DEVICE_SCREEN_INFO_* constants does not trigger this check, because they
     * are compile-time constants.
     */
    static
    {
        // Every static method below depends on this guard, since each one delegates straight to
        // AndroidDeviceHelper.
        if (!AndroidUtilAPI.isInit()) {
            throw new IllegalStateException("Invalid initialization of ssmobile-androidutil-engine");
        }
    }
    /**
     * To indicate the return information is device density
     */
	public final static int DEVICE_SCREEN_INFO_DENSITY 			= 1100;
	/**
	 * To indicate the return information is device height dp
	 */
	public final static int DEVICE_SCREEN_INFO_DP_HEIGHT 		= 1200;
	/**
	 * To indicate the return information is device width dp
	 */
	public final static int DEVICE_SCREEN_INFO_DP_WIDTH 		= 1300;
	/**
	 * To indicate the return information is device width px
	 */
	public final static int DEVICE_SCREEN_INFO_PX_RES_WIDTH 	= 1400;
	/**
	 * To indicate the return information is device height px
	 */
	public final static int DEVICE_SCREEN_INFO_PX_RES_HEIGHT 	= 1500;
	/**
	 * To indicate the return information is device screen inch
	 */
	public final static int DEVICE_SCREEN_INFO_INCH 			= 1600;

    /**
     * <p>Check and return {@code SSError} object for common checking of network reachability for ssmobile libraries. This is to understand if there any issue when try to establish network connectivity.</p>
     * <br/>
     *
     * @return {@code SSError} object.<p>Will return {@code null} when the network is reachable.</p>
     * <p>{@code SSError.errorCode} can be one of the following:</p>
     * <p>1000 - Network not reachable, please check your network setting.</p>
     */
	public final static SSError checkNetworkReachability()
	{
		// Null means reachable. Callers test for null rather than for a particular error code.
		SSError 	ssMobileError = null;


		// Only the helper's availability check decides the result; no connection is attempted
		// here.
		if (!AndroidDeviceHelper.isNetworkAvailable() ) {
			// The only error produced carries code "1000", and every detail argument is null.
			ssMobileError = new SSError(AndroidUtilConstant.ANDROID_UTIL_MODULE_NAME, SSErrorType.SSErrorTypeApplication,
					AndroidUtilConstant.SSMOBILE_ERROR_CODE_NETWORK_UNAVAILABLE_EXCEPTION,
					null, null, null, null);
		}


		return ssMobileError;
	}


    ////////////////////////////////////////////////////////////////////////
    // android only
    ////////////////////////////////////////////////////////////////////////

    /**
     * <p>Return the device model number.</p>
     * <br/>
     *
     * @return {@code String} object. The value of the device model number.
     */
	public final static String getDeviceModel()
	{
		return AndroidDeviceHelper.getDeviceModel();
	}

    /**
     * <p>Return the device manufacture information.</p>
     * <br/>
     *
     * @return {@code String} object. The value of the device manufacture information.
     */
	public final static String getDeviceManufacturer()
	{
		return AndroidDeviceHelper.getDeviceManufacturer();
	}

    /**
     * <p>Return the language of the device.</p>
     * <br/>
     *
     * @return {@code String} object.
     */
	public final static String getDeviceLanguage()
	{
		return AndroidDeviceHelper.getDeviceLanguage();
	}

    /**
     * <p>Return the current timezone name.</p>
     * <br/>
     *
     * @return {@code String} object.
     */
	public final static String getDeviceTimeZoneName()
	{
		return AndroidDeviceHelper.getDeviceTimeZoneName();
	}

    /**
     * <p>Return the exception string value based on particular {@code Excepton} object.</p>
     * <br/>
     *
     * @param e the exception object to get the information
     * @return {@code String} object.
     */
	public final static String getExceptionString(Exception e)
	{
		return AndroidDeviceHelper.getExceptionString(e);
	}

    /**
     * <p>Check whether device is already rooted.</p>
     * <br/>
     *
     * @param context the android context object
     * @throws Exception -- Generic error for reporting, please refer to error code for identify the associate exception.
     */
	public final static void checkDeviceRooted(Context context) throws Exception
	{
		try {
			AndroidDeviceHelper.checkDeviceRooted(context);
		}
		catch (Exception e)
		{
			e.setStackTrace(new StackTraceElement[0]);
			throw e;
		}

	}

    /**
     * <p>Check whether NFC is enabled.</p>
     * <br/>
     *
     * @param context the android context object
     * @return true if NFC is enabled, false otherwise
     */
	public static boolean isNfcEnabled(Context context)
	{
		return AndroidDeviceHelper.isNfcEnabled(context);
	}

	/**
	 * Delegates directly, so any exception from the signing check reaches the caller unchanged.
	 */
	public final static void checkAppSigning(Context context, String expectedSigning) throws Exception
	{
		AndroidDeviceHelper.checkAppSigning(context, expectedSigning);
	}


    /**
     * <p>Return the platform identification string of the device.</p>
     * <br/>
     *
     * @return {@code String} object.
     */
	public final static String getDevicePlatform()
	{
		return AndroidDeviceHelper.getDevicePlatform();
	}


    /**
     * <p>Return the encrypted log.</p>
     * <br/>
     *
     * @return {@code String} object.
     */
	public final static String getEncryptedLog()
	{
		// The returned log content comes entirely from the helper; nothing is encrypted or decoded
		// here.
		return AndroidDeviceHelper.getEncryptedLog();
	}


    /**
     * <p>Write the user-defined log to storage.</p>
     * <br/>
     *
     * @param studioID    the studio identifier
     * @param logMessage the log content
     */
	public final static void addLog(String studioID, String logMessage)
	{
		AndroidDeviceHelper.addLog(studioID, logMessage);
	}

	/**
     * <p>Clear the stored log.</p>
     * <br/>
     */
	public final static void clearLog()
	{
		AndroidDeviceHelper.clearLog();
	}


    /**
     * <p>Get the device's unique identifier.</p>
     * <br/>
     *
     * @param context the android context object
     * @return {@code String} object.
     */
	public final static String getDeviceUDID(Context context)
	{
		return  AndroidDeviceHelper.getDeviceUDID(context);
	}


    /**
     * <p>Get the device's specific information.</p>
     * <br/>
     *
     * @param context the android context object
     * @param deviceScreenInfo    pass {@code DEVICE_SCREEN_INFO_DENSITY} to get the device's density.
     * pass {@code DEVICE_SCREEN_INFO_DP_HEIGHT} to get the device's height in dp.
     * pass {@code DEVICE_SCREEN_INFO_DP_WIDTH} to get the device's width in dp.
     * pass {@code DEVICE_SCREEN_INFO_PX_RES_HEIGHT} to get the device's height in pixel.
     * pass {@code DEVICE_SCREEN_INFO_PX_RES_WIDTH} to get the device's width in pixel.
     * pass {@code DEVICE_SCREEN_INFO_INCH} to get the device's screen inch.
     * @return {@code float} object
     */
	public final static float getDeviceScreenInfo(Context context, int deviceScreenInfo)
	{
		// deviceScreenInfo is expected to be one of the DEVICE_SCREEN_INFO_* constants, 1100
		// through 1600 in steps of 100.
		return AndroidDeviceHelper.getDeviceScreenInfo(context, deviceScreenInfo);
	}


    /**
     * <p>Routes to Android settings screen to enable related device settings.</p>
     * <br/>
     *
     * @param context the android context object
     */
	public final static void routeToDeviceSettings (Context context)
	{
		AndroidDeviceHelper.routeToDeviceSettings(context);
	}


    /**
     * <p>Share content to current Android device's installed application.</p>
     * <br/>
     *
     * @param context the android context object
     * @param content the content to be shared
     */
	public final static void shareContent(Context context, String content)
	{
		AndroidDeviceHelper.shareContent(context,content);
	}


    /**
     * <p>Check whether the device volume is sufficient.</p>
     * <br/>
     *
     * @param context the android context object
     * @return {@code boolean} object, true if the device volume is sufficient, else false.
     */

	public final static boolean isDeviceVolumeSufficient(Context context)
	{
		return AndroidDeviceHelper.isDeviceVolumeSufficient(context);
	}


    /**
     * <p>Converts a pixel value into dp.</p>
     * <br/>
     *
     * @param context the android context object
     * @param px the value in pixel to be converted to dp
     * @return {@code float} object
     */
	public final static float pixelsToDp(Context context, float px)
	{
		return AndroidDeviceHelper.pixelsToDp(context, px);
	}


    /**
     * <p>Converts a dp value into pixels.</p>
     * <br/>
     *
     * @param context the android context object
     * @param dp the value in dp to be converted to pixel
     * @return {@code float} object
     */
	public final static float dpToPixels(Context context, float dp)
	{
		return AndroidDeviceHelper.dpToPixels(context, dp);
	}


    /**
     * <p>Converts an sp value into pixels.</p>
     * <br/>
     *
     * @param context the android context object
     * @param sp the value in sp to be converted to pixel
     * @return {@code float} object
     */
	public final static float spToPixels(Context context, float sp)
	{
		return AndroidDeviceHelper.spToPixels(context, sp);
	}


    /**
     * <p>Get device current screen orientation.</p>
     * <br/>
     *
     * @param context the android context object
     * @return {@code int} object
     */
	public final static int getCurrentDeviceScreenOrientation(Context context)
	{
		return AndroidDeviceHelper.getCurrentDeviceScreenOrientation(context);
	}

	/**
	 * A plain delegation with no extra checks. The context is passed on as given.
	 */
	public final static boolean checkValidDisplayMode(Context context)
	{
		return AndroidDeviceHelper.checkValidDisplayMode(context);
	}

    /**
     * <p>Retrieve the actual path from indicated uri.</p>
     * <br/>
     *
     * @param context the android activity object
     * @param uri the raw uri address
     * @return {@code String} object
     */
	public final static String getRealPathFromURI(Activity context, Uri uri)
	{
		return AndroidDeviceHelper.getRealPathFromURI(context, uri);
	}


    /**
     * <p>Get path final angle which to be rotated.</p>
     * <br/>
     *
     * @param context the android context object
     * @param imageUri the raw uri address
     * @param photoPath the based path
     * @return {@code int} object
     */
	public final static int getOrientationToRotate(Context context, Uri imageUri, String photoPath)
	{
		return AndroidDeviceHelper.getOrientationToRotate(context, imageUri, photoPath);
	}



    /**
     * <p>Initialize application.</p>
     * <br/>
     *
     * @param context the android context object
     */
	public final static void initializeApplication(Context context)
	{
		AndroidDeviceHelper.initializeApplication(context);
	}



    /**
     * <p>Takes the desired screen brightness and overwrites the current screen brightness.</p>
     * <br/>
     *
     * @param context the android context object
     * @param brightness the desired screen brightness
     */
	public final static void overwriteScreenBrightness(Context context, float brightness)
	{
		AndroidDeviceHelper.overwriteScreenBrightness(context, brightness);
	}



    /**
     * <p>Goes to Location Settings.</p>
     * <br/>
     *
     * @param context the android context object
     */
    public final static void routeToDeviceLocationServiceSettings(Context context)
    {
        AndroidDeviceHelper.routeToDeviceLocationServiceSettings(context);
    }



    /**
     * <p>Check is GooglePlayServices need update.</p>
     * <br/>
     *
     * @param context the android context object
     * @param showMsg is showing dialog
     * @param onCancelListener Callback to implement when dialog is cancelled
     * @return {@code boolean} object, true if GooglePlayServices need update, false if else
     */
    public final static boolean checkGooglePlayServicesNeedUpdate(Context context, boolean showMsg, DialogInterface.OnCancelListener onCancelListener)
    {
        return AndroidDeviceHelper.checkGooglePlayServicesNeedUpdate(context, showMsg, onCancelListener);
    }



    /**
     * <p>Vibrate device once.</p>
     * <br/>
     *
     * @param context the android context object
     * @param millisecond the vibrate time
     * @return {@code boolean} object
     */
    public final static boolean vibrateDeviceOnce(Context context, long millisecond)
    {
        return AndroidDeviceHelper.vibrateDeviceOnce(context, millisecond);
    }



    /**
     * <p>Vibrate device with pattern.</p>
     * <br/>
     *
     * @param context the android context object
     * @param pattern The pattern of how to vibrate. ex: pattern=new long[] { 1000, 200, 1000, 200};
     * @param repeat the index in the pattern at which to repeat
     * @return {@code boolean} object
     */
    public final static boolean vibrateDeviceWithPattern(Context context, long[] pattern, int repeat)
    {
        return AndroidDeviceHelper.vibrateDeviceWithPattern(context, pattern, repeat);
    }

    /**
     * A plain delegation; the result comes entirely from the helper.
     */
    public final static boolean checkPushNotificationsEnabled(Context context)
    {
        return AndroidDeviceHelper.checkPushNotificationsEnabled(context);
    }

    /**
     * Without a title, the text goes to the helper's unlabeled clipboard path.
     */
    public final static void copyToClipboard(Context context, String text)
    {
        AndroidDeviceHelper.copyToClipboard(context, text);
    }

    /**
     * The title is passed on as the clip label, which the two-argument form does not supply.
     */
    public final static void copyToClipboard(final Context context, final String title, final String text)
    {
        AndroidDeviceHelper.copyLabeledToClipboard(context, title, text);
    }

    /**
     * Instance entry point required by DeviceUtil. It gives the same result as the static
     * checkNetworkReachability.
     */
    @Override
    public SSError checkDeviceNetworkReachability()
    {
        return checkNetworkReachability();
    }
}
