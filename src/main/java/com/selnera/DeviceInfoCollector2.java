/*
 * Gathers device, app, network and environment values from many collector singletons into maps
 * keyed by short codes, and returns them in several forms: small fresh subsets, a full set kept in
 * a static cache, a lookup by requested keys, a JSON object, and an encoded, signed upload string
 * that is reused for a day. Values from a remote configuration, fetched through ConfigReader and
 * decoded by DataDecoder, are merged in by fillDecodedValues, addK2Value and putValueForKey.
 * Static fields hold the shared state: the full-info cache that reset() empties, the last upload
 * string with its timestamp, and a counter reported as v5. Eight of the methods are static
 * synchronized, so they share one lock on the class and run one at a time.
 */
package com.selnera;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.bridge.storage;
import com.datavisor.vangogh.util.EntryFilter;
import com.datavisor.vangogh.util.IdProvider;
import com.datavisor.vangogh.util.Logger;
import com.datavisor.vangogh.util.MapUtils;
import com.datavisor.vangogh.util.StringUtils;
import com.datavisor.vangogh.util.network.PayloadCodec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used only through its name, and being abstract it cannot
 * be instantiated directly.
 */
public abstract class DeviceInfoCollector2 {
   /**
    * Sorted by key, this map holds the full value set built by getFullDeviceInfo. An empty map
    * means the set is not built yet, and reset() empties it to force a rebuild. This same instance
    * is handed to callers, so anything they put into it or remove from it changes what later calls
    * return.
    */
   public static final TreeMap cache = new TreeMap<>();
   /**
    * Holds the last encoded upload string from getUploadedDeviceInfo, prefixed with LT. An empty
    * string means there is no usable result, so the next call rebuilds it.
    */
   public static String cachedResult = "";
   /**
    * Wall-clock time in milliseconds when cachedResult was last stored. The cached string counts
    * as fresh while the current time is below this value plus 86,400,000 ms, which is 24 hours. It
    * starts at zero, so only a successful encode makes the cache usable.
    */
   public static long cacheTime = 0L;
   /**
    * Counter reported as the text value v5 in getExtendedInfo; reset() sets it back to 0.
    */
   public static int callCount = 0;

   /**
    * Returns a JSON object string that maps each configured package name that is installed to a
    * two-element array of its PackageInfo first install time and last update time, both in
    * milliseconds. A null config yields the marker "empty", and any other failure, including a
    * missing package list, yields "exception". Example: a list of three names where only the
    * second is installed gives one entry, {"name2":[first,last]}.
    */
   public static String getPackageInstallTimes(Context context) {
      try {
         // The section name comes from crypto.convert. A null config is handled by the else branch
         // below rather than by the catch.
         JSONObject config = ConfigReader.getInstance(context).getConfig(crypto.convert(""));
         if(config != null) {
            // getJSONArray throws if the key is missing or is not an array. The throw lands in the
            // outer catch and returns "exception" for the whole call.
            JSONArray packages = config.getJSONArray(crypto.convert(""));
            JSONObject result = new JSONObject();

            for(int i = 0; i < packages.length(); ++i) {
               String packageName = packages.getString(i);
               PackageInfo missing = null;

               PackageInfo info;
               // Each lookup has its own try, so a name that is not installed, where
               // getPackageInfo throws NameNotFoundException, skips only that entry and the loop
               // goes on. Flags 0 asks for no extra package details.
               try {
                  info = context.getPackageManager().getPackageInfo(packageName, 0);
               } catch (Throwable e) {
                  info = missing;
               }

               // Only installed packages are written. A name listed twice in the config overwrites
               // its earlier entry with the same values.
               if(info != null) {
                  JSONArray times = new JSONArray();
                  // The order is fixed: index 0 is firstInstallTime and index 1 is lastUpdateTime,
                  // so readers rely on position, not on names.
                  times.put(info.firstInstallTime);
                  times.put(info.lastUpdateTime);
                  result.put(packageName, times);
               }
            }

            // JSONObject.toString gives compact text. An empty list, or a list with no installed
            // package, gives "{}".
            return result.toString();
         } else {
            return "empty";
         }
      } catch (Throwable e) {
         Logger.error(e);
         return "exception";
      }
   }

   /**
    * Adds the decoded k2 value from one config section to map. Map is left unchanged when the
    * config is null, the raw value is empty, or decoding gives an empty result. A missing section
    * makes getJSONObject throw, and that error is logged and ignored. getUploadedDeviceInfo calls
    * this before it filters out placeholders.
    */
   public static void addK2Value(Context context, HashMap map) {
      JSONObject config = ConfigReader.getInstance(context).getConfig(crypto.convert(""));
      if(config != null) {
         String value;
         try {
            // optString returns the fallback "" when k2 is absent, so an absent key and an empty
            // value both skip decoding, and no warning is logged for either.
            value = config.getJSONObject(crypto.convert("")).optString("k2", "");
            if(StringUtils.isNotEmpty(value)) {
               // This uses decodeTertiary, the decoder that fillDecodedValues and putValueForKey
               // apply to their third section.
               value = DataDecoder.decodeTertiary(value);
               if(StringUtils.isNotEmpty(value)) {
                  map.put("k2", value);
               } else {
                  Logger.warn("k2 result is null");
               }
            }
         } catch (Throwable e) {
            Logger.error(e);
            return;
         }
      }

   }

   /**
    * Merges decoded config values into map in three passes, one per config section, and each pass
    * uses its own decoder: decodePrimary, then decodeSecondary, then decodeTertiary. Each pass has
    * its own try, so a missing section or a failure in one pass is logged and the later passes
    * still run, while entries written before the failure stay in map. A name found in more than
    * one section keeps the value from the last pass that holds it: a name in both the first and
    * third sections ends with the tertiary result.
    */
   public static void fillDecodedValues(Context context, TreeMap map) {
      JSONObject config = ConfigReader.getInstance(context).getConfig(crypto.convert(""));
      if(config != null) {
         Iterator names;
         String name;
         String value;
         JSONObject section;
         try {
            section = config.getJSONObject(crypto.convert(""));
            names = section.keys();

            // Names arrive in the order JSONObject.keys() gives. Because the callers pass a
            // TreeMap, the final order is by name either way.
            while(names.hasNext()) {
               name = (String)names.next();
               value = DataDecoder.decodePrimary(section.getString(name));
               // An empty decode is stored as the marker "empty" instead of being dropped, so the
               // name still appears once its section has been read.
               if(StringUtils.isEmpty(value)) {
                  value = "empty";
               }

               // This writes straight into the caller's map. In getFullDeviceInfo that map is the
               // shared cache.
               map.put(name, value);
            }
         } catch (Throwable e) {
            Logger.error(e);
         }

         try {
            section = config.getJSONObject(crypto.convert(""));
            names = section.keys();

            while(names.hasNext()) {
               name = (String)names.next();
               value = DataDecoder.decodeSecondary(section.getString(name));
               if(StringUtils.isEmpty(value)) {
                  value = "empty";
               }

               map.put(name, value);
            }
         } catch (Throwable e) {
            Logger.error(e);
         }

         try {
            section = config.getJSONObject(crypto.convert(""));
            names = section.keys();

            while(names.hasNext()) {
               name = (String)names.next();
               value = DataDecoder.decodeTertiary(section.getString(name));
               if(StringUtils.isEmpty(value)) {
                  value = "empty";
               }

               map.put(name, value);
            }
         } catch (Throwable e) {
            Logger.error(e);
         }
      }

   }

