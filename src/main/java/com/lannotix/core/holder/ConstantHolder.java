/*
 * Hands out per-environment endpoints, keys, client credentials and fixed strings for the core
 * module, plus a built-in table of currency display formats. Almost every getter reads
 * CoreManager.INSTANCE.getSERVER_TYPE() on each call and switches on that integer, so the value
 * follows the current server type rather than the one at class load; callers should not cache
 * results if the type can change at runtime. Three getters also read a PreferenceHelper flag
 * resolved from Koin to choose a Reg variant when the type is not 2. The remote config instance is
 * created lazily on first request and kept in a shared static field; the other fixed values are
 * set once by the static initialisers.
 */
package com.lannotix.core.holder;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Keep;

import com.lannotix.core.CoreManager;
import com.lannotix.core.R;
import com.lannotix.core.model.ClientDetails;
import com.lannotix.core.utils.SecretsHolder;
import com.lannotix.core.utils.prefrences.PreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Static initialisers run in textual order: defaultSecretKey, then the block calling baseHostIP(),
 * then the remaining constants, with the currency table parsed last. Loading this class therefore
 * already calls into CoreManager and logs a host, so CoreManager must be usable before anything
 * here is touched.
 */
@SuppressWarnings("ALL")
public class ConstantHolder {

    public static final String defaultSecretKey = SecretsHolder.defaultSecretKey;

    static {
        // Resolves and logs the host once when the class is loaded
        baseHostIP();
    }

    public static final String defaultApiSecret = SecretsHolder.defaultApiSecret;

    public static final String walletAAMoneyBannerHeader = SecretsHolder.walletAAMoneyBannerHeader;

    /**
     * The same username serves every server type, while the matching password is chosen per type
     * in getJwtCreditAccountPassword and the base URL in getJwtCreditAccountBaseUrl.
     */
    public static final String GET_JWT_TOKEN_USERNAME = SecretsHolder.jwtCreditAccountUsername;

    public static final String pdfDocumentUrl = SecretsHolder.pdfDocumentUrl;

