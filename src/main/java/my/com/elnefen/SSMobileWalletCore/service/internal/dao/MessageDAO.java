/*
 * Extends the base message object with app and wallet IDs, and fills in its request header through
 * initHeader from the device, the app context and the wallet core manager. Later setters overwrite
 * earlier ones, so the order of calls decides which values stay.
 */
package my.com.elnefen.SSMobileWalletCore.service.internal.dao;

import android.content.pm.PackageManager;

import java.util.Calendar;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletCore.common.WalletCoreManager;
import my.com.elnefen.SSMobileWalletCore.common.context.AppContextHolder;

public class MessageDAO extends BaseMessageDAO  {

	/**
	 * Filled from AppContextHolder by initHeader, or set directly with setAppId.
	 */
	private String appId;

	private String walletId;

	public MessageDAO() {}

	public String getAppId() {
		return appId;
	}
	public String getWalletId() {
		return walletId;
	}

	public void initHeader() {
		setPlatform("sdk_android");
		setDevice(AndroidDeviceUtil.getDeviceModel());
		setLanguage(AndroidDeviceUtil.getDeviceLanguage());
		setTimeZone(AndroidDeviceUtil.getDeviceTimeZoneName());
		// Keeps a timestamp the caller already set; otherwise stores the current time in epoch
		// milliseconds.
		if (StringFormatUtil.isEmptyString(getTimestamp())) {
			setTimestamp(String.valueOf(Calendar.getInstance()
					.getTimeInMillis()));
		}

		setAppId(AppContextHolder.getInstance().getAppId());

		try {
			setNotificationToken(WalletCoreManager.getInstance().getNotificationToken());
			setAppUniqueName(WalletCoreManager.getInstance().getAppUniqueName());
			// Replaces the device language set above. If an earlier call in this block throws
			// SSError, the later setters here are skipped.
			setLanguage(WalletCoreManager.getInstance().getLanguage());
		} catch (SSError e1) {
			// keep the device defaults set above when the core values are unavailable
		}

		try {
			// The integer versionCode becomes a decimal string, so 42 becomes "42".
			setVersionNo(Integer.valueOf(
					AppContextHolder
							.getContext()
							.getPackageManager()
							.getPackageInfo(
									AppContextHolder.getContext().getPackageName(), 0)
							.versionCode).toString());
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}
}
