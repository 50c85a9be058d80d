package my.com.elnefen.SSMobileAndroidUtilEngine;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerFactory;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 *
 * The API of SSMobile platform that is safe for external consumption.
 * <br/>
 *
 */
public final class AndroidUtilAPI
{
    private AndroidUtilAPI()
    {
        // prevent instantiation
    }

	/**
	 * Static state is filled in by init and read by the getters. Before init runs, isInit returns
	 * false and the loggers and context are null.
	 */
	private static boolean		initialized = false;
    private static Logger		coreLogger;
    private static Logger		performanceLogger;
    private static Context		appContext;
    private static String       checkDigitScriptVersion;

    /**
     * <p>Returns the application context used to initialize the library.</p>
     * <br/>
     *
     * @return Returns the application context used to initialize the library.
     */
    public static Context getAppContext()
    {
        return appContext;
    }


    /**
     * <p>Returns the current check digit version.</p>
     * <b r/>
     *
     * @return the current check digit version.
     */
    public static String getCheckDigitScriptVersion()
    {
        // Stays null until the host calls setCheckDigitScriptVersion, because init does not set
        // it.
        return checkDigitScriptVersion;
    }


	/**
	 * <p>Returns the {@code SSMobileAndroidUtilEngine} library version.</p>
	 * <b r/>
	 *
	 * @return {@code SSMobileAndroidUtilEngine} library version
	 */
	public static String getLibraryVersion()
	{
		// Reports the numeric VERSION_CODE, not VERSION_NAME. For example, 30200 is returned as
		// "30200", not "3.2.0".
		return Integer.toString(BuildConfig.VERSION_CODE);
	}

    /**
     * <p>Returns the core logger.</p>
     * <br/>
     *
     * @return the core logger
     */
	public static Logger getLogger()
	{
		return coreLogger;
	}

    /**
     * <p>Returns the core performance logger.</p>
     * <br/>
     *
     * @return the core performance logger
     */
	public static Logger getPerformanceLogger()
	{
		return performanceLogger;
	}

    /**
     * <p>Initialize {@code SSMobileAndroidUtilEngine} library.</p>
     * <br/>
     *
     * @param context The application context.
     * @param streamFlag {@code true} to enable stream, {@code false} otherwise.
	 * @param streamColorFlag {@code true} to enable stream with color, {@code false} otherwise.
	 * @param isLiveLogging {@code true} to enable stream live logging, {@code false} otherwise.
	 * @param isColoredText {@code true} to enable stream coloring, {@code false} otherwise.
     * @param fileFlag {@code true} to enable file logging, {@code false} otherwise.
     * @param performanceLogFlag {@code true} to enable performance traces, {@code false} otherwise.
     * @param maxLoggerLevel Describe maximum log level is tolerable. Refer to Logger.LOG_LEVEL_*.
     * @param locationRefreshRate the preferred update interval of location request. The actually update interval can be faster or slower.
     * @param maxLocationRequestMode the maximum accuracy of location request.
     */
	public static void init(Context context, boolean streamFlag, boolean streamColorFlag, boolean isLiveLogging,
							boolean isColoredText, boolean fileFlag, boolean performanceLogFlag,
							int maxLoggerLevel, long locationRefreshRate, int maxLocationRequestMode)
	{
		// The flag is set before any other step, so isInit returns true even if a later call in
		// this method throws.
		initialized = true;
		AndroidLoggerFactory.initModule(streamFlag, streamColorFlag, isLiveLogging, isColoredText,
										fileFlag,performanceLogFlag, maxLoggerLevel, context);
		// The loggers are fetched only after initModule has configured the factory with the flags
		// above. Keep this order.
		coreLogger = AndroidLoggerFactory.getCoreLogger(AndroidUtilConstant.ANDROID_UTIL_MODULE_NAME);
		performanceLogger = AndroidLoggerFactory.getPerformanceLogger(AndroidUtilConstant.ANDROID_UTIL_MODULE_NAME);
        // The context is stored as passed, and getAppContext returns this same reference.
        appContext = context;
        LocationServiceHandler.initModule(context,locationRefreshRate,maxLocationRequestMode);
	}

    /**
     * <p>Check library status.</p>
     * <br/>
     *
     * @return {@code true} if the library is initialized properly, {@code false} otherwise.
     */
	public static boolean isInit()
	{
		return initialized;
	}


    /**
     * <p>Setting current check digit script version value to library from host</p>
     * <br/>
     *
     * @param checkDigitScriptVersion current check digit script version value.
     */
	public static void setCheckDigitScriptVersion(String checkDigitScriptVersion)
    {
        // Replaces any earlier value; a null argument is stored as is.
        AndroidUtilAPI.checkDigitScriptVersion = checkDigitScriptVersion;
    }
}