   /**
    * Returns one of four checks, chosen by key: c1, c3, c8 or c9. Any other key returns the empty
    * string. The true argument differs from the false that getFullDeviceInfo, getPatchInfo and
    * getUploadedDeviceInfo pass for the same checks. A null key throws on equals, and the catch
    * turns that into "exception".
    */
   public static synchronized String getCollectorValue(String key, Context context) {
      String result = "";
      try {
         // The comparisons are exact and case-sensitive, unlike getValuesForKeys, which lowercases
         // keys first.
         if(key.equals("c1")) {
            result = RootDetector.getInstance(context).detectRootFlags(true);
         } else if(key.equals("c3")) {
            result = NetworkInfoCollector.getInstance(context).getC3(true);
         } else if(key.equals("c8")) {
            result = DebugDetector.getInstance(context).getDebugState();
         } else if(key.equals("c9")) {
            result = StorageInfoCollector.getInstance(context).getC9(true);
         }

         return result;
      } catch (Throwable e) {
         Logger.error(e);
         return "exception";
      }
   }

   /**
    * Builds a new map of a small fixed subset on every call, with no caching. c1, c3 and c9 are
    * requested with true, as in getCollectorValue. Nothing here catches exceptions, so a throwing
    * collector passes its exception to the caller.
    */
   public static synchronized Map<String, String> getDeviceInfo(Context context) {
      HashMap<String, String> values = new HashMap<>();
      values.put("u1", IdProvider.getInstance().getU1());
      // v1 is added only when the state string is non-empty, whereas getFullDeviceInfo stores it
      // without that check.
      String state = DeviceStateChecker.getInstance(context).getString(crypto.convert(""));
      if(StringUtils.isNotEmpty(state)) {
         values.put("v1", state);
      }

      values.put("d78", DeviceDataCollector.getInstance().getD78(context));
      // The platform code d15 is a constant, and every builder in this class sets it to the same
      // text.
      values.put("d15", "Android");
      values.put("d29", DeviceDataCollector.getInstance().getD29(context));
      values.put("d54", DeviceDataCollector.getInstance().getD54(context));
      values.put("n1", CellInfoCollector.getInstance().getN1(context));
      values.put("n4", CellInfoCollector.getInstance().getN4(context));
      values.put("d51", DeviceDataCollector.getInstance().getD51(context));
      values.put("a9", DeviceInfoCollector.getInstance().getInstallTime(context));
      values.put("d76", DeviceDataCollector.getInstance().getD76(context));
      values.put("d602", DeviceDataCollector.getInstance().getD602(context));
      values.put("d8", DeviceDataCollector.getInstance().getD8());
      values.put("c1", RootDetector.getInstance(context).detectRootFlags(true));
      values.put("c3", NetworkInfoCollector.getInstance(context).getC3(true));
      values.put("c10", BatteryInfoCollector.getInstance(context).getC10());
      values.put("c8", DebugDetector.getInstance(context).getDebugState());
      values.put("c9", StorageInfoCollector.getInstance(context).getC9(true));
      values.put("d44", DeviceDataCollector.getInstance().getD44(context));
      values.put("d16", DeviceDataCollector.getInstance().getD16());
      values.put("d42", DeviceDataCollector.getInstance().getD42());
      values.put("a2", DeviceInfoCollector.getInstance().getPackageName(context));
      values.put("a6", DeviceInfoCollector.getInstance().getSdkVersion());
      // The map is created on each call, so callers can change it without affecting other calls.
      return values;
   }

   /**
    * Builds a new map of values that change during use, plus d80, the milliseconds spent in this
    * call. Unlike getFullDeviceInfo, it is rebuilt every time. Only the location lookup is
    * guarded, so an exception from any other collector goes to the caller.
    */
   public static synchronized Map<String, String> getExtendedInfo(Context context) {
      // nanoTime is monotonic, so wall-clock changes do not affect the elapsed figure. It is read
      // again for d80 after every value has been gathered.
      long start = System.nanoTime();
      HashMap values = new HashMap<>();
      values.put("a6", DeviceInfoCollector.getInstance().getSdkVersion());
      values.put("d14", DeviceDataCollector.getInstance().getD14());
      values.put("d15", "Android");
      values.put("d19", DeviceDataCollector.getInstance().getD19(context));
      values.put("d35", DeviceDataCollector.getInstance().getD35(context));
      values.put("d36", DeviceDataCollector.getInstance().getD36(context));
      values.put("d39", DeviceDataCollector.getInstance().getD39(context));
      values.put("d40", DeviceDataCollector.getInstance().getD40(context));
      values.put("d61", DeviceDataCollector.getInstance().getD61(context));
      values.put("n10", CellInfoCollector.getInstance().getN10());
      // The value is written to the debug log before it is stored as d128.
      String value = DeviceDataCollector.getInstance().getWebRTCIP(context);
      Logger.debug("dynamic getWebRTCIP:  " + value);
      values.put("d128", value);
      // String concatenation turns the counter into text, so 0 becomes "0".
      values.put("v5", callCount + "");
      // v8 is added only when the stored value is non-empty, matching getFullDeviceInfo.
      value = storage.globalGet(crypto.convert(""), 0);
      if(StringUtils.isNotEmpty(value)) {
         values.put("v8", value);
      }

      // d95 is set to the fixed text "default", with no lookup behind it.
      values.put("d95", "default");
      long stored = PrefsStorage.getLong2(context, "");
      // A negative stored number is reported as "empty". Zero and positive numbers are reported as
      // decimal text, so 42 becomes "42".
      if(stored < 0L) {
         values.put("d97", "empty");
      } else {
         values.put("d97", stored + "");
      }

      // Both coordinates start as "empty", so a null location map leaves the marker in place
      // rather than null.
      String latitude = "empty";
      String longitude = "empty";

      try {
         // This call is inside the try, so a throw here skips both d22 and d23, and the map then
         // has neither key rather than "empty".
         Map<String, String> location = LocationHelper.getLocation(context);
         if(location != null) {
            value = location.get("dv_latitude");
            latitude = value;
            // A null or empty latitude is replaced by the marker, and the same is done for
            // longitude below.
            if(StringUtils.isEmpty(value)) {
               latitude = "empty";
            }

            value = location.get("dv_longitude");
            longitude = value;
            if(StringUtils.isEmpty(value)) {
               longitude = "empty";
            }
         }

         // d22 receives the longitude and d23 the latitude; consumers read them by these codes.
         values.put("d22", longitude);
         values.put("d23", latitude);
      } catch (Throwable e) {
         Logger.error(e);
      }

      values.put("d609", DeviceDataCollector.getInstance().getD609(context));
      // Elapsed nanoseconds are divided by 1,000,000 with integer division, so 2,750,000 ns gives
      // "2". The parentheses make the division happen before concatenation.
      values.put("d80", "" + (System.nanoTime() - start) / 1000000L);
      return values;
   }

