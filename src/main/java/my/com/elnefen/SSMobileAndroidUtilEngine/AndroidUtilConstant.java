/*
 * Holds the constants shared by the util layer: the module name used for logger lookup and error
 * tagging, broadcast action and extra keys, permission request codes, string error codes, and the
 * log file name and extension. All values are compile-time constants, so code that reads them
 * takes in the value when built.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine;

/**
 *
 * The internal constants for util layer.
 * <br/>
 *
 */
public final class AndroidUtilConstant 
{
    private AndroidUtilConstant()
    {
        // prevent instantiation
    }
        
	/**
	 * AndroidUtilAPI.init fetches both the core and the performance logger under this name, and
	 * AndroidDeviceUtil.checkNetworkReachability puts it in its SSError as the module, so changing
	 * it renames both.
	 */
	public static final String ANDROID_UTIL_MODULE_NAME = "SSMobileAndroidUtilEngine";	//Module name for logger



	public static final String BROADCAST_PERMISSION_INTENT_FILTER = "my.com.elnefen.location.PERMISSION";
	/**
	 * Extra key names for the broadcast above; sender and receiver must use the same strings.
	 */
	public static final String BROADCAST_STATUS = "status";
	public static final String BROADCAST_DATA = "data";




	public static final String LIB_COPYRIGHT = "Example Corp";

	/**
	 * The request codes run from 10000 to 10010 with no repeats, so a permission result can be
	 * matched to its request by code alone; keep new codes distinct.
	 */
	public static final int PERMISSION_REQUEST_CODE_LOCATION = 10000;
	public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 10001;
	public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE_FOR_READER = 10002;
	public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE_FOR_CAMERA = 10003;
	public static final int PERMISSION_REQUEST_CODE_RECORD_AUDIO = 10004;
	public static final int PERMISSION_REQUEST_CODE_CAMERA = 10005;
    public static final int PERMISSION_REQUEST_CODE_USE_FINGERPRINT = 10006;
	public static final int PERMISSION_REQUEST_CODE_ALL_PERMISSION = 10007;
    public static final int PERMISSION_REQUEST_CODE_GOOGLE_PLAY_SERVICE = 10008;
    public static final int PERMISSION_REQUEST_CODE_READ_CONTACTS = 10009;
    public static final int PERMISSION_REQUEST_CODE_PHONE = 10010;

	/**
	 * Error codes are strings, not ints; declaration order is not numeric order (9952 comes after
	 * 9954), so check the values, not the position, when adding a code.
	 */
	public static final String SSMOBILE_ERROR_CODE_LOCATION_PERMISSION_DISABLED = "9950";

	public static final String SSMOBILE_ERROR_CODE_LOCATION_SERVICE_DISABLED = "9951";

	public static final String SSMOBILE_ERROR_CODE_MOCK_LOCATION_DETECTED = "9953";

	public static final String SSMOBILE_ERROR_CODE_LOCATION_UNEXPECTED_EXCEPTION = "9954";

	public static final String SSMOBILE_ERROR_CODE_GOOGLE_PLAY_SERVICES_NEED_UPDATE = "9952";

    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_SUPPORTED = "9955";

    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_ENROLLED = "9956";

    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_ENABLED_KEYGUARD_SECURED = "9957";

    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_KEY_INVALIDATED = "9958";

    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_UNEXPECTED_EXCEPTION = "9959";

    /**
     * Error code for an unreachable network
     */
    public static final String SSMOBILE_ERROR_CODE_NETWORK_UNAVAILABLE_EXCEPTION = "1000";

    /**
     * Log file name
     */
    public static final String FILE_LOG_NAME = "ss/log/ssmobilelog";

    /**
     * Log file extension
     */
    public static final String FILE_LOG_EXTENSION = "txt";


}