    public static String baseHostIP() {
        // The initial value is the fallback, used for type 0 and for any value outside 1 to 4,
        // since the switch has no default branch.
        String hostIP = "https://" + KeyHolder.keyOne;
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                hostIP = "https://" + KeyHolder.keyTwo;
                break;
            case 2:
                hostIP = "https://" + KeyHolder.keyThree;
                break;
            case 3:
                // The KeyHolder field suffixes do not follow the case numbers (3 maps to keySix, 4
                // to keyFour), so check each case when adding a type.
                hostIP = "https://" + KeyHolder.keySix;
                break;
            case 4:
                hostIP = "https://" + KeyHolder.keyFour;
                break;
        }
        // Logs on every call, not just at class load, because the log line sits inside the method.
        Timber.d("ACME IP: " + hostIP);
        return hostIP;
    }

    //Firebase Remote Settings
    public static FirebaseRemoteConfig fireRemoteConfig = null;
    public static final String currencyFormatKey = "currency_format";
    public static final String boardingPassListKey = "boarding_pass_list";
    /**
     * Type 2 selects the Prod-named project; type 1 and every other value, including 0, 3 and 4,
     * share the Stg one through the merged case 1 / default label.
     */
    public static String getFireBaseProject() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            default:
                return SecretsHolder.fireBaseProjectStg;
            case 2:
                return SecretsHolder.fireBaseProjectProd;
        }
    }

    /**
     * Lazily creates the shared instance on first call; synchronized keeps two threads from both
     * seeing null and both configuring it. Later calls return the stored field untouched, so
     * settings chosen here keep the server type of the first call even if the type changes
     * afterwards.
     */
    public static synchronized FirebaseRemoteConfig getFirebaseRemoteConfig() {
        if (fireRemoteConfig == null) {
            // The minimum fetch interval is 21600 seconds (6 hours) for type 2 and 0 for every
            // other type, so non-type-2 builds may fetch fresh values on each request.
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CoreManager.INSTANCE.getSERVER_TYPE()
                    == 2 ? 21600 : 0).build();
            // getInstance() returns the instance for the default app, so the platform app must be
            // initialised before the first call.
            fireRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Both setters return a Task without waiting for completion, so a read right after the
            // first call may run before settings and the XML defaults are applied.
            fireRemoteConfig.setConfigSettingsAsync(settings);
            fireRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
        }
        return fireRemoteConfig;

    }

    /**
     * Returns the installed package's versionCode, or 0 if anything in the lookup throws. A null
     * context also ends in 0, because the resulting NullPointerException is thrown inside the try
     * and caught by the catch of Exception.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager()
                .getPackageInfo(
                    context.getPackageName(), 0);
            // versionCode is the int field of PackageInfo; flag 0 requests no extra package
            // details.
            return pInfo.versionCode;
        } catch (Exception ex) {
            Timber.e(AppHelpers.appendExceptionMessage(ex, new StringBuilder("" +
                "ConstantHelper, getAppVersion(Context), NameNotFoundException: ")));

        }
        // Reached only after the catch has logged, so 0 means "unknown" and is not a real version
        // code.
        return 0;
    }

    /**
     * Plain concatenation builds the cache key; a null year yields "currency_screen-null", and
     * distinct inputs give distinct keys since the prefix is fixed.
     */
    public static String getCurrencyApiKeyForLocalCache(String year) {
        return "currency_screen-" + year;

    }

    /**
     * Example: menuName "help" gives "dynamic_menu-help". As above, null becomes the text "null"
     * rather than throwing.
     */
    public static String getDynamicApiKeyForLocalCache(String menuName) {
        return "dynamic_menu-" + menuName;
    }

    @Keep
    public enum MENU_ITEM_TYPE {
        MY_ACCOUNT,
        BOARDING_PASSES,
        LANGUAGE,
        CURRENCY,
        DEBUG_MODE,
        DYNAMIC_MENU,
        FOOTER_TYPE,
        TERM_OF_USE,
        CHAT_AVA,
        PRIVACY_POLICY,
        CHINA_HYPERLINK,
        APP_VERSION
    }

    /**
     * Type 1 and type 2 each have their own URL; all other types, 0, 3 and 4, fall to default and
     * choose between Reg and Stg on a stored preference.
     */
    public static String getBoardingPassListApiUrl() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.boardingPassListUrlType1;
            case 2:
                return SecretsHolder.boardingPassListUrlProd;
            default:
                // The helper is fetched from Koin on each call, so the preference flag can be
                // flipped at runtime and the next call follows it; the Koin container must already
                // hold a PreferenceHelper or this lookup fails.
                if (KoinJavaComponent.<PreferenceHelper>get(PreferenceHelper.class).isFacesCheckInPointToReg()) {
                    return SecretsHolder.boardingPassListUrlReg;
                } else {
                    return SecretsHolder.boardingPassListUrlStg;
                }
        }
    }

    //DEEP LINKING
    public static String getPWADeepLinkApiUrl() {
        // Types 1 and 2 each get their own URL; 0, 3, 4 and any other value share the Stg one.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.pwaDeepLinkApiUrlType1;
            case 2:
                return SecretsHolder.pwaDeepLinkApiUrlProd;
            default:
                return SecretsHolder.pwaDeepLinkApiUrlStg;
        }
    }

    //SSO Settings
    public static String getSSOFaceURL() {
        // Types 1 and 2 share the Prod-named URL here, unlike getUserLocation where only type 2
        // does.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.ssoFaceUrlProd;
            default:
                return SecretsHolder.ssoFaceUrlStg;
        }
    }

    @SuppressWarnings({"SpellCheckingInspection", "RedundantSuppression"})
    public static String getUserLocation() {
        // An if instead of a switch, but the same rule as most getters below: only type 2 selects
        // Prod; 0, 1, 3 and 4 all get Stg.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.userLocationProd;
        } else {
            return SecretsHolder.userLocationStg;
        }
    }

    public static String getGalmeRoBaseUrl() {
        // Type 0 has its own URL and type 2 the Prod one, so type 1 lands in default with 3 and 4
        // and gets Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 0:
                return SecretsHolder.galmeRoBaseUrlType0;
            case 2:
                return SecretsHolder.galmeRoBaseUrlProd;
            default:
                return SecretsHolder.galmeRoBaseUrlStg;
        }
    }

    /**
     * Returns a new mutable list on each call, so callers may change their copy; the add order
     * fixes the tab order, messages first and channels last.
     */
    public static List<String> getChatTabs() {
        List<String> tabOrder = new ArrayList<>();
        tabOrder.add("messagesTab");
        tabOrder.add("communitiesTab");
        tabOrder.add("channelsTab");
        return tabOrder;
    }

    /**
     * The email domains whose activation mail the sign-up opens in the in-app browser: the remote
     * setting "signup_email_iab_list" (a JSON array), empty when unset.
     */
    public static List<String> getSignupEmailIABList() {
        return CoreManager.INSTANCE.getStringList("signup_email_iab_list");
    }

    public static String getChangePasswordWebUrl() {
        // The condition is inverted compared with the neighbouring getters (Stg when not 2), but
        // the mapping is the same: only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() != 2) {
            return SecretsHolder.changePasswordWebUrlStg;
        } else {
            return SecretsHolder.changePasswordWebUrlProd;
        }
    }

    /**
     * Types 1 and 2 share Prod; the rest share Stg.
     */
    public static String getCLSBaseURL() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.clsBaseUrlProd;
            default:
                return SecretsHolder.clsBaseUrlStg;
        }
    }

    /**
     * final only fixes the array reference; elements can still be reassigned by any caller, which
     * would change the list for the whole process.
     */
    public static final String[] emailDomains =
        {"gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "live.com", "qq.com",
            "foxmail.com", "icloud.com"};

    /**
     * Assigned once in the static block below; it is null if parsing fails, so readers must handle
     * a null table.
     */
    public static final JSONArray currencyFormats;

    static {
        // A local is used because a final static field must be definitely assigned exactly once,
        // which an assignment inside the try with a catch path could not guarantee.
        JSONArray formats = null;
        try {
            // Thirteen objects share one key set. The first five (AAA, MYR, PHP, THB, BDT) have
            // long_precission "2" and the rest "0"; AAA, MYR, BDT and IDR use short_format "%v"
            // while the others use "%s%v". KRW and IDR swap short_decimal and short_thousand to
            // "," and "." and are the only entries with short_6digit_dec; IDR alone uses "rb" and
            // "jt" as short suffixes instead of "K" and "M". short_symbol is not unique: AAA and
            // USD both use "$", CNY and JPY both "¥".
            formats = new JSONArray(
                "[\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"AAA\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"2\",\n" +
                    "        \"short_symbol\": \"$\",\n" +
                    "        \"short_format\": \"%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"MYR\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"2\",\n" +
                    "        \"short_symbol\": \"RM\",\n" +
                    "        \"short_format\": \"%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"PHP\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"2\",\n" +
                    "        \"short_symbol\": \"₱\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"THB\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"2\",\n" +
                    "        \"short_symbol\": \"฿\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"BDT\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"2\",\n" +
                    "        \"short_symbol\": \"Tk\",\n" +
                    "        \"short_format\": \"%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"CNY\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"¥\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"EUR\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"€\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"GBP\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"£\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"USD\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"$\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"JPY\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"¥\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"INR\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"Rs\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \".\",\n" +
                    "        \"short_thousand\": \",\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"KRW\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"₩\",\n" +
                    "        \"short_format\": \"%s%v\",\n" +
                    "        \"short_decimal\": \",\",\n" +
                    "        \"short_thousand\": \".\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"K\",\n" +
                    "        \"short_6digit\": \"M\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"short_6digit_dec\": \"2\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"long_symbol\": \"IDR\",\n" +
                    "        \"long_format\": \"%s%v\",\n" +
                    "        \"long_decimal\": \".\",\n" +
                    "        \"long_thousand\": \",\",\n" +
                    "        \"long_precission\": \"0\",\n" +
                    "        \"short_symbol\": \"Rp\",\n" +
                    "        \"short_format\": \"%v\",\n" +
                    "        \"short_decimal\": \",\",\n" +
                    "        \"short_thousand\": \".\",\n" +
                    "        \"short_precission\": \"0\",\n" +
                    "        \"short_4digit\": \"rb\",\n" +
                    "        \"short_6digit\": \"jt\",\n" +
                    "        \"short_4digit_dec\": \"0\",\n" +
                    "        \"short_6digit_dec\": \"2\",\n" +
                    "        \"segment_format\": \"%s%v\"\n" +
                    "    }\n" +
                    "]");
        } catch (JSONException e) {
            // On a parse error only the stack trace is printed; class loading continues and
            // formats stays null.
            e.printStackTrace();
        }
        // Single assignment point for the final field, reached on both the success and the failure
        // path.
        currencyFormats = formats;
    }

    public static final String languageEnglish = "en";
    public static final String languageChinese = "zh";
    /**
     * A region code rather than a language code; it sits beside languageChinese and is lowercase
     * like the rest.
     */
    public static final String regionTaiwan = "tw";
    public static final String languageMalay = "ms";
    public static final String languageIndonesian = "id";
    public static final String languageJapanese = "ja";
    public static final String languageVietnamese = "vi";
    public static final String languageKorean = "ko";
    public static final String languageThai = "th";

    /** The chat assistant's (Ava) language codes, one per app culture (AppUtils.getAvaLanguage). */
    public static final String AVA_EN_GB = "en";
    public static final String AVA_ID_ID = "id";
    public static final String AVA_JA_JP = "ja";
    public static final String AVA_KO_KR = "ko";
    public static final String AVA_MS_MY = "ms";
    public static final String AVA_TH_TH = "th";
    public static final String AVA_VI_VN = "vi";
    public static final String AVA_ZH_CN = "zh";
    /**
     * The only entry with a region suffix, written lowercase with a hyphen; the other eight are
     * two-letter codes, and AVA_ZH_CN shares "zh" with languageChinese.
     */
    public static final String AVA_ZH_HK = "zh-hk";

    /**
     * getAvaHandle returns one of these two names, picking appName for types 1 and 2 and
     * sandboxAppName otherwise.
     */
    public static final String sandboxAppName = "travelapp-sandbox";
    public static final String appName = "travelapp";
    public static final String aagoCode = "AAGO";
    public static final String kiwiCode = "KIWI";
    public static final String snapWebCode = "SNAP_WEB";

    /**
     * Types 1 and 2 share the non-sandbox name; 0, 3, 4 and any other value get the sandbox name.
     */
    public static String getAvaHandle() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return appName;
            default:
                return sandboxAppName;
        }
    }

    /**
     * The match is exact and case-sensitive. Thai matches both "th-th" and "th-TH", while the
     * others look like "id-ID". A null locale throws NullPointerException from the String switch.
     */
    public static String getTermsAndConditionsUrl(String locale) {
        // Example: "zh-tw" in lowercase matches no case and returns the default URL, since only
        // Thai has a lowercase alias; "en-GB" and "" also fall to default.
        switch (locale) {
            case "th-th":
            case "th-TH":
                return SecretsHolder.termsAndConditionsUrlThTh;
            case "id-ID":
                return SecretsHolder.termsAndConditionsUrlIdId;
            case "ja-JP":
                return SecretsHolder.termsAndConditionsUrlJaJp;
            case "ko-KR":
                return SecretsHolder.termsAndConditionsUrlKoKr;
            case "ms-MY":
                return SecretsHolder.termsAndConditionsUrlMsMy;
            case "vi-VN":
                return SecretsHolder.termsAndConditionsUrlViVn;
            case "zh-CN":
                return SecretsHolder.termsAndConditionsUrlZhCn;
            case "zh-HK":
                return SecretsHolder.termsAndConditionsUrlZhHk;
            case "zh-TW":
                return SecretsHolder.termsAndConditionsUrlZhTw;
            default:
                return SecretsHolder.termsAndConditionsUrlDefault;
        }
    }

    //Privacy Policy Url
    public static String getPrivacyPolicyUrl(String locale) {
        // Same matching rules as getTermsAndConditionsUrl: Thai matches "th-th" and "th-TH", and
        // null throws.
        switch (locale) {
            case "th-th":
            case "th-TH":
                return SecretsHolder.privacyPolicyUrlThTh;
            case "id-ID":
                return SecretsHolder.privacyPolicyUrlIdId;
            case "ja-JP":
                return SecretsHolder.privacyPolicyUrlJaJp;
            case "ko-KR":
                return SecretsHolder.privacyPolicyUrlKoKr;
            case "ms-MY":
                return SecretsHolder.privacyPolicyUrlMsMy;
            case "vi-VN":
                return SecretsHolder.privacyPolicyUrlViVn;
            case "zh-CN":
                return SecretsHolder.privacyPolicyUrlZhCn;
            case "zh-HK":
                return SecretsHolder.privacyPolicyUrlZhHk;
            case "zh-TW":
                return SecretsHolder.privacyPolicyUrlZhTw;
            default:
                return SecretsHolder.privacyPolicyUrlDefault;
        }

    }

    /**
     * Matching ignores case, so "JA-JP", "ja-JP" and "ja-jp" all pick the first branch;
     * toLowerCase() on a null language throws NullPointerException before any comparison.
     */
    public static String getTermsOfUseUrl(String language){
            // Branches are checked top to bottom, but each compares against a distinct string, so
            // order does not change the result.
            if (language.toLowerCase().equalsIgnoreCase("ja-jp")){
                return "https://www.travelapp.example/about-us/ja/jp/terms-of-use.html";
            }else if (language.toLowerCase().equalsIgnoreCase("th-th")){
                return "https://www.travelapp.example/about-us/th/th/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("id-id")){
                return "https://www.travelapp.example/about-us/id/id/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("ms-my")){
                return "https://www.travelapp.example/about-us/ms/my/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("zh-cn")){
                return "https://www.travelapp.example/about-us/zh/cn/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("zh-hk")){
                return "https://www.travelapp.example/about-us/zh/hk/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("zh-tw")){
                return "https://www.travelapp.example/about-us/zh/tw/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("vi-vn")){
                return "https://www.travelapp.example/about-us/vi/vn/terms-of-use.html";
            } else if (language.toLowerCase().equalsIgnoreCase("ko-kr")){
                return "https://www.travelapp.example/about-us/ko/kr/terms-of-use.html";
            } else {
                // Every unmatched value, such as "en-US", "fr-FR" or "", gets this English page.
                return "https://www.travelapp.example/about-us/en/gb/terms-of-use.html";
            }
    }

    //MMB Flight Search URL
    public static String getMmbFlightSearchURL() {
        // Types 1 and 2 share Prod; 0, 3 and 4 share Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.mmbFlightSearchUrlProd;
            default:
                return SecretsHolder.mmbFlightSearchUrlStg;

        }
    }

    //MMB Hotel Search URL
    public static String getMmbHotelSearchURL() {
        // Same split as the flight search URL above: 1 and 2 to Prod, the rest to Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.mmbHotelSearchUrlProd;
            default:
                return SecretsHolder.mmbHotelSearchUrlStg;
        }
    }

    //Unlimited Deals
    public static String getTelteZoURLNew() {
        // Only type 2 gets Prod; type 1 gets Stg here although it gets Prod in the two MMB search
        // getters above.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.telteZoUrlProd;
        } else {
            return SecretsHolder.telteZoUrlStg;
        }
    }

    public static String getHotelWidgetClientID() {
        // Three values: type 1 has its own client ID, type 2 the Prod one, and 0, 3, 4 the Stg
        // one.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.hotelWidgetClientIdType1;
            case 2:
                return SecretsHolder.hotelWidgetClientIdProd;
            default:
                return SecretsHolder.hotelWidgetClientIdStg;
        }
    }

    public static String getSendBirdAppId() {
        // The same ID for every server type; no switch.
        return SecretsHolder.sendBirdAppId;
    }

    //Naluri API Key
    public static String getNaluriApiKey() {
        // Types 1 and 2 share the Prod key; others use Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.naluriApiKeyProd;
            default:
                return SecretsHolder.naluriApiKeyStg;
        }
    }

    public static String getAVAEncryptedURL() {
        // Only type 2 gets Prod; type 1 falls to Stg here.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return SecretsHolder.avaEncryptedUrlProd;
            default:
                return SecretsHolder.avaEncryptedUrlStg;
        }
    }


    public static String getItineraryKey() {
        // Types 1 and 2 share the Prod key, matching getJWTTokenItinerary and getWebItineraryURL
        // further down.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.itineraryKeyProd;
            default:
                return SecretsHolder.itineraryKeyStg;
        }
    }

    // hotel base url
    public static String getHotelListURL() {
        // Returns literal hosts rather than SecretsHolder values; types 1 and 2 share one host,
        // every other type the other.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return "https://oms.travelapp.example";
            default:
                return "https://oms.stgtravelapp.example";
        }
    }

    public static String getHotelAPIKey() {
        // Also literal strings, with the same 1-and-2 versus rest split as getHotelListURL, so key
        // and host always come from the same side.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return "oms_api_gateway_api_key_prd";
            default:
                return "oms_api_gateway_api_key_stg";
        }
    }

    public static String getHotelAPISecretKey() {
        // Same split as the hotel host and key above, so all three hotel getters agree for any
        // given type.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.hotelApiSecretKeyProd;
            default:
                return SecretsHolder.hotelApiSecretKeyStg;
        }
    }

    //Get Settings API Authorization
    public static String getGetSettingsJWTToken() {
        // Only type 2 gets the Prod token; getGetSettingsURL uses the same rule, so token and URL
        // always match.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return SecretsHolder.getSettingsJwtTokenProd;
            default:
                return SecretsHolder.getSettingsJwtTokenStg;
        }
    }

    // Get Settings API base URL; like the token, only type 2 gets Prod.
    public static String getGetSettingsURL() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return SecretsHolder.getSettingsUrlProd;
            default:
                return SecretsHolder.getSettingsUrlStg;
        }
    }

    public static ClientDetails getClientDetailsForUnlimitedPass() {
        // Returns a new ClientDetails on each call; types 1 and 2 share the Prod ID and secret
        // pair, all others the Stg pair.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return new ClientDetails(SecretsHolder.unlimitedPassClientIdProd, SecretsHolder.unlimitedPassClientSecretProd);
            default:
                return new ClientDetails(SecretsHolder.unlimitedPassClientIdStg, SecretsHolder.unlimitedPassClientSecretStg);
        }
    }

    public static ClientDetails getClientDetailsForCreditCard() {
        // Unlike the unlimited-pass getter above, type 1 gets the Stg pair here; only type 2 gets
        // Prod.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return new ClientDetails(SecretsHolder.creditCardClientIdProd, SecretsHolder.creditCardClientSecretProd);
            default:
                return new ClientDetails(SecretsHolder.creditCardClientIdStg, SecretsHolder.creditCardClientSecretStg);
        }
    }

    public static String getContentAPIBaseURL() {
        // Types 0, 1 and 2 each have their own URL; only 3, 4 and unknown values reach the Stg
        // default.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 0:
                return SecretsHolder.contentApiBaseUrlType0;
            case 1:
                return SecretsHolder.contentApiBaseUrlType1;
            case 2:
                return SecretsHolder.contentApiBaseUrlProd;
            default:
                return SecretsHolder.contentApiBaseUrlStg;
        }
    }

    //Itinerary
    public static String getJWTTokenItinerary() {
        // Types 1 and 2 share Prod, the same split as getItineraryKey and getWebItineraryURL.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.jwtTokenItineraryProd;
            default:
                return SecretsHolder.jwtTokenItineraryStg;
        }
    }

    // Itinerary URL
    public static String getWebItineraryURL() {
        // Kept in step with getJWTTokenItinerary so the web URL and token come from the same side
        // for any type.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.webItineraryUrlProd;
            default:
                return SecretsHolder.webItineraryUrlStg;
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static String getCheckInUrlChannelHash() {
        // A single value for every server type.
        return SecretsHolder.checkInUrlChannelHash;
    }

    //STATE AND COUNTRY URL
    public static String getCountryStatesURL() {
        // Types 1 and 2 share Prod; others use Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.countryStatesUrlProd;
            default:
                return SecretsHolder.countryStatesUrlStg;
        }
    }

    public static String getBigExchangeSessionUrl() {
        // Only type 2 gets Prod.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return SecretsHolder.bigExchangeSessionUrlProd;
            default:
                return SecretsHolder.bigExchangeSessionUrlStg;
        }
    }

    public static String getSuperPlusGsheetURL() {
        // Only type 2 gets Prod; every other type shares Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 2:
                return SecretsHolder.superPlusGsheetUrlProd;
            default:
                return SecretsHolder.superPlusGsheetUrlStg;
        }
    }

    public static String getEcommerceSearchBaseUrl() {
        // Only type 2 gets Prod; getUniversalSearchBaseUrl below follows the same rule.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.ecommerceSearchBaseUrlProd;
        } else {
            return SecretsHolder.ecommerceSearchBaseUrlStg;
        }
    }

    public static String getUniversalSearchBaseUrl() {
        // Same rule as the e-commerce search URL: type 2 Prod, all else Stg.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.universalSearchBaseUrlProd;
        } else {
            return SecretsHolder.universalSearchBaseUrlStg;
        }
    }

    /**
     * Type 0 has its own URL and type 1 falls to Stg, as in getGalmeRoBaseUrl.
     */
    public static String getFavouritesListAPI() {
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 0:
                return SecretsHolder.favouritesListApiType0;
            case 2:
                return SecretsHolder.favouritesListApiProd;
            default:
                return SecretsHolder.favouritesListApiStg;
        }
    }

    public static String getStaticUrl() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.staticUrlProd;
        } else {
            return SecretsHolder.staticUrlStg;
        }
    }

    public static String getInAppFeedbackStaticBaseUrl() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.inAppFeedbackStaticBaseUrlProd;
        } else {
            return SecretsHolder.inAppFeedbackStaticBaseUrlStg;
        }
    }

    public static String getInAppAARadioBaseUrl() {
        // One URL for every server type.
        return SecretsHolder.inAppAARadioBaseUrl;
    }

    public static String getWalletTNCBaseUrl() {
        // One URL for every server type.
        return SecretsHolder.walletTNCBaseUrl;
    }

    public static String getSuperPlusBaseUrl() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.superPlusBaseUrlProd;
        } else {
            return SecretsHolder.superPlusBaseUrlStg;
        }
    }

    public static String getCreditCardApiBaseUrl() {
        // Type 1 has its own URL, type 2 the Prod one, and 0, 3, 4 share Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.creditCardApiBaseUrlType1;
            case 2:
                return SecretsHolder.creditCardApiBaseUrlProd;
            default:
                return SecretsHolder.creditCardApiBaseUrlStg;
        }

    }

    public static String getJwtCreditAccountBaseUrl() {
        // Four outcomes: types 1, 2 and 4 each have their own URL, and 0, 3 and unknown values get
        // Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.jwtCreditAccountBaseUrlType1;
            case 2:
                return SecretsHolder.jwtCreditAccountBaseUrlProd;
            case 4:
                return SecretsHolder.jwtCreditAccountBaseUrlType4;
            default:
                return SecretsHolder.jwtCreditAccountBaseUrlStg;
        }
    }

    public static String getJwtCreditAccountPassword() {
        // Chosen independently of the base URL: types 1 and 4 get their own base URLs but the Stg
        // password, since only type 2 selects Prod here.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.jwtCreditAccountPasswordProd;
        } else {
            return SecretsHolder.jwtCreditAccountPasswordStg;
        }
    }

    public static String getFacesMiddleWareBaseUrl() {
        // Type 2 always gets Prod without reading the preference; every other type reads the flag
        // on each call.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.facesMiddleWareBaseUrlProd;
        } else {
            // Read fresh on each call, so changing the preference switches between Reg and Stg
            // without restarting; getFacesMiddleWareAppKey reads the same flag, keeping URL and
            // key matched.
            if (KoinJavaComponent.<PreferenceHelper>get(PreferenceHelper.class).isFacesCheckInPointToReg()) {
                return SecretsHolder.facesMiddleWareBaseUrlReg;
            } else {
                return SecretsHolder.facesMiddleWareBaseUrlStg;
            }
        }
    }

    public static String getFacesMiddleWareAppKey() {
        // Mirrors getFacesMiddleWareBaseUrl branch for branch, so for any type and flag state the
        // key matches the URL.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.facesMiddleWareAppKeyProd;
        } else {
            if (KoinJavaComponent.<PreferenceHelper>get(PreferenceHelper.class).isFacesCheckInPointToReg()) {
                return SecretsHolder.facesMiddleWareAppKeyReg;
            } else {
                return SecretsHolder.facesMiddleWareAppKeyStg;
            }
        }
    }


    //Feature Discovery
    // ENVIRONMENT
    public static String getfeatureDiscoveryEnvironment() {
        // Only type 2 gets the Prod environment; the key and token getters below use the same
        // test, so all three agree.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.featureDiscoveryEnvironmentProd;
        } else {
            return SecretsHolder.featureDiscoveryEnvironmentStg;
        }
    }

    public static String getfeatureDiscoveryBaseUrl() {
        // A single base URL for every type, while the environment, API key and access token change
        // with the type.
        return SecretsHolder.featureDiscoveryBaseUrl;
    }

    // API KEY
    public static String getfeatureDiscoveryApiKey() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.featureDiscoveryApiKeyProd;
        } else {
            return SecretsHolder.featureDiscoveryApiKeyStg;
        }
    }

    //ACCESS TOKEN
    public static String getfeatureDiscoveryAccessToken() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.featureDiscoveryAccessTokenProd;
        } else {
            return SecretsHolder.featureDiscoveryAccessTokenStg;
        }
    }

    public static String getCardJWTTokenBaseUrl() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.cardJwtTokenBaseUrlProd;
        } else {
            return SecretsHolder.cardJwtTokenBaseUrlStg;
        }
    }

    public static String askBoBaseUrl() {
        // Types 1 and 2 share Prod; others use Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.askBoBaseUrlProd;

            default:
                return SecretsHolder.askBoBaseUrlStg;
        }
    }

    public static String getRecommendationsApiV4BaseUrl() {
        // Only type 2 gets Prod.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.recommendationsApiV4BaseUrlProd;
        } else {
            return SecretsHolder.recommendationsApiV4BaseUrlStg;
        }
    }

    public static String getRecaptchaKey() {
        // Only type 2 gets the Prod key.
        if (CoreManager.INSTANCE.getSERVER_TYPE() == 2) {
            return SecretsHolder.recaptchaKeyProd;
        } else {
            return SecretsHolder.recaptchaKeyStg;
        }
    }

    public static String getSSOBaseURL() {
        // Literal hosts, with types 1 and 2 sharing one and every other type the other, like
        // getSSOLifeBaseURL below.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return "https://ssor.travelapp.example/";
            default:
                return "https://ssor.stgtravelapp.example/";
        }
    }

    public static String getSSOLifeBaseURL() {
        // Types 1 and 2 share Prod; others use Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
            case 2:
                return SecretsHolder.ssoLifeBaseUrlProd;
            default:
                return SecretsHolder.ssoLifeBaseUrlStg;
        }
    }

    public static String jwtTokenEncryptedBaseURL() {
        // Type 1 has its own URL, type 2 the Prod one, and 0, 3, 4 fall to Stg.
        switch (CoreManager.INSTANCE.getSERVER_TYPE()) {
            case 1:
                return SecretsHolder.jwtTokenEncryptedBaseUrlType1;
            case 2:
                return SecretsHolder.jwtTokenEncryptedBaseUrlProd;
            default:
                return SecretsHolder.jwtTokenEncryptedBaseUrlStg;
        }
    }


}
