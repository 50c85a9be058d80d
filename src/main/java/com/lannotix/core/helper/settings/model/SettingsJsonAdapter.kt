/*
 * Converts between a JSON object of remote settings keys and a Settings value, in both directions.
 * Reading walks the object once and matches each name against a fixed table of 121 names by
 * position. Each value is decoded with a shared per-type delegate into a local slot, and the bit
 * for that position is cleared in one of four Int masks. At the end, a complete set of keys goes
 * straight to the Settings constructor; any gap sends the slots and masks to the defaults-aware
 * constructor, looked up once by reflection and cached. Writing emits the same names in the same
 * order, and that positional order ties the name table, branches, mask bits, constructor argument
 * lists and writer together.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the field initializers to obtain delegate adapters and is not
 * kept. Every fromJson and toJson call on one adapter instance shares these fields.
 */
class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
  /**
   * Position in this table is the contract. selectName returns the index of the matching name,
   * that index picks the when branch and the slot arg<index>, and the slot's position is its place
   * in both constructor calls. Inserting or reordering an entry shifts every later index, so the
   * branches, mask constants, reflective parameter list and toJson names must shift with it.
   * Matching is exact and case-sensitive, and a name absent from the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android_contactless_enabled",
      "android_ebp_blink_enable", "android_gads_checkin_enable",
      "android_hotels_supported_languages", "android_new_faces_flow_enable_v2",
      "android_rn_hotel_enabled", "android_rn_search_enable", "android_rn_snap_enable",
      "calendarDays", "cultureCodeList", "customer_happiness_message", "flightStatusUrl",
      "forceLogin", "gcp_url", "hotelDealUrl", "hotel_enabled", "memberDiscount", "alder",
      "sortingList", "sso_google_button", "birch", "valuePack", "android_big_exchange_session",
      "android_dynamic_pdf_feature_enable", "external_link_domain",
      "android_native_personal_information", "android_native_travel_doc_information",
      "android_shipping_addresses_enable", "naluri_enabled_country_list", "android_naluri_enabled",
      "android_enable_unlimited_deals", "android_enable_edit_username_superplus",
      "android_unlimited_deals_expand_onboarding_buttons",
      "android_unlimited_deals_country_selection", "android_unlimited_deals_generate_code",
      "android_enable_superplus_referral_banner", "android_enable_superplus_homepage_api_call",
      "faces_accepted_passports", "faces_accepted_national_ids",
      "faces_accepted_national_ids_countries", "android_enable_airasia_ride",
      "airasia_ride_enable_country_list", "universal_search_enabled_country_list",
      "shop_rn_supported_countries", "airasia_ride_enable_email_list",
      "android_universal_search_version", "android_enable_pwa_uhf_currency",
      "universal_search_discover_list", "android_enable_universal_search_dictation_version",
      "android_disable_universal_search_ecommerce_api_version", "mmb_my_order_listing_tab_v1",
      "enable_quateza", "android_food_enable", "short_url_domains", "dev_mode_password",
      "enable_devmode", "android_enable_live_mall", "android_enable_credit_account",
      "android_show_credit_amount", "android_enable_estimated_delivery_my_orders",
      "faces_error_popup_count", "faces_checkin_mandatory", "android_enable_checkin_with_faces",
      "faces_enable_country_list", "android_aa_pocket_version", "wallet_enable_country_list",
      "android_enable_pocket_top_up_version", "android_enable_pocket_p2p_version",
      "android_enable_pocket_pay_version", "android_enable_pocket_AAMoney_Banner_version",
      "faces_full_name_supported_countries", "faces_regula_db_id",
      "android_enable_bigrewards_rn_version", "facebook_login_enabled_version",
      "pocket_payment_options", "android_enable_action_widget_v2", "enable_geolocation",
      "enable_account_deletion", "android_allowed_logintypes_for_account_deletion",
      "android_aa_radio_enable", "airasia_radio_enable_country_list",
      "android_geo_location_update_min_distance", "android_faces_manage_guests",
      "android_gif_messages_enable_version", "pocket_server_ip", "pocket_pmk", "pocket_partner_id",
      "android_video_messages_enable_version", "android_enable_join_flight_chat_version",
      "android_messages_tab_ad_enable_version",
      "android_enable_ct_notification_grouping_version", "android_enable_qr_profile",
      "android_enable_upcoming_orders", "valid_baggage_ssr_list", "android_enable_change_flight_pwa",
      "android_enable_revamped_checkin", "upcoming_widget_lob_list", "enable_rn_cookie_fix",
      "android_enable_rn_fragment", "chucker_webview", "android_enable_webview_pull_to_refresh",
      "enable_intercept_glide", "android_enable_revamped_bp", "enableRecreateBlackScreenFix",
      "enable_recreate_black_screen_fix_sdks", "enable_regula_homepage_download",
      "enable_revamped_boarding_pass_v2", "enable_google_wallet",
      "android_recommendations_widget_lob_list_v3", "enable_checkin_v2",
      "android_enable_gifting_feature", "android_enable_nps_widget", "android_enable_new_mmb_hotel",
      "mmb_order_status_mapping", "android_faces_nfcreader_version", "rn_mascot_loader",
      "android_enable_lfc_token", "android_enable_rn_travelmall",
      "android_homepage_horizontal_tile_view_enabled", "clear_cache_for_app_version", "netcore")

  /**
   * One delegate per value type serves every property of that type, so this Boolean adapter
   * decodes all Boolean? slots, not only the first one named here. The third argument is only a
   * name Moshi can show in its messages. The boxed class from javaObjectType keeps the result type
   * a nullable Boolean, matching the nullable slots.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "androidContactlessEnabled")

  /**
   * Decodes every Int? slot, which is most of the table, including many keys whose names suggest
   * on/off flags but whose values are numbers. The boxed Integer class keeps the adapter's type
   * aligned with the Int? slots and with the boxed parameter types in the reflective lookup.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "androidGadsCheckinEnable")

  /**
   * Decodes every single-string slot. Keys whose server value is an array of strings must go
   * through stringListAdapter instead; routing a key to the wrong one makes the read fail on the
   * mismatched JSON token.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "androidHotelsSupportedLanguages")

  /**
   * Map from String to String for the cultureCodeList key, index 9. The parameterized type tells
   * the delegate the key and value classes, while the reflective constructor lookup can only name
   * the erased Map class.
   */
  private val cultureCodeMapAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "cultureCodeList")

  /**
   * Only the customer_happiness_message key, index 10, uses this delegate, and toJson writes that
   * property back through the same one.
   */
  private val customerHappinessMessageAdapter: JsonAdapter<CustomerHappinessMessage?> = moshi.adapter(CustomerHappinessMessage::class.java,
      emptySet(), "customerHappinessMessage")

  /**
   * Despite the field name, this delegate handles the CultureCodeList type, which is the type of
   * the flightStatusUrl key at index 11; the cultureCodeList key itself goes through
   * cultureCodeMapAdapter.
   */
  private val cultureCodeListAdapter: JsonAdapter<CultureCodeList?> =
      moshi.adapter(CultureCodeList::class.java, emptySet(), "flightStatusUrl")

  /**
   * Used only for the hotelDealUrl key, index 14, in both reading and writing.
   */
  private val hotelDealUrlAdapter: JsonAdapter<HotelDealUrl?> =
      moshi.adapter(HotelDealUrl::class.java, emptySet(), "hotelDealUrl")

  /**
   * Shared by every List<String>? slot, such as the domain lists, country lists and
   * line-of-business lists. MutableList and List both resolve to java.util.List, so the element
   * type String is what the delegate depends on.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "externalLinkDomain")

  /**
   * Element type MMBListingTab, used only for index 50, the order listing tab key.
   */
  private val mmbListingTabListAdapter: JsonAdapter<List<MMBListingTab>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, MMBListingTab::class.java),
      emptySet(), "mmbOrderListingTab")

  /**
   * List of FacesMandatoryDataClass for the faces_checkin_mandatory key at index 61; each element
   * is decoded by Moshi's adapter for that class.
   */
  private val facesMandatoryListAdapter: JsonAdapter<List<FacesMandatoryDataClass>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      FacesMandatoryDataClass::class.java), emptySet(), "facesCheckInMandatoryCountryList")

  /**
   * Boxed Integer elements. Exactly two keys use it: pocket_payment_options at index 74 and
   * clear_cache_for_app_version at index 119.
   */
  private val integerListAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
      emptySet(), "pocketPaymentOptions")

  /**
   * The only Float slot, index 81, the minimum distance for geo-location updates. A JSON number is
   * read as a Float, so very long decimals lose precision.
   */
  private val floatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(),
      "fetchGeoLocationFrequencyMinDistance")

  /**
   * Used only for index 99, the chucker_webview key, whose value is a nested object mapped to
   * ChuckerWebViewSettings.
   */
  private val chuckerWebViewAdapter: JsonAdapter<ChuckerWebViewSettings?> =
      moshi.adapter(ChuckerWebViewSettings::class.java, emptySet(), "chuckerWebView")

  /**
   * Exactly seven keys use Long rather than Int: indexes 100, 101, 103, 105, 106, 107 and 109.
   * Reading and writing must use the same width, or a number past the Int range would fail on the
   * narrower adapter.
   */
  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "enableWebviewPullToRefresh")

  /**
   * Used only for index 113, mmb_order_status_mapping, decoded as an OrderStatusMapping object.
   */
  private val orderStatusMappingAdapter: JsonAdapter<OrderStatusMapping?> =
      moshi.adapter(OrderStatusMapping::class.java, emptySet(), "mmbOrderStatusMapping")

  /**
   * Two-level map for rn_mascot_loader, index 115. Each outer String key leads to an inner
   * String-to-String map, and the nested parameterized type lets the delegate decode the inner
   * objects with the right value type.
   */
  private val mascotLoaderAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)),
      emptySet(), "rnMascotLoader")

  @Volatile
  private var settingsConstructor: Constructor<Settings>? = null

  /**
   * Returns a fixed 30-character label. The capacity of 30 equals its length: 20 characters before
   * the parenthesis, 8 for Settings, and 2 for the parentheses.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Settings").append(')') }

  /**
   * The reader must sit at the start of a JSON object, because beginObject fails on any other
   * token. All 121 slots start as null and all four masks start at -1, so every parameter counts
   * as absent until its key is read.
   */
  override fun fromJson(reader: JsonReader): Settings {
    // A bit stays set for every parameter absent from the JSON, so its default value is used.
    var constructorMask = -1
    // argN holds the value for table index N and for the Nth constructor parameter. A null here
    // means either the key was absent or the JSON held null, and only the matching mask bit tells
    // the two apart.
    var arg0: Boolean? = null
    var arg1: Boolean? = null
    var arg2: Int? = null
    var arg3: String? = null
    var arg4: Int? = null
    var arg5: Int? = null
    var arg6: Boolean? = null
    var arg7: Int? = null
    var arg8: Int? = null
    var arg9: Map<String, String>? = null
    var arg10: CustomerHappinessMessage? = null
    var arg11: CultureCodeList? = null
    var arg12: Boolean? = null
    var arg13: String? = null
    var arg14: HotelDealUrl? = null
    var arg15: Boolean? = null
    var arg16: Boolean? = null
    var arg17: String? = null
    var arg18: Boolean? = null
    var arg19: Boolean? = null
    var arg20: String? = null
    var arg21: Boolean? = null
    var arg22: Int? = null
    var arg23: Int? = null
    var arg24: List<String>? = null
    var arg25: Int? = null
    var arg26: Int? = null
    var arg27: Int? = null
    var arg28: List<String>? = null
    var arg29: Int? = null
    var arg30: Int? = null
    var arg31: Int? = null
    var arg32: Int? = null
    var arg33: Int? = null
    var arg34: Int? = null
    var arg35: Int? = null
    var arg36: Int? = null
    var arg37: String? = null
    var arg38: String? = null
    var arg39: String? = null
    var arg40: Int? = null
    var arg41: List<String>? = null
    var arg42: List<String>? = null
    var arg43: List<String>? = null
    var arg44: List<String>? = null
    var arg45: Int? = null
    var arg46: Int? = null
    var arg47: List<String>? = null
    var arg48: Int? = null
    var arg49: Int? = null
    var arg50: List<MMBListingTab>? = null
    var arg51: Int? = null
    var arg52: Int? = null
    var arg53: List<String>? = null
    var arg54: String? = null
    var arg55: Int? = null
    var arg56: Int? = null
    var arg57: Int? = null
    var arg58: Int? = null
    var arg59: Int? = null
    var arg60: Int? = null
    var arg61: List<FacesMandatoryDataClass>? = null
    var arg62: Int? = null
    var arg63: List<String>? = null
    var arg64: Int? = null
    var arg65: List<String>? = null
    var arg66: Int? = null
    var arg67: Int? = null
    var arg68: Int? = null
    var arg69: Int? = null
    var arg70: String? = null
    var arg71: String? = null
    var arg72: Int? = null
    var arg73: Int? = null
    var arg74: List<Int>? = null
    var arg75: Int? = null
    var arg76: Int? = null
    var arg77: Int? = null
    var arg78: List<String>? = null
    var arg79: Int? = null
    var arg80: List<String>? = null
    var arg81: Float? = null
    var arg82: Int? = null
    var arg83: Int? = null
    var arg84: String? = null
    var arg85: String? = null
    var arg86: String? = null
    var arg87: Int? = null
    var arg88: Int? = null
    var arg89: Int? = null
    var arg90: Int? = null
    var arg91: Int? = null
    var arg92: Int? = null
    var arg93: List<String>? = null
    var arg94: Int? = null
    var arg95: Int? = null
    var arg96: List<String>? = null
    var arg97: Int? = null
    var arg98: Int? = null
    var arg99: ChuckerWebViewSettings? = null
    var arg100: Long? = null
    var arg101: Long? = null
    var arg102: Int? = null
    var arg103: Long? = null
    var arg104: List<String>? = null
    var arg105: Long? = null
    var arg106: Long? = null
    var arg107: Long? = null
    var arg108: List<String>? = null
    var arg109: Long? = null
    var arg110: Int? = null
    var arg111: Int? = null
    var arg112: Int? = null
    var arg113: OrderStatusMapping? = null
    var arg114: Int? = null
    var arg115: Map<String, Map<String, String>>? = null
    var arg116: Int? = null
    var arg117: Int? = null
    var arg118: Int? = null
    var arg119: List<Int>? = null
    var arg120: Int? = null
    // These three masks cover indexes 32 to 63, 64 to 95 and 96 to 120. Index N uses bit N mod 32
    // of mask N / 32; for example, index 81 lives in constructorMask3 at bit 17.
    var constructorMask2 = -1
    var constructorMask3 = -1
    var constructorMask4 = -1
    // Consumes the opening brace. The loop below then sees only name and value pairs until the
    // matching closing brace.
    reader.beginObject()
    // Runs once per name in the object. A duplicate key enters its branch again, so the later
    // value overwrites the slot while the already cleared bit stays cleared.
    while (reader.hasNext()) {
      // selectName compares the next name against the table prepared in options. On a match it
      // consumes the name and returns its index; on no match it returns -1 and leaves the name
      // unread.
      when (reader.selectName(options)) {
        // Index 0 clears bit 0: -1 and 0xfffffffe leave every bit set except bit 0. The bit is
        // cleared even when the JSON value was null, so the constructor then receives null instead
        // of the property's default.
        0 -> {
          arg0 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          arg1 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffd.toInt()
        }
        // Index 2 takes an Int although the key ends in "enable". The server must send a number
        // here; a JSON true or false makes the integer delegate fail the whole read.
        2 -> {
          arg2 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffb.toInt()
        }
        // Index 3 is read as one String, even though its key names a set of languages. Any
        // splitting of that string is left to callers of Settings.
        3 -> {
          arg3 = stringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffff7.toInt()
        }
        4 -> {
          arg4 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffef.toInt()
        }
        5 -> {
          arg5 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffdf.toInt()
        }
        6 -> {
          arg6 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffbf.toInt()
        }
        7 -> {
          arg7 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffff7f.toInt()
        }
        // Worked case for the object {"calendarDays": 30}. selectName returns 8, arg8 becomes 30,
        // and constructorMask goes from 0xffffffff to 0xfffffeff. The other three masks stay -1,
        // so the all-present check fails and the reflective constructor builds Settings with 30
        // here and defaults everywhere else.
        8 -> {
          arg8 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffeff.toInt()
        }
        // Index 9 goes through the parameterized map delegate. A JSON object with non-string
        // values fails here rather than being coerced.
        9 -> {
          arg9 = cultureCodeMapAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffdff.toInt()
        }
        10 -> {
          arg10 = customerHappinessMessageAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffbff.toInt()
        }
        // Index 11, the flightStatusUrl key, is decoded as a CultureCodeList object, not as a URL
        // string. A plain string value from the server fails in this delegate.
        11 -> {
          arg11 = cultureCodeListAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffff7ff.toInt()
        }
        12 -> {
          arg12 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffefff.toInt()
        }
        13 -> {
          arg13 = stringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffdfff.toInt()
        }
        // Index 14 is a nested object read by the HotelDealUrl delegate, so its inner keys follow
        // that class's own mapping, not this table.
        14 -> {
          arg14 = hotelDealUrlAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffbfff.toInt()
        }
        15 -> {
          arg15 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffff7fff.toInt()
        }
        16 -> {
          arg16 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffeffff.toInt()
        }
        17 -> {
          arg17 = stringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffdffff.toInt()
        }
        18 -> {
          arg18 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffbffff.toInt()
        }
        19 -> {
          arg19 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfff7ffff.toInt()
        }
        20 -> {
          arg20 = stringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffefffff.toInt()
        }
        21 -> {
          arg21 = booleanAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffdfffff.toInt()
        }
        22 -> {
          arg22 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffbfffff.toInt()
        }
        23 -> {
          arg23 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xff7fffff.toInt()
        }
        // Index 24 is the first list slot. An empty JSON array yields an empty list and still
        // clears bit 24, so the constructor gets the empty list rather than the default.
        24 -> {
          arg24 = stringListAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfeffffff.toInt()
        }
        25 -> {
          arg25 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfdffffff.toInt()
        }
        26 -> {
          arg26 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfbffffff.toInt()
        }
        27 -> {
          arg27 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xf7ffffff.toInt()
        }
        28 -> {
          arg28 = stringListAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xefffffff.toInt()
        }
        29 -> {
          arg29 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xdfffffff.toInt()
        }
        30 -> {
          arg30 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xbfffffff.toInt()
        }
        // Index 31 owns the sign bit of constructorMask. 0x7fffffff already fits in an Int, so it
        // needs no toInt(), unlike the wider literals above. Only after bits 0 to 31 are all
        // cleared can constructorMask reach exactly 0.
        31 -> {
          arg31 = integerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0x7fffffff
        }
        // Index 32 starts the second mask at bit 0 again. Index N uses bit N minus 32 of
        // constructorMask2, the same pattern shifted by one word.
        32 -> {
          arg32 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffffe.toInt()
        }
        33 -> {
          arg33 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffffd.toInt()
        }
        34 -> {
          arg34 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffffb.toInt()
        }
        35 -> {
          arg35 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffff7.toInt()
        }
        36 -> {
          arg36 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffffef.toInt()
        }
        37 -> {
          arg37 = stringAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffffdf.toInt()
        }
        38 -> {
          arg38 = stringAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffffbf.toInt()
        }
        39 -> {
          arg39 = stringAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffff7f.toInt()
        }
        40 -> {
          arg40 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffeff.toInt()
        }
        41 -> {
          arg41 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffdff.toInt()
        }
        42 -> {
          arg42 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffffbff.toInt()
        }
        43 -> {
          arg43 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffff7ff.toInt()
        }
        44 -> {
          arg44 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffefff.toInt()
        }
        45 -> {
          arg45 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffdfff.toInt()
        }
        46 -> {
          arg46 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffffbfff.toInt()
        }
        47 -> {
          arg47 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffff7fff.toInt()
        }
        48 -> {
          arg48 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffeffff.toInt()
        }
        49 -> {
          arg49 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffdffff.toInt()
        }
        // Index 50 reads an array of MMBListingTab objects. A single failing element makes the
        // whole read of Settings fail, not just this slot.
        50 -> {
          arg50 = mmbListingTabListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfffbffff.toInt()
        }
        51 -> {
          arg51 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfff7ffff.toInt()
        }
        52 -> {
          arg52 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffefffff.toInt()
        }
        53 -> {
          arg53 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffdfffff.toInt()
        }
        54 -> {
          arg54 = stringAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xffbfffff.toInt()
        }
        55 -> {
          arg55 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xff7fffff.toInt()
        }
        56 -> {
          arg56 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfeffffff.toInt()
        }
        57 -> {
          arg57 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfdffffff.toInt()
        }
        58 -> {
          arg58 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xfbffffff.toInt()
        }
        59 -> {
          arg59 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xf7ffffff.toInt()
        }
        60 -> {
          arg60 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xefffffff.toInt()
        }
        // Index 61 reads a list of FacesMandatoryDataClass objects through the parameterized list
        // delegate, with the same whole-read failure on a bad element.
        61 -> {
          arg61 = facesMandatoryListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xdfffffff.toInt()
        }
        62 -> {
          arg62 = integerAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0xbfffffff.toInt()
        }
        // Index 63 clears the top bit of constructorMask2, which closes the second word; index 64
        // moves on to constructorMask3.
        63 -> {
          arg63 = stringListAdapter.fromJson(reader)
          constructorMask2 = constructorMask2 and 0x7fffffff
        }
        // Index 64 is bit 0 of constructorMask3. From here, index N maps to bit N minus 64.
        64 -> {
          arg64 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffffe.toInt()
        }
        65 -> {
          arg65 = stringListAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffffd.toInt()
        }
        66 -> {
          arg66 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffffb.toInt()
        }
        67 -> {
          arg67 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffff7.toInt()
        }
        68 -> {
          arg68 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffffef.toInt()
        }
        69 -> {
          arg69 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffffdf.toInt()
        }
        70 -> {
          arg70 = stringAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffffbf.toInt()
        }
        71 -> {
          arg71 = stringAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffff7f.toInt()
        }
        72 -> {
          arg72 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffeff.toInt()
        }
        73 -> {
          arg73 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffdff.toInt()
        }
        // Index 74 reads an array of integers. A fractional JSON number in it fails the Integer
        // conversion rather than being truncated.
        74 -> {
          arg74 = integerListAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffffbff.toInt()
        }
        75 -> {
          arg75 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffff7ff.toInt()
        }
        76 -> {
          arg76 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffefff.toInt()
        }
        77 -> {
          arg77 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffdfff.toInt()
        }
        78 -> {
          arg78 = stringListAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffffbfff.toInt()
        }
        79 -> {
          arg79 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffff7fff.toInt()
        }
        80 -> {
          arg80 = stringListAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffeffff.toInt()
        }
        // Index 81 is the Float slot. It clears bit 17 of constructorMask3 because 81 minus 64
        // equals 17, which is the 0xfffdffff constant.
        81 -> {
          arg81 = floatAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffdffff.toInt()
        }
        82 -> {
          arg82 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfffbffff.toInt()
        }
        83 -> {
          arg83 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfff7ffff.toInt()
        }
        // Indexes 84 to 86 are three consecutive String slots, for pocket_server_ip, pocket_pmk
        // and pocket_partner_id. In toJson they are written from properties whose names differ
        // from these keys, so the two sides stay paired only by position.
        84 -> {
          arg84 = stringAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffefffff.toInt()
        }
        85 -> {
          arg85 = stringAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffdfffff.toInt()
        }
        86 -> {
          arg86 = stringAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xffbfffff.toInt()
        }
        87 -> {
          arg87 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xff7fffff.toInt()
        }
        88 -> {
          arg88 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfeffffff.toInt()
        }
        89 -> {
          arg89 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfdffffff.toInt()
        }
        90 -> {
          arg90 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xfbffffff.toInt()
        }
        91 -> {
          arg91 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xf7ffffff.toInt()
        }
        92 -> {
          arg92 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xefffffff.toInt()
        }
        93 -> {
          arg93 = stringListAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xdfffffff.toInt()
        }
        94 -> {
          arg94 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0xbfffffff.toInt()
        }
        95 -> {
          arg95 = integerAdapter.fromJson(reader)
          constructorMask3 = constructorMask3 and 0x7fffffff
        }
        // Index 96 opens the fourth mask at bit 0. Only 25 indexes, 96 to 120, fall in this word.
        96 -> {
          arg96 = stringListAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffffe.toInt()
        }
        97 -> {
          arg97 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffffd.toInt()
        }
        98 -> {
          arg98 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffffb.toInt()
        }
        // Index 99 reads a nested object through the ChuckerWebViewSettings delegate. A JSON null
        // still clears bit 3 of constructorMask4 and passes null instead of the default.
        99 -> {
          arg99 = chuckerWebViewAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffff7.toInt()
        }
        // Index 100 is the first Long slot: 100 minus 96 gives bit 4, hence the constant
        // 0xffffffef.
        100 -> {
          arg100 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffffef.toInt()
        }
        101 -> {
          arg101 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffffdf.toInt()
        }
        102 -> {
          arg102 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffffbf.toInt()
        }
        103 -> {
          arg103 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffff7f.toInt()
        }
        104 -> {
          arg104 = stringListAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffeff.toInt()
        }
        105 -> {
          arg105 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffdff.toInt()
        }
        106 -> {
          arg106 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffffbff.toInt()
        }
        107 -> {
          arg107 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffff7ff.toInt()
        }
        108 -> {
          arg108 = stringListAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffefff.toInt()
        }
        109 -> {
          arg109 = longAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffdfff.toInt()
        }
        110 -> {
          arg110 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffffbfff.toInt()
        }
        111 -> {
          arg111 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffff7fff.toInt()
        }
        112 -> {
          arg112 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffeffff.toInt()
        }
        // Index 113 is a nested object handled by the OrderStatusMapping delegate. It clears bit
        // 17 of constructorMask4.
        113 -> {
          arg113 = orderStatusMappingAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffdffff.toInt()
        }
        114 -> {
          arg114 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfffbffff.toInt()
        }
        // Index 115 reads the two-level string map. Any non-object value at the inner level fails
        // the read.
        115 -> {
          arg115 = mascotLoaderAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfff7ffff.toInt()
        }
        116 -> {
          arg116 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffefffff.toInt()
        }
        117 -> {
          arg117 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffdfffff.toInt()
        }
        118 -> {
          arg118 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xffbfffff.toInt()
        }
        // Index 119 reuses integerListAdapter, the same delegate as index 74.
        119 -> {
          arg119 = integerListAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xff7fffff.toInt()
        }
        // Index 120 is the last table entry and clears bit 24 of constructorMask4, the highest
        // mask bit with a parameter. Bits 25 to 31 are never cleared by any branch.
        120 -> {
          arg120 = integerAdapter.fromJson(reader)
          constructorMask4 = constructorMask4 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName left the unmatched name unread. skipValue then
          // discards the whole value, nested objects and arrays included, so new server keys do
          // not break older readers.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. The reader is then positioned after this object for whatever the
    // caller reads next.
    reader.endObject()
    // The direct call is taken only when every one of the 121 keys appeared. constructorMask4 is
    // compared with 0xfe000000 rather than 0 because its top seven bits belong to no parameter and
    // stay set. With all keys present the masks are 0, 0, 0 and 0xfe000000; with only netcore
    // missing, bit 24 stays set, the fourth mask is 0xff000000, and the reflective path runs.
    return if (constructorMask == 0 && constructorMask2 == 0 && constructorMask3 == 0 && constructorMask4 == 0xfe000000.toInt()) {
      // Every slot is passed exactly as read, nulls included. No Settings default takes effect on
      // this path, because each key was present.
      Settings(
          arg0,
          arg1,
          arg2,
          arg3,
          arg4,
          arg5,
          arg6,
          arg7,
          arg8,
          arg9,
          arg10,
          arg11,
          arg12,
          arg13,
          arg14,
          arg15,
          arg16,
          arg17,
          arg18,
          arg19,
          arg20,
          arg21,
          arg22,
          arg23,
          arg24,
          arg25,
          arg26,
          arg27,
          arg28,
          arg29,
          arg30,
          arg31,
          arg32,
          arg33,
          arg34,
          arg35,
          arg36,
          arg37,
          arg38,
          arg39,
          arg40,
          arg41,
          arg42,
          arg43,
          arg44,
          arg45,
          arg46,
          arg47,
          arg48,
          arg49,
          arg50,
          arg51,
          arg52,
          arg53,
          arg54,
          arg55,
          arg56,
          arg57,
          arg58,
          arg59,
          arg60,
          arg61,
          arg62,
          arg63,
          arg64,
          arg65,
          arg66,
          arg67,
          arg68,
          arg69,
          arg70,
          arg71,
          arg72,
          arg73,
          arg74,
          arg75,
          arg76,
          arg77,
          arg78,
          arg79,
          arg80,
          arg81,
          arg82,
          arg83,
          arg84,
          arg85,
          arg86,
          arg87,
          arg88,
          arg89,
          arg90,
          arg91,
          arg92,
          arg93,
          arg94,
          arg95,
          arg96,
          arg97,
          arg98,
          arg99,
          arg100,
          arg101,
          arg102,
          arg103,
          arg104,
          arg105,
          arg106,
          arg107,
          arg108,
          arg109,
          arg110,
          arg111,
          arg112,
          arg113,
          arg114,
          arg115,
          arg116,
          arg117,
          arg118,
          arg119,
          arg120
      )
    } else {
      // Looks up the constructor that Kotlin provides for calls with default arguments. It takes
      // the 121 parameter types in slot order, then four primitive int masks (121 parameters need
      // ceil(121/32) = 4 words), then the marker class. Nullable primitives are named by their
      // boxed classes and generic types by their erased Map or List class. Any mismatch with
      // Settings' declared parameters makes getDeclaredConstructor throw NoSuchMethodException.
      // The found constructor is stored in settingsConstructor for later reads.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Settings> = this.settingsConstructor ?: Settings::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Map::class.java,
          CustomerHappinessMessage::class.java,
          CultureCodeList::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          HotelDealUrl::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          List::class.java,
          Float::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          ChuckerWebViewSettings::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          Long::class.javaObjectType,
          List::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          List::class.java,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          OrderStatusMapping::class.java,
          Int::class.javaObjectType,
          Map::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { settingsConstructor = it }
      // The masks follow the slots, and each set bit tells Settings to use its own default for
      // that parameter and ignore the slot, which is null there. The trailing null fills the
      // marker parameter. An exception thrown inside the Settings constructor reaches the caller
      // wrapped in InvocationTargetException.
      localConstructor.newInstance(
          arg0,
          arg1,
          arg2,
          arg3,
          arg4,
          arg5,
          arg6,
          arg7,
          arg8,
          arg9,
          arg10,
          arg11,
          arg12,
          arg13,
          arg14,
          arg15,
          arg16,
          arg17,
          arg18,
          arg19,
          arg20,
          arg21,
          arg22,
          arg23,
          arg24,
          arg25,
          arg26,
          arg27,
          arg28,
          arg29,
          arg30,
          arg31,
          arg32,
          arg33,
          arg34,
          arg35,
          arg36,
          arg37,
          arg38,
          arg39,
          arg40,
          arg41,
          arg42,
          arg43,
          arg44,
          arg45,
          arg46,
          arg47,
          arg48,
          arg49,
          arg50,
          arg51,
          arg52,
          arg53,
          arg54,
          arg55,
          arg56,
          arg57,
          arg58,
          arg59,
          arg60,
          arg61,
          arg62,
          arg63,
          arg64,
          arg65,
          arg66,
          arg67,
          arg68,
          arg69,
          arg70,
          arg71,
          arg72,
          arg73,
          arg74,
          arg75,
          arg76,
          arg77,
          arg78,
          arg79,
          arg80,
          arg81,
          arg82,
          arg83,
          arg84,
          arg85,
          arg86,
          arg87,
          arg88,
          arg89,
          arg90,
          arg91,
          arg92,
          arg93,
          arg94,
          arg95,
          arg96,
          arg97,
          arg98,
          arg99,
          arg100,
          arg101,
          arg102,
          arg103,
          arg104,
          arg105,
          arg106,
          arg107,
          arg108,
          arg109,
          arg110,
          arg111,
          arg112,
          arg113,
          arg114,
          arg115,
          arg116,
          arg117,
          arg118,
          arg119,
          arg120,
          constructorMask,
          constructorMask2,
          constructorMask3,
          constructorMask4,
          null)
    }
  }

  /**
   * Writes every property of value_, always in table order, with no check of which properties
   * differ from defaults.
   */
  override fun toJson(writer: JsonWriter, value_: Settings?) {
    // Only the Settings object itself is checked here. A caller that may pass null must use the
    // nullSafe() wrapper, which writes a JSON null instead of reaching this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property goes to its delegate even when it is null. The delegate then writes a JSON
    // null, and the writer's serializeNulls setting decides whether the name and the null appear
    // in the output.
    writer.beginObject()
    writer.name("android_contactless_enabled")
    booleanAdapter.toJson(writer, value_.androidContactlessEnabled)
    writer.name("android_ebp_blink_enable")
    booleanAdapter.toJson(writer, value_.androidEbpBlinkEnable)
    writer.name("android_gads_checkin_enable")
    // The Int delegate writes this value as a JSON number, so a round trip through fromJson gives
    // back the same Int at index 2.
    integerAdapter.toJson(writer, value_.androidGadsCheckinEnable)
    writer.name("android_hotels_supported_languages")
    stringAdapter.toJson(writer, value_.androidHotelsSupportedLanguages)
    writer.name("android_new_faces_flow_enable_v2")
    integerAdapter.toJson(writer, value_.androidNewFacesFlowEnable)
    writer.name("android_rn_hotel_enabled")
    integerAdapter.toJson(writer, value_.androidRnHotelEnabled)
    writer.name("android_rn_search_enable")
    booleanAdapter.toJson(writer, value_.androidRnSearchEnable)
    writer.name("android_rn_snap_enable")
    integerAdapter.toJson(writer, value_.androidRnSnapEnable)
    writer.name("calendarDays")
    integerAdapter.toJson(writer, value_.calendarDays)
    writer.name("cultureCodeList")
    // The cultureCodeList key is written from the map-typed property through
    // cultureCodeMapAdapter, mirroring index 9 on the read side.
    cultureCodeMapAdapter.toJson(writer, value_.cultureCodeList)
    writer.name("customer_happiness_message")
    customerHappinessMessageAdapter.toJson(writer, value_.customerHappinessMessage)
    writer.name("flightStatusUrl")
    // flightStatusUrl is written as a CultureCodeList object, the same shape fromJson expects at
    // index 11.
    cultureCodeListAdapter.toJson(writer, value_.flightStatusUrl)
    writer.name("forceLogin")
    booleanAdapter.toJson(writer, value_.forceLogin)
    writer.name("gcp_url")
    stringAdapter.toJson(writer, value_.gcpUrl)
    writer.name("hotelDealUrl")
    hotelDealUrlAdapter.toJson(writer, value_.hotelDealUrl)
    writer.name("hotel_enabled")
    booleanAdapter.toJson(writer, value_.hotelEnabled)
    writer.name("memberDiscount")
    booleanAdapter.toJson(writer, value_.memberDiscount)
    writer.name("alder")
    // The key and the property name differ here. On reading, this key is tied to the property only
    // through index 17, so changing either name needs the matching change on the other side.
    stringAdapter.toJson(writer, value_.omar)
    writer.name("sortingList")
    booleanAdapter.toJson(writer, value_.sortingList)
    writer.name("sso_google_button")
    booleanAdapter.toJson(writer, value_.ssoGoogleButton)
    writer.name("birch")
    // As with index 17, the key and property name differ, and index 20 is what links them when
    // reading.
    stringAdapter.toJson(writer, value_.tony)
    writer.name("valuePack")
    booleanAdapter.toJson(writer, value_.valuePack)
    writer.name("android_big_exchange_session")
    integerAdapter.toJson(writer, value_.bigExchangeSession)
    writer.name("android_dynamic_pdf_feature_enable")
    integerAdapter.toJson(writer, value_.dynamicPdfFeatureEnable)
    writer.name("external_link_domain")
    stringListAdapter.toJson(writer, value_.externalLinkDomain)
    writer.name("android_native_personal_information")
    integerAdapter.toJson(writer, value_.nativePersonalInformationEnable)
    writer.name("android_native_travel_doc_information")
    // The property name differs from its key. Position 26 is the link used by fromJson.
    integerAdapter.toJson(writer, value_.nativeSolleBexInformation)
    writer.name("android_shipping_addresses_enable")
    integerAdapter.toJson(writer, value_.shippingAddressesEnabledVersion)
    writer.name("naluri_enabled_country_list")
    stringListAdapter.toJson(writer, value_.naluriEnabledCountryList)
    writer.name("android_naluri_enabled")
    integerAdapter.toJson(writer, value_.androidEnableNaluri)
    writer.name("android_enable_unlimited_deals")
    // The four unlimited_deals keys, indexes 30, 32, 33 and 34, map to properties with different
    // names. Each writer line must keep pairing the same key and property as the read branches do.
    integerAdapter.toJson(writer, value_.androidEnableTelteZo)
    writer.name("android_enable_edit_username_superplus")
    integerAdapter.toJson(writer, value_.androidEnableSuperPlusUserNameEdit)
    writer.name("android_unlimited_deals_expand_onboarding_buttons")
    integerAdapter.toJson(writer, value_.androidEnableTelteZoExpandOnBoardingButtonsMinVersion)
    writer.name("android_unlimited_deals_country_selection")
    integerAdapter.toJson(writer, value_.androidEnableTelteZoCountrySelection)
    writer.name("android_unlimited_deals_generate_code")
    integerAdapter.toJson(writer, value_.androidEnableTelteZoGenerateCode)
    writer.name("android_enable_superplus_referral_banner")
    integerAdapter.toJson(writer, value_.androidEnableSuperPlusReferralBanner)
    writer.name("android_enable_superplus_homepage_api_call")
    integerAdapter.toJson(writer, value_.androidEnableSuperPlusHomepageApiCall)
    writer.name("faces_accepted_passports")
    stringAdapter.toJson(writer, value_.facesAcceptedPassports)
    writer.name("faces_accepted_national_ids")
    stringAdapter.toJson(writer, value_.facesAcceptedNationalIds)
    writer.name("faces_accepted_national_ids_countries")
    stringAdapter.toJson(writer, value_.facesAcceptedNationalIdsCountries)
    writer.name("android_enable_airasia_ride")
    integerAdapter.toJson(writer, value_.androidEnableAirAsiaRide)
    writer.name("airasia_ride_enable_country_list")
    stringListAdapter.toJson(writer, value_.airasiaRideEnableCountryList)
    writer.name("universal_search_enabled_country_list")
    stringListAdapter.toJson(writer, value_.universalSearchEnabledCountryList)
    writer.name("shop_rn_supported_countries")
    stringListAdapter.toJson(writer, value_.shopRnSupportedCountryList)
    writer.name("airasia_ride_enable_email_list")
    stringListAdapter.toJson(writer, value_.airasiaRideEnableEmailList)
    writer.name("android_universal_search_version")
    integerAdapter.toJson(writer, value_.enableUniversalSearchVersion)
    writer.name("android_enable_pwa_uhf_currency")
    integerAdapter.toJson(writer, value_.enablePwaUhfCurrencyVersion)
    writer.name("universal_search_discover_list")
    stringListAdapter.toJson(writer, value_.universalSearchDiscoverList)
    writer.name("android_enable_universal_search_dictation_version")
    integerAdapter.toJson(writer, value_.enableUniversalDictationVersion)
    writer.name("android_disable_universal_search_ecommerce_api_version")
    integerAdapter.toJson(writer, value_.disableUniversalSearchEcommerceApiVersion)
    writer.name("mmb_my_order_listing_tab_v1")
    // The listing tab list is written element by element through the MMBListingTab delegate, the
    // reverse of index 50.
    mmbListingTabListAdapter.toJson(writer, value_.mmbOrderListingTab)
    writer.name("enable_quateza")
    integerAdapter.toJson(writer, value_.enableQuatezaVersion)
    writer.name("android_food_enable")
    integerAdapter.toJson(writer, value_.foodEnableVersion)
    writer.name("short_url_domains")
    stringListAdapter.toJson(writer, value_.shortUrlDomains)
    writer.name("dev_mode_password")
    stringAdapter.toJson(writer, value_.devModePassword)
    writer.name("enable_devmode")
    integerAdapter.toJson(writer, value_.enableDevMode)
    writer.name("android_enable_live_mall")
    integerAdapter.toJson(writer, value_.enableLiveStream)
    writer.name("android_enable_credit_account")
    integerAdapter.toJson(writer, value_.enableCreditAccount)
    writer.name("android_show_credit_amount")
    integerAdapter.toJson(writer, value_.showCreditAmountMenu)
    writer.name("android_enable_estimated_delivery_my_orders")
    integerAdapter.toJson(writer, value_.enableEstimatedDeliveryMyOrders)
    writer.name("faces_error_popup_count")
    integerAdapter.toJson(writer, value_.facesErrorPopupCount)
    writer.name("faces_checkin_mandatory")
    // Written with the same list delegate used for index 61, so the element format round-trips.
    facesMandatoryListAdapter.toJson(writer, value_.facesCheckInMandatoryCountryList)
    writer.name("android_enable_checkin_with_faces")
    integerAdapter.toJson(writer, value_.enableCheckInWithFaces)
    writer.name("faces_enable_country_list")
    stringListAdapter.toJson(writer, value_.facesEnableCountryList)
    writer.name("android_aa_pocket_version")
    integerAdapter.toJson(writer, value_.enableAAPocketVersion)
    writer.name("wallet_enable_country_list")
    stringListAdapter.toJson(writer, value_.walletEnableCountryList)
    writer.name("android_enable_pocket_top_up_version")
    integerAdapter.toJson(writer, value_.enablePocketTopUpVersion)
    writer.name("android_enable_pocket_p2p_version")
    integerAdapter.toJson(writer, value_.enablePocketP2PVersion)
    writer.name("android_enable_pocket_pay_version")
    integerAdapter.toJson(writer, value_.enablePocketPayVersion)
    writer.name("android_enable_pocket_AAMoney_Banner_version")
    integerAdapter.toJson(writer, value_.enablePocketAAMoneyBannerVersion)
    writer.name("faces_full_name_supported_countries")
    stringAdapter.toJson(writer, value_.facesFullNameSupportedCounties)
    writer.name("faces_regula_db_id")
    stringAdapter.toJson(writer, value_.facesRegulaDbId)
    writer.name("android_enable_bigrewards_rn_version")
    integerAdapter.toJson(writer, value_.enableBigRewardsRNVersion)
    writer.name("facebook_login_enabled_version")
    integerAdapter.toJson(writer, value_.facebookLoginEnabledVersion)
    writer.name("pocket_payment_options")
    // An integer array, the write side of index 74.
    integerListAdapter.toJson(writer, value_.pocketPaymentOptions)
    writer.name("android_enable_action_widget_v2")
    integerAdapter.toJson(writer, value_.androidEnableActionWidgetV2)
    writer.name("enable_geolocation")
    integerAdapter.toJson(writer, value_.enableGeoLocation)
    writer.name("enable_account_deletion")
    integerAdapter.toJson(writer, value_.enableAccountDeletion)
    writer.name("android_allowed_logintypes_for_account_deletion")
    stringListAdapter.toJson(writer, value_.allowedLoginTypesForAccountDeletion)
    writer.name("android_aa_radio_enable")
    integerAdapter.toJson(writer, value_.androidAARadioEnabledVersion)
    writer.name("airasia_radio_enable_country_list")
    stringListAdapter.toJson(writer, value_.aaRadioEnabledCountryList)
    writer.name("android_geo_location_update_min_distance")
    // The Float delegate writes a JSON number. Reading it back through index 81 returns the
    // nearest Float, so values pass through unchanged.
    floatAdapter.toJson(writer, value_.fetchGeoLocationFrequencyMinDistance)
    writer.name("android_faces_manage_guests")
    integerAdapter.toJson(writer, value_.androidFacesManageGuests)
    writer.name("android_gif_messages_enable_version")
    integerAdapter.toJson(writer, value_.gifMessagesEnableVersion)
    writer.name("pocket_server_ip")
    // This key is written from pocketBaseUrl, a property whose name differs from the key, and
    // reading relies on position 84 to make the same pairing.
    stringAdapter.toJson(writer, value_.pocketBaseUrl)
    writer.name("pocket_pmk")
    stringAdapter.toJson(writer, value_.pocketPmk)
    writer.name("pocket_partner_id")
    stringAdapter.toJson(writer, value_.pocketPartnerId)
    writer.name("android_video_messages_enable_version")
    integerAdapter.toJson(writer, value_.videoMessagesEnableVersion)
    writer.name("android_enable_join_flight_chat_version")
    integerAdapter.toJson(writer, value_.enableJoinFlightChat)
    writer.name("android_messages_tab_ad_enable_version")
    integerAdapter.toJson(writer, value_.enableAdsInMessageChat)
    writer.name("android_enable_ct_notification_grouping_version")
    integerAdapter.toJson(writer, value_.enableCTNotificationGroupingVersion)
    writer.name("android_enable_qr_profile")
    integerAdapter.toJson(writer, value_.profileQrEnableVersion)
    writer.name("android_enable_upcoming_orders")
    integerAdapter.toJson(writer, value_.androidEnableUpcomingOrders)
    writer.name("valid_baggage_ssr_list")
    stringListAdapter.toJson(writer, value_.validBaggageSSRList)
    writer.name("android_enable_change_flight_pwa")
    integerAdapter.toJson(writer, value_.androidEnableChangeFlightPwa)
    writer.name("android_enable_revamped_checkin")
    integerAdapter.toJson(writer, value_.revampedCheckInEnabledVersion)
    writer.name("upcoming_widget_lob_list")
    stringListAdapter.toJson(writer, value_.upcomingWidgetLobList)
    writer.name("enable_rn_cookie_fix")
    integerAdapter.toJson(writer, value_.enableRnCookieFix)
    writer.name("android_enable_rn_fragment")
    integerAdapter.toJson(writer, value_.androidEnableRnFragment)
    writer.name("chucker_webview")
    // A nested object written through the same delegate that reads index 99.
    chuckerWebViewAdapter.toJson(writer, value_.chuckerWebView)
    writer.name("android_enable_webview_pull_to_refresh")
    // Must stay on the Long delegate to match the Long read at index 100. Switching only one side
    // to Int would fail for values beyond the Int range.
    longAdapter.toJson(writer, value_.enableWebviewPullToRefresh)
    writer.name("enable_intercept_glide")
    longAdapter.toJson(writer, value_.enableInterceptGlide)
    writer.name("android_enable_revamped_bp")
    integerAdapter.toJson(writer, value_.revampedBpEnabledVersion)
    // This key is camelCase, unlike most others. Since matching is exact, it must keep that
    // spelling in both the table and this line.
    writer.name("enableRecreateBlackScreenFix")
    longAdapter.toJson(writer, value_.enableRecreateBlackScreenFix)
    writer.name("enable_recreate_black_screen_fix_sdks")
    stringListAdapter.toJson(writer, value_.recreateBlackScreenSdks)
    writer.name("enable_regula_homepage_download")
    longAdapter.toJson(writer, value_.enableRegulaHomepageDownload)
    writer.name("enable_revamped_boarding_pass_v2")
    longAdapter.toJson(writer, value_.revampedBoardingPassV2EnabledVersion)
    writer.name("enable_google_wallet")
    longAdapter.toJson(writer, value_.enableGoogleWallet)
    writer.name("android_recommendations_widget_lob_list_v3")
    stringListAdapter.toJson(writer, value_.recommendationsWidgetLobList)
    writer.name("enable_checkin_v2")
    longAdapter.toJson(writer, value_.checkInV2EnabledVersion)
    writer.name("android_enable_gifting_feature")
    integerAdapter.toJson(writer, value_.giftEnableVersion)
    writer.name("android_enable_nps_widget")
    integerAdapter.toJson(writer, value_.enableNPSVersion)
    writer.name("android_enable_new_mmb_hotel")
    integerAdapter.toJson(writer, value_.enableNewMMBHotel)
    writer.name("mmb_order_status_mapping")
    // Written through the OrderStatusMapping delegate, the counterpart of index 113.
    orderStatusMappingAdapter.toJson(writer, value_.mmbOrderStatusMapping)
    writer.name("android_faces_nfcreader_version")
    integerAdapter.toJson(writer, value_.facesNFCReaderVersion)
    writer.name("rn_mascot_loader")
    // The nested map is written as an object of objects, the form that index 115 reads.
    mascotLoaderAdapter.toJson(writer, value_.rnMascotLoader)
    writer.name("android_enable_lfc_token")
    integerAdapter.toJson(writer, value_.enableLFCfetch)
    writer.name("android_enable_rn_travelmall")
    integerAdapter.toJson(writer, value_.enableRnTravelmall)
    writer.name("android_homepage_horizontal_tile_view_enabled")
    integerAdapter.toJson(writer, value_.enableHorizontalTiles)
    writer.name("clear_cache_for_app_version")
    // The second key that uses integerListAdapter, matching the read at index 119.
    integerListAdapter.toJson(writer, value_.clearCacheForAppVersion)
    writer.name("netcore")
    // The last key, netcore, at index 120. endObject then closes the object opened by beginObject,
    // and a writer left with an open object cannot finish its output.
    integerAdapter.toJson(writer, value_.isNetcoreEnabled)
    writer.endObject()
  }
}