   /**
    * Returns a JSON array string of the configured entries that EntryFilter accepts, in their
    * config order. A null config gives "empty", and a missing list or any other failure gives
    * "exception". Example: entries [x, y, z] where only y is accepted give ["y"]. The result is
    * used for d77.
    */
   public static String getFilteredPackages(Context context) {
      JSONObject config = ConfigReader.getInstance(context).getConfig(crypto.convert(""));
      if(config != null) {
         try {
            JSONArray entries = config.getJSONArray(crypto.convert(""));
            JSONArray accepted = new JSONArray();

            for(int i = 0; i < entries.length(); ++i) {
               String entry = entries.getString(i);
               if(EntryFilter.accepts(entry)) {
                  accepted.put(entry);
               }
            }

            // An empty list, or a list with no accepted entry, gives "[]".
            return accepted.toString();
         } catch (Throwable e) {
            Logger.error(e);
            return "exception";
         }
      } else {
         return "empty";
      }
   }

   /**
    * Builds the large value set once into the shared cache and returns that same TreeMap on later
    * calls, so keys come back sorted and values stay as first built until reset(). c1, c3 and c9
    * are requested with false. The build time in milliseconds is stored as d79. Because the method
    * is synchronized, callers that arrive during the first build wait and then receive the
    * finished map.
    */
   public static synchronized Map<String, String> getFullDeviceInfo(Context context) {
      // result is another name for cache, not a copy, so every put below fills the static cache
      // directly.
      TreeMap result = cache;
      // once filled, the cached values are returned until reset() clears them
      if(!MapUtils.isEmpty(result)) {
         return result;
      } else {
         long start = System.nanoTime();
         // Insertion order does not affect the output, because the TreeMap sorts keys as strings.
         // "d101" sorts before "d12" because '0' is less than '2'.
         result.put("d1", DeviceDataCollector.getInstance().getD1(context));
         result.put("d2", DeviceDataCollector.getInstance().getD2(context));
         result.put("d3", DeviceDataCollector.getInstance().getD3(context));
         result.put("d4", DeviceDataCollector.getInstance().getD4(context));
         result.put("d5", DeviceDataCollector.getInstance().getD5(context));
         result.put("d6", DeviceDataCollector.getInstance().getD6(context));
         result.put("d7", DeviceDataCollector.getInstance().getD7());
         result.put("d8", DeviceDataCollector.getInstance().getD8());
         result.put("d9", DeviceDataCollector.getInstance().getD9());
         result.put("d12", DeviceDataCollector.getInstance().getD6(context));
         result.put("d13", DeviceDataCollector.getInstance().getD13());
         result.put("d14", DeviceDataCollector.getInstance().getD14());
         result.put("d15", "Android");
         result.put("d16", DeviceDataCollector.getInstance().getD16());
         result.put("d17", DeviceDataCollector.getInstance().getD17(context));
         result.put("d18", DeviceDataCollector.getInstance().getD18(context));
         result.put("d20", DeviceDataCollector.getInstance().getD20());
         result.put("d24", DeviceDataCollector.getInstance().getD24(context));
         result.put("d25", DeviceDataCollector.getInstance().getD25());
         result.put("d26", DeviceDataCollector.getInstance().getD26());
         result.put("d27", DeviceDataCollector.getInstance().getD27());
         result.put("d28", DeviceDataCollector.getInstance().getD28(context));
         result.put("d29", DeviceDataCollector.getInstance().getD29(context));
         result.put("d30", DeviceDataCollector.getInstance().getD30(context));
         result.put("d33", DeviceDataCollector.getInstance().getD33(context));
         result.put("d34", DeviceDataCollector.getInstance().getD34());
         result.put("d38", DeviceDataCollector.getInstance().getD38());
         result.put("d41", DeviceDataCollector.getInstance().getD41());
         result.put("d42", DeviceDataCollector.getInstance().getD42());
         result.put("d43", DeviceDataCollector.getInstance().getD43());
         result.put("d44", DeviceDataCollector.getInstance().getD44(context));
         result.put("d46", DeviceDataCollector.getInstance().getD46(context));
         result.put("d47", DeviceDataCollector.getInstance().getD47());
         result.put("d48", DeviceDataCollector.getInstance().getD48());
         result.put("d49", DeviceDataCollector.getInstance().getD49());
         result.put("d50", DeviceDataCollector.getInstance().getD50());
         result.put("d51", DeviceDataCollector.getInstance().getD51(context));
         result.put("d52", DeviceDataCollector.getInstance().getD52(context));
         result.put("d54", DeviceDataCollector.getInstance().getD54(context));
         result.put("d58", DeviceDataCollector.getInstance().getD58());
         result.put("d59", DeviceDataCollector.getInstance().getD59(context));
         result.put("d60", DeviceDataCollector.getInstance().getD60(context));
         result.put("d62", DeviceDataCollector.getInstance().getD62(context));
         result.put("d63", DeviceDataCollector.getInstance().getD63(context));
         result.put("d64", DeviceDataCollector.getInstance().getD64(context));
         result.put("d65", DeviceDataCollector.getInstance().getD65(context));
         result.put("d66", DeviceDataCollector.getInstance().getD66(context));
         result.put("d68", DeviceDataCollector.getInstance().getD68(context));
         result.put("d71", DeviceDataCollector.getInstance().getD71(context));
         // getInterfaceInfo is called with a fixed interface name: wlan0 for d72 and wlan1 for
         // d75. Both keys use the same method.
         result.put("d72", DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan0"));
         result.put("d75", DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan1"));
         result.put("d73", DeviceDataCollector.getInstance().getD73(context));
         result.put("d74", DeviceDataCollector.getInstance().getD74(context));
         result.put("d76", DeviceDataCollector.getInstance().getD76(context));
         // d77 and d105 come from this class's config-driven helpers. Those helpers return the
         // markers "empty" or "exception" instead of throwing.
         result.put("d77", getFilteredPackages(context));
         result.put("d78", DeviceDataCollector.getInstance().getD78(context));
         result.put("d83", DeviceDataCollector.getInstance().getD83());
         result.put("d84", DeviceDataCollector.getInstance().getD84());
         result.put("d85", DeviceDataCollector.getInstance().getD85());
         result.put("d86", DeviceDataCollector.getInstance().getD86());
         result.put("d87", DeviceDataCollector.getInstance().getD87());
         result.put("d88", DeviceDataCollector.getInstance().getD88(context));
         result.put("d90", DeviceDataCollector.getInstance().getD90(context));
         result.put("d91", DeviceDataCollector.getInstance().getD91(context));
         result.put("d92", DeviceDataCollector.getInstance().getD92(context));
         result.put("d93", DeviceDataCollector.getInstance().getD93(context));
         result.put("d94", DeviceDataCollector.getInstance().getD94());
         result.put("d101", DeviceDataCollector.getInstance().getD101(context));
         result.put("d102", DeviceDataCollector.getInstance().getD102());
         result.put("d103", DeviceDataCollector.getInstance().getD103(context));
         result.put("d104", DeviceDataCollector.getInstance().getD104(context));
         result.put("d105", getPackageInstallTimes(context));
         result.put("d106", DeviceDataCollector.getInstance().getD106(context));
         result.put("d107", DeviceDataCollector.getInstance().getD107(context));
         result.put("d108", DeviceDataCollector.getInstance().getD108(context));
         result.put("d109", DeviceDataCollector.getInstance().getD109());
         result.put("d129", DeviceDataCollector.getInstance().getD129(context));
         result.put("d130", DeviceDataCollector.getInstance().getD130(context));
         // d131 through d134 come from one method with index 1 to 4, one key per index.
         result.put("d131", DeviceDataCollector.getInstance().getIndexedValue(context, 1));
         result.put("d132", DeviceDataCollector.getInstance().getIndexedValue(context, 2));
         result.put("d133", DeviceDataCollector.getInstance().getIndexedValue(context, 3));
         result.put("d134", DeviceDataCollector.getInstance().getIndexedValue(context, 4));
         result.put("d135", DeviceDataCollector.getInstance().getD135(context));
         result.put("d136", DeviceDataCollector.getInstance().getD136());
         result.put("d137", DeviceDataCollector.getInstance().getD137(context));
         result.put("d138", DeviceDataCollector.getInstance().getD138(context));
         // false is passed for c1, c3 and c9 here. getDeviceInfo, getCollectorValue and
         // getValuesForKeys pass true for the same codes.
         result.put("c1", RootDetector.getInstance(context).detectRootFlags(false));
         result.put("c3", NetworkInfoCollector.getInstance(context).getC3(false));
         result.put("c6", BatteryInfoCollector.getInstance(context).getC6());
         result.put("c8", DebugDetector.getInstance(context).getDebugState());
         result.put("c9", StorageInfoCollector.getInstance(context).getC9(false));
         result.put("c16", DeviceDataCollector.getInstance().getC16(context));
         result.put("c20", RootDetector.getInstance(context).buildReport());
         result.put("c21", DeviceDataCollector.getInstance().getC21(context));
         result.put("c22", StorageInfoCollector.getInstance(context).getC22());
         result.put("c23", StorageInfoCollector.getInstance(context).getC23());
         result.put("a1", DeviceInfoCollector.getInstance().getAppLabel(context));
         result.put("a2", DeviceInfoCollector.getInstance().getPackageName(context));
         result.put("a3", DeviceInfoCollector.getInstance().getVersionName(context));
         result.put("a6", DeviceInfoCollector.getInstance().getSdkVersion());
         result.put("a8", DeviceInfoCollector.getInstance().getFilesDirPath(context));
         result.put("a9", DeviceInfoCollector.getInstance().getInstallTime(context));
         result.put("a10", DeviceInfoCollector.getInstance().getUpdateTime(context));
         result.put("a17", DeviceInfoCollector.getInstance().getProcessName(context));
         result.put("n1", CellInfoCollector.getInstance().getN1(context));
         result.put("n2", CellInfoCollector.getInstance().getN2(context));
         result.put("n3", CellInfoCollector.getInstance().getN3(context));
         result.put("n4", CellInfoCollector.getInstance().getN4(context));
         result.put("n9", CellInfoCollector.getInstance().getN9(context));
         result.put("n11", CellInfoCollector.getInstance().getN11());
         result.put("n12", CellInfoCollector.getInstance().getN12());
         result.put("n42", CellInfoCollector.getInstance().getN42());
         result.put("n43", CellInfoCollector.getInstance().getN43(context));
         result.put("n44", CellInfoCollector.getInstance().getN44(context));
         // v1 and v2 are stored here without a check for empty values.
         result.put("v1", DeviceStateChecker.getInstance(context).getString(crypto.convert("")));
         result.put("v2", DeviceStateChecker.getInstance(context).getString(crypto.convert("")));
         result.put("v4", DeviceDataCollector.getInstance().getV4(context));
         result.put("v6", DeviceDataCollector.getInstance().getV6(context));
         // The state field is read directly and turned into text by concatenation.
         result.put("v7", DeviceStateChecker.getInstance(context).state + "");
         // This value is stored only when it is non-empty, so v8 may be missing from the cache.
         String stored = storage.globalGet(crypto.convert(""), 0);
         if(StringUtils.isNotEmpty(stored)) {
            result.put("v8", stored);
         }

         // This runs after all built-in entries, so a config value whose name matches a built-in
         // code, such as d1, replaces that entry in the cache.
         fillDecodedValues(context, result);
         // Measured after fillDecodedValues, so d79 includes the time spent decoding config
         // values.
         result.put("d79", (System.nanoTime() - start) / 1000000L + "");
         return result;
      }
   }

   /**
    * Returns only n1 and n4, in a new map on each call.
    */
   public static synchronized Map<String, String> getNetworkInfo(Context context) {
      HashMap<String, String> values = new HashMap<>();
      values.put("n1", CellInfoCollector.getInstance().getN1(context));
      values.put("n4", CellInfoCollector.getInstance().getN4(context));
      return values;
   }

   /**
    * Collects a fixed subset into a new JSONObject. If any collector or put throws, the catch
    * returns the object as filled so far, so callers may get fewer keys. For example, if the d25
    * lookup fails, only d20 and d24 are present.
    */
   public static synchronized JSONObject getPatchInfo(Context context) {
      JSONObject info = new JSONObject();

      JSONObject partial;
      try {
         info.put("d20", DeviceDataCollector.getInstance().getD20());
         info.put("d24", DeviceDataCollector.getInstance().getD24(context));
         info.put("d25", DeviceDataCollector.getInstance().getD25());
         info.put("d28", DeviceDataCollector.getInstance().getD28(context));
         info.put("d29", DeviceDataCollector.getInstance().getD29(context));
         info.put("d30", DeviceDataCollector.getInstance().getD30(context));
         info.put("d33", DeviceDataCollector.getInstance().getD33(context));
         info.put("d44", DeviceDataCollector.getInstance().getD44(context));
         info.put("c1", RootDetector.getInstance(context).detectRootFlags(false));
         info.put("c3", NetworkInfoCollector.getInstance(context).getC3(false));
         info.put("c6", BatteryInfoCollector.getInstance(context).getC6());
         info.put("c8", DebugDetector.getInstance(context).getDebugState());
         info.put("c9", StorageInfoCollector.getInstance(context).getC9(false));
         info.put("c21", DeviceDataCollector.getInstance().getC21(context));
         info.put("n1", CellInfoCollector.getInstance().getN1(context));
         info.put("n2", CellInfoCollector.getInstance().getN2(context));
         info.put("n3", CellInfoCollector.getInstance().getN3(context));
         info.put("n4", CellInfoCollector.getInstance().getN4(context));
         info.put("n9", CellInfoCollector.getInstance().getN9(context));
         info.put("n11", CellInfoCollector.getInstance().getN11());
         info.put("d39", DeviceDataCollector.getInstance().getD39(context));
         info.put("d40", DeviceDataCollector.getInstance().getD40(context));
         String webRtcIp = DeviceDataCollector.getInstance().getWebRTCIP(context);
         Logger.debug("patch getWebRTCIP:  " + webRtcIp);
         info.put("d128", webRtcIp);
         info.put("d136", DeviceDataCollector.getInstance().getD136());
         return info;
      } catch (Throwable e) {
         // The partly filled object is returned rather than null, so this method never returns
         // null.
         partial = info;
         return partial;
      }
   }

   /**
    * Builds a compact value set, removes placeholder entries, serializes the rest to JSON and
    * passes the text to PayloadCodec.encodeAndSign. A successful result is Base64 encoded,
    * prefixed with LT, and cached with the time it was made. If the encode fails, the method
    * returns the empty string, and the next call tries again because the freshness check needs a
    * non-empty cachedResult.
    */
   public static synchronized String getUploadedDeviceInfo(Context context) {
      // the encoded result is reused for up to one day
      if(StringUtils.isNotEmpty(cachedResult) && System.currentTimeMillis() < cacheTime + 86400000L) {
         return cachedResult;
      }

      // Cleared before rebuilding, so a failed encode below leaves "" rather than the expired
      // string.
      cachedResult = "";
      HashMap<String, String> values = new HashMap<>();
      values.put("d1", DeviceDataCollector.getInstance().getD1(context));
      values.put("d2", DeviceDataCollector.getInstance().getD2(context));
      values.put("d3", DeviceDataCollector.getInstance().getD3(context));
      values.put("d4", DeviceDataCollector.getInstance().getD4(context));
      values.put("d5", DeviceDataCollector.getInstance().getD5(context));
      values.put("d6", DeviceDataCollector.getInstance().getD6(context));
      values.put("d7", DeviceDataCollector.getInstance().getD7());
      values.put("d8", DeviceDataCollector.getInstance().getD8());
      values.put("d9", DeviceDataCollector.getInstance().getD9());
      values.put("d13", DeviceDataCollector.getInstance().getD13());
      values.put("d14", DeviceDataCollector.getInstance().getD14());
      values.put("d15", "Android");
      values.put("d16", DeviceDataCollector.getInstance().getD16());
      values.put("d17", DeviceDataCollector.getInstance().getD17(context));
      values.put("d18", DeviceDataCollector.getInstance().getD18(context));
      values.put("d20", DeviceDataCollector.getInstance().getD20());
      values.put("d24", DeviceDataCollector.getInstance().getD24(context));
      values.put("d28", DeviceDataCollector.getInstance().getD28(context));
      values.put("d29", DeviceDataCollector.getInstance().getD29(context));
      values.put("d30", DeviceDataCollector.getInstance().getD30(context));
      values.put("d33", DeviceDataCollector.getInstance().getD33(context));
      values.put("d34", DeviceDataCollector.getInstance().getD34());
      values.put("d38", DeviceDataCollector.getInstance().getD38());
      values.put("d41", DeviceDataCollector.getInstance().getD41());
      values.put("d42", DeviceDataCollector.getInstance().getD42());
      values.put("d43", DeviceDataCollector.getInstance().getD43());
      values.put("d44", DeviceDataCollector.getInstance().getD44(context));
      values.put("d46", DeviceDataCollector.getInstance().getD46(context));
      values.put("d47", DeviceDataCollector.getInstance().getD47());
      values.put("d48", DeviceDataCollector.getInstance().getD48());
      values.put("d49", DeviceDataCollector.getInstance().getD49());
      values.put("d50", DeviceDataCollector.getInstance().getD50());
      values.put("d51", DeviceDataCollector.getInstance().getD51(context));
      values.put("d52", DeviceDataCollector.getInstance().getD52(context));
      values.put("d54", DeviceDataCollector.getInstance().getD54(context));
      values.put("d58", DeviceDataCollector.getInstance().getD58());
      values.put("d59", DeviceDataCollector.getInstance().getD59(context));
      values.put("d60", DeviceDataCollector.getInstance().getD60(context));
      values.put("d62", DeviceDataCollector.getInstance().getD62(context));
      values.put("d63", DeviceDataCollector.getInstance().getD63(context));
      values.put("d64", DeviceDataCollector.getInstance().getD64(context));
      values.put("d65", DeviceDataCollector.getInstance().getD65(context));
      values.put("d66", DeviceDataCollector.getInstance().getD66(context));
      values.put("d68", DeviceDataCollector.getInstance().getD68(context));
      values.put("d71", DeviceDataCollector.getInstance().getD71(context));
      values.put("d72", DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan0"));
      values.put("d73", DeviceDataCollector.getInstance().getD73(context));
      values.put("d74", DeviceDataCollector.getInstance().getD74(context));
      values.put("d75", DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan1"));
      values.put("d76", DeviceDataCollector.getInstance().getD76(context));
      values.put("d78", DeviceDataCollector.getInstance().getD78(context));
      values.put("d86", DeviceDataCollector.getInstance().getD86());
      values.put("d90", DeviceDataCollector.getInstance().getD90(context));
      values.put("d91", DeviceDataCollector.getInstance().getD91(context));
      values.put("d92", DeviceDataCollector.getInstance().getD92(context));
      values.put("d94", DeviceDataCollector.getInstance().getD94());
      values.put("d102", DeviceDataCollector.getInstance().getD102());
      values.put("d103", DeviceDataCollector.getInstance().getD103(context));
      values.put("d109", DeviceDataCollector.getInstance().getD109());
      values.put("c1", RootDetector.getInstance(context).detectRootFlags(false));
      values.put("c3", NetworkInfoCollector.getInstance(context).getC3(false));
      values.put("c6", BatteryInfoCollector.getInstance(context).getC6());
      values.put("c8", DebugDetector.getInstance(context).getDebugState());
      values.put("c9", StorageInfoCollector.getInstance(context).getC9(false));
      values.put("c16", DeviceDataCollector.getInstance().getC16(context));
      values.put("a1", DeviceInfoCollector.getInstance().getAppLabel(context));
      values.put("a2", DeviceInfoCollector.getInstance().getPackageName(context));
      values.put("a3", DeviceInfoCollector.getInstance().getVersionName(context));
      values.put("a6", DeviceInfoCollector.getInstance().getSdkVersion());
      values.put("a8", DeviceInfoCollector.getInstance().getFilesDirPath(context));
      values.put("a9", DeviceInfoCollector.getInstance().getInstallTime(context));
      values.put("n1", CellInfoCollector.getInstance().getN1(context));
      values.put("n2", CellInfoCollector.getInstance().getN2(context));
      values.put("n11", CellInfoCollector.getInstance().getN11());
      values.put("n12", CellInfoCollector.getInstance().getN12());
      values.put("v1", DeviceStateChecker.getInstance(context).getString(crypto.convert("")));
      values.put("v2", DeviceStateChecker.getInstance(context).getString(crypto.convert("")));
      values.put("v4", DeviceDataCollector.getInstance().getV4(context));
      // Called before the filter loop, so k2 also goes through placeholder removal. addK2Value
      // itself never writes an empty value.
      addK2Value(context, values);
      values.put("u1", IdProvider.getInstance().getU1());
      values.put("u2", IdProvider.getInstance().getU2());
      Iterator<Map.Entry<String, String>> iterator = values.entrySet().iterator();

      // drop entries that only carry a placeholder instead of a real value
      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         // The comparison is exact and case-sensitive against six markers, so "Empty" or an empty
         // string is kept. Calling equals on the literal avoids a NullPointerException, and null
         // values stay in the map.
         if("default".equals(entry.getValue()) || "para_err".equals(entry.getValue()) || "no_permission".equals(entry.getValue()) || "exception".equals(entry.getValue()) || "empty".equals(entry.getValue()) || "not_supported".equals(entry.getValue())) {
            // Removing through the iterator keeps the iteration valid. Calling values.remove
            // inside this loop would throw ConcurrentModificationException.
            iterator.remove();
         }
      }

      // The JSON text comes from a HashMap, so the key order in the payload is unspecified. The
      // second argument, 3, is passed to the codec as it stands.
      PayloadCodec.PayloadResult payload = PayloadCodec.encodeAndSign(MapUtils.toJson(values).toString(), 3);
      // Only a non-null result with status 0 is cached. Any other outcome leaves cachedResult as
      // "" and cacheTime unchanged.
      if(payload != null && payload.status == 0) {
         // Flags 11 combine Base64.URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1). The result is a
         // single line that uses - and _ in place of + and /, with no trailing =, so it can go in
         // a URL without escaping.
         cachedResult = "LT" + Base64.encodeToString(payload.data, 11);
         // The day-long freshness window starts here, after encoding, not when collection began.
         cacheTime = System.currentTimeMillis();
      }

      return cachedResult;
   }

   /**
    * Returns a sorted map with one entry per recognized key, each computed on demand. Keys are
    * lowercased first, so "D1" and "d1" both give d1. Null or empty input, and any failure that
    * reaches the outer catch, return null. Empty strings in the list are skipped, unknown keys are
    * ignored, and a repeated key is computed again and overwrites. Example: ["A2", "zz", "k1"]
    * yields a2 plus whatever putValueForKey finds for k1.
    */
   public static synchronized Map<String, String> getValuesForKeys(List<String> keys, Context context) {
      try {
         if(keys == null || keys.size() == 0) {
            return null;
         }

         TreeMap<String, String> map = new TreeMap<>();

         for(int i = 0; i < keys.size(); ++i) {
            String key = keys.get(i);
            if(StringUtils.isEmpty(key)) {
               continue;
            }

            try {
               // toLowerCase uses the default locale, and the result must match the lowercase case
               // labels below.
               key = key.toLowerCase();
            } catch (Throwable e) {
               Logger.error(e);
            }

            String name;
            String value;
            // A switch on a string compares with equals, so only exact lowercase codes match. Each
            // case sets name and value, and the single put after the switch stores them.
            switch(key) {
            case "d1":
               name = "d1";
               value = DeviceDataCollector.getInstance().getD1(context);
               break;
            case "d2":
               name = "d2";
               value = DeviceDataCollector.getInstance().getD2(context);
               break;
            case "d3":
               name = "d3";
               value = DeviceDataCollector.getInstance().getD3(context);
               break;
            case "d4":
               name = "d4";
               value = DeviceDataCollector.getInstance().getD4(context);
               break;
            case "d5":
               name = "d5";
               value = DeviceDataCollector.getInstance().getD5(context);
               break;
            case "d6":
               name = "d6";
               value = DeviceDataCollector.getInstance().getD6(context);
               break;
            case "d7":
               name = "d7";
               value = DeviceDataCollector.getInstance().getD7();
               break;
            case "d8":
               name = "d8";
               value = DeviceDataCollector.getInstance().getD8();
               break;
            case "d9":
               name = "d9";
               value = DeviceDataCollector.getInstance().getD9();
               break;
            case "d13":
               name = "d13";
               value = DeviceDataCollector.getInstance().getD13();
               break;
            case "d14":
               name = "d14";
               value = DeviceDataCollector.getInstance().getD14();
               break;
            case "d15":
               name = "d15";
               // d15 needs no collector call; its value is always "Android".
               value = "Android";
               break;
            case "d16":
               name = "d16";
               value = DeviceDataCollector.getInstance().getD16();
               break;
            case "d17":
               name = "d17";
               value = DeviceDataCollector.getInstance().getD17(context);
               break;
            case "d18":
               name = "d18";
               value = DeviceDataCollector.getInstance().getD18(context);
               break;
            case "d19":
               name = "d19";
               value = DeviceDataCollector.getInstance().getD19(context);
               break;
            case "d20":
               name = "d20";
               value = DeviceDataCollector.getInstance().getD20();
               break;
            case "d24":
               name = "d24";
               value = DeviceDataCollector.getInstance().getD24(context);
               break;
            case "d25":
               name = "d25";
               value = DeviceDataCollector.getInstance().getD25();
               break;
            case "d26":
               name = "d26";
               value = DeviceDataCollector.getInstance().getD26();
               break;
            case "d27":
               name = "d27";
               value = DeviceDataCollector.getInstance().getD27();
               break;
            case "d28":
               name = "d28";
               value = DeviceDataCollector.getInstance().getD28(context);
               break;
            case "d29":
               name = "d29";
               value = DeviceDataCollector.getInstance().getD29(context);
               break;
            case "d30":
               name = "d30";
               value = DeviceDataCollector.getInstance().getD30(context);
               break;
            case "d33":
               name = "d33";
               value = DeviceDataCollector.getInstance().getD33(context);
               break;
            case "d34":
               name = "d34";
               value = DeviceDataCollector.getInstance().getD34();
               break;
            case "d35":
               name = "d35";
               value = DeviceDataCollector.getInstance().getD35(context);
               break;
            case "d36":
               name = "d36";
               value = DeviceDataCollector.getInstance().getD36(context);
               break;
            case "d38":
               name = "d38";
               value = DeviceDataCollector.getInstance().getD38();
               break;
            case "d39":
               name = "d39";
               value = DeviceDataCollector.getInstance().getD39(context);
               break;
            case "d40":
               name = "d40";
               value = DeviceDataCollector.getInstance().getD40(context);
               break;
            case "d41":
               name = "d41";
               value = DeviceDataCollector.getInstance().getD41();
               break;
            case "d42":
               name = "d42";
               value = DeviceDataCollector.getInstance().getD42();
               break;
            case "d43":
               name = "d43";
               value = DeviceDataCollector.getInstance().getD43();
               break;
            case "d44":
               name = "d44";
               value = DeviceDataCollector.getInstance().getD44(context);
               break;
            case "d46":
               name = "d46";
               value = DeviceDataCollector.getInstance().getD46(context);
               break;
            case "d47":
               name = "d47";
               value = DeviceDataCollector.getInstance().getD47();
               break;
            case "d48":
               name = "d48";
               value = DeviceDataCollector.getInstance().getD48();
               break;
            case "d49":
               name = "d49";
               value = DeviceDataCollector.getInstance().getD49();
               break;
            case "d50":
               name = "d50";
               value = DeviceDataCollector.getInstance().getD50();
               break;
            case "d51":
               name = "d51";
               value = DeviceDataCollector.getInstance().getD51(context);
               break;
            case "d52":
               name = "d52";
               value = DeviceDataCollector.getInstance().getD52(context);
               break;
            case "d54":
               name = "d54";
               value = DeviceDataCollector.getInstance().getD54(context);
               break;
            case "d58":
               name = "d58";
               value = DeviceDataCollector.getInstance().getD58();
               break;
            case "d59":
               name = "d59";
               value = DeviceDataCollector.getInstance().getD59(context);
               break;
            case "d60":
               name = "d60";
               value = DeviceDataCollector.getInstance().getD60(context);
               break;
            case "d61":
               name = "d61";
               value = DeviceDataCollector.getInstance().getD61(context);
               break;
            case "d62":
               name = "d62";
               value = DeviceDataCollector.getInstance().getD62(context);
               break;
            case "d63":
               name = "d63";
               value = DeviceDataCollector.getInstance().getD63(context);
               break;
            case "d64":
               name = "d64";
               value = DeviceDataCollector.getInstance().getD64(context);
               break;
            case "d65":
               name = "d65";
               value = DeviceDataCollector.getInstance().getD65(context);
               break;
            case "d66":
               name = "d66";
               value = DeviceDataCollector.getInstance().getD66(context);
               break;
            case "d68":
               name = "d68";
               value = DeviceDataCollector.getInstance().getD68(context);
               break;
            case "d71":
               name = "d71";
               value = DeviceDataCollector.getInstance().getD71(context);
               break;
            case "d72":
               name = "d72";
               // The interface names match getFullDeviceInfo: wlan0 for d72 and wlan1 for d75.
               value = DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan0");
               break;
            case "d73":
               name = "d73";
               value = DeviceDataCollector.getInstance().getD73(context);
               break;
            case "d74":
               name = "d74";
               value = DeviceDataCollector.getInstance().getD74(context);
               break;
            case "d75":
               name = "d75";
               value = DeviceDataCollector.getInstance().getInterfaceInfo(context, "wlan1");
               break;
            case "d76":
               name = "d76";
               value = DeviceDataCollector.getInstance().getD76(context);
               break;
            case "d77":
               name = "d77";
               value = getFilteredPackages(context);
               break;
            case "d78":
               name = "d78";
               value = DeviceDataCollector.getInstance().getD78(context);
               break;
            case "d83":
               name = "d83";
               value = DeviceDataCollector.getInstance().getD83();
               break;
            case "d84":
               name = "d84";
               value = DeviceDataCollector.getInstance().getD84();
               break;
            case "d85":
               name = "d85";
               value = DeviceDataCollector.getInstance().getD85();
               break;
            case "d86":
               name = "d86";
               value = DeviceDataCollector.getInstance().getD86();
               break;
            case "d87":
               name = "d87";
               value = DeviceDataCollector.getInstance().getD87();
               break;
            case "d88":
               name = "d88";
               value = DeviceDataCollector.getInstance().getD88(context);
               break;
            case "d90":
               name = "d90";
               value = DeviceDataCollector.getInstance().getD90(context);
               break;
            case "d91":
               name = "d91";
               value = DeviceDataCollector.getInstance().getD91(context);
               break;
            case "d92":
               name = "d92";
               value = DeviceDataCollector.getInstance().getD92(context);
               break;
            case "d93":
               name = "d93";
               value = DeviceDataCollector.getInstance().getD93(context);
               break;
            case "d94":
               name = "d94";
               value = DeviceDataCollector.getInstance().getD94();
               break;
            case "d101":
               name = "d101";
               value = DeviceDataCollector.getInstance().getD101(context);
               break;
            case "d102":
               name = "d102";
               value = DeviceDataCollector.getInstance().getD102();
               break;
            case "d103":
               name = "d103";
               value = DeviceDataCollector.getInstance().getD103(context);
               break;
            case "d104":
               name = "d104";
               value = DeviceDataCollector.getInstance().getD104(context);
               break;
            case "d105":
               name = "d105";
               value = getPackageInstallTimes(context);
               break;
            case "d106":
               name = "d106";
               value = DeviceDataCollector.getInstance().getD106(context);
               break;
            case "d107":
               name = "d107";
               value = DeviceDataCollector.getInstance().getD107(context);
               break;
            case "d108":
               name = "d108";
               value = DeviceDataCollector.getInstance().getD108(context);
               break;
            case "d109":
               name = "d109";
               value = DeviceDataCollector.getInstance().getD109();
               break;
            case "c1":
               name = "c1";
               // c1, c3 and c9 pass true here, matching getCollectorValue and getDeviceInfo rather
               // than getFullDeviceInfo.
               value = RootDetector.getInstance(context).detectRootFlags(true);
               break;
            case "c3":
               name = "c3";
               value = NetworkInfoCollector.getInstance(context).getC3(true);
               break;
            case "c6":
               name = "c6";
               value = BatteryInfoCollector.getInstance(context).getC6();
               break;
            case "c8":
               name = "c8";
               value = DebugDetector.getInstance(context).getDebugState();
               break;
            case "c9":
               name = "c9";
               value = StorageInfoCollector.getInstance(context).getC9(true);
               break;
            case "c16":
               name = "c16";
               value = DeviceDataCollector.getInstance().getC16(context);
               break;
            case "c20":
               name = "c20";
               value = RootDetector.getInstance(context).buildReport();
               break;
            case "c21":
               name = "c21";
               value = DeviceDataCollector.getInstance().getC21(context);
               break;
            case "a1":
               name = "a1";
               value = DeviceInfoCollector.getInstance().getAppLabel(context);
               break;
            case "a2":
               name = "a2";
               value = DeviceInfoCollector.getInstance().getPackageName(context);
               break;
            case "a3":
               name = "a3";
               value = DeviceInfoCollector.getInstance().getVersionName(context);
               break;
            case "a6":
               name = "a6";
               value = DeviceInfoCollector.getInstance().getSdkVersion();
               break;
            case "a8":
               name = "a8";
               value = DeviceInfoCollector.getInstance().getFilesDirPath(context);
               break;
            case "a9":
               name = "a9";
               value = DeviceInfoCollector.getInstance().getInstallTime(context);
               break;
            case "a10":
               name = "a10";
               value = DeviceInfoCollector.getInstance().getUpdateTime(context);
               break;
            case "a17":
               name = "a17";
               value = DeviceInfoCollector.getInstance().getProcessName(context);
               break;
            case "n1":
               name = "n1";
               value = CellInfoCollector.getInstance().getN1(context);
               break;
            case "n2":
               name = "n2";
               value = CellInfoCollector.getInstance().getN2(context);
               break;
            case "n3":
               name = "n3";
               value = CellInfoCollector.getInstance().getN3(context);
               break;
            case "n4":
               name = "n4";
               value = CellInfoCollector.getInstance().getN4(context);
               break;
            case "n9":
               name = "n9";
               value = CellInfoCollector.getInstance().getN9(context);
               break;
            case "n10":
               name = "n10";
               value = CellInfoCollector.getInstance().getN10();
               break;
            case "n11":
               name = "n11";
               value = CellInfoCollector.getInstance().getN11();
               break;
            case "n12":
               name = "n12";
               value = CellInfoCollector.getInstance().getN12();
               break;
            case "k1":
            case "k2":
               // these keys are resolved from the remote configuration
               putValueForKey(context, key, map);
               // continue skips the shared put below, because putValueForKey writes into map
               // itself, or writes nothing when the key is not configured.
               continue;
            default:
               // Unknown codes add nothing, so the returned map can be empty even for a non-empty
               // list.
               continue;
            }

            // A collector that throws escapes the loop to the outer catch. The whole call then
            // returns null, and the values already gathered are lost.
            map.put(name, value);
         }

         return map;
      } catch (Throwable e) {
         Logger.error(e);
         return null;
      }
   }

   /**
    * Looks for key in three config sections in order and stores the decoded value of the first
    * match, using decodePrimary, decodeSecondary or decodeTertiary to suit the section. Unlike
    * fillDecodedValues, where the last section wins, here the first section that holds the name
    * wins and the search stops. Nothing is written when key is empty, the config is null, or no
    * section has the name, and errors are logged.
    */
   public static void putValueForKey(Context context, String key, TreeMap map) {
      try {
         if(StringUtils.isEmpty(key)) {
            return;
         }

         // getConfig is called on each invocation, so it runs once for each k1 or k2 key
         // requested.
         JSONObject config = ConfigReader.getInstance(context).getConfig(crypto.convert(""));
         if(config == null) {
            return;
         }

         // optJSONObject returns null for a missing or non-object section instead of throwing, so
         // an absent section is simply skipped.
         JSONObject primary = config.optJSONObject(crypto.convert(""));
         String fallback = "empty";
         if(primary != null) {
            Iterator names = primary.keys();

            while(names.hasNext()) {
               String name = (String)names.next();
               // The match is exact and case-sensitive. getValuesForKeys has already lowercased
               // key, so from there a config name containing capitals never matches.
               if(name.equals(key)) {
                  String value = DataDecoder.decodePrimary(primary.getString(name));
                  // An empty decode is stored as "empty", so the key is present whenever a match
                  // was found.
                  map.put(name, !StringUtils.isEmpty(value) ? value : fallback);
                  // Returning here ends the search, so later sections are not checked even if they
                  // also contain the name.
                  return;
               }
            }
         }

         JSONObject secondary = config.optJSONObject(crypto.convert(""));
         if(secondary != null) {
            Iterator names = secondary.keys();

            while(names.hasNext()) {
               String name = (String)names.next();
               if(name.equals(key)) {
                  String value = DataDecoder.decodeSecondary(secondary.getString(name));
                  map.put(name, !StringUtils.isEmpty(value) ? value : fallback);
                  return;
               }
            }
         }

         JSONObject tertiary = config.optJSONObject(crypto.convert(""));
         if(tertiary != null) {
            Iterator names = tertiary.keys();

            while(names.hasNext()) {
               String name = (String)names.next();
               if(name.equals(key)) {
                  String value = DataDecoder.decodeTertiary(tertiary.getString(name));
                  map.put(name, !StringUtils.isEmpty(value) ? value : fallback);
                  return;
               }
            }
         }
      } catch (Throwable e) {
         Logger.error(e);
      }

   }

   /**
    * Clears the counter and the full-info cache so the next getFullDeviceInfo call rebuilds it.
    * cachedResult and cacheTime are left as they are, so the upload string stays cached until its
    * day runs out.
    */
   public static void reset() {
      callCount = 0;
      cache.clear();
   }
}
