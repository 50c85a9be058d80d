/*
 * Converts the homepage Data object to and from JSON with Moshi, using one delegate adapter per
 * property. Reading walks the object's keys once and matches each against a fixed option list. The
 * matched value goes to its delegate, that key's bit is cleared in a mask, and unknown keys are
 * skipped. Once the object closes, the mask picks a constructor: the plain one when every key
 * appeared, otherwise a defaults constructor found by reflection and cached in a volatile field.
 * Writing emits all sixteen keys in a fixed order and never the seventeenth constructor value.
 */
package com.lannotix.homepage.model

import com.lannotix.core.model.NativeAdsBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Index order here is the contract with fromJson: position n selects branch n and bit n of the
     * mask, so inserting a name shifts every later branch and bit. Names match exactly, so
     * "notificationbannerv2" must stay lowercase here and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productTiles",
            "actionWidgetV3",
            "personalisedWidgetV3", "primeAdsBannerTop", "notificationbannerv2",
            "banners", "widgets", "airasiaLive", "notificationBanner", "loginBanner", "mobileVerificationBanner", "actionWidgetV2", "recommendationData", "superplusBanner", "facesEnrolmentBanner", "personalisedWidget")

        /**
         * The third argument is the field name Moshi reports if no adapter can be built for the
         * type. Each delegate is built once, when this adapter is constructed, so a missing
         * adapter fails here rather than during parsing.
         */
        private val productTilesAdapter: JsonAdapter<ProductTiles?> = moshi.adapter(ProductTiles::class.java,
                emptySet(), "productTiles")
        private val actionWidgetV3Adapter: JsonAdapter<ActionWidgetV3?> =
            moshi.adapter(ActionWidgetV3::class.java, emptySet(), "actionWidgetV3")
        private val personalisedWidgetV3Adapter: JsonAdapter<PersonalisedWidgetV3?> =
            moshi.adapter(PersonalisedWidgetV3::class.java, emptySet(),
                    "personalisedWidgetV3")
        private val primeAdsBannerTopAdapter: JsonAdapter<NativeAdsBanner?> =
            moshi.adapter(NativeAdsBanner::class.java, emptySet(),
                    "primeAdsBannerTop")
        private val notificationBannerV2Adapter: JsonAdapter<MoveNotificationBanner?> = moshi.adapter(MoveNotificationBanner::class.java, emptySet(),  "notificationbannerv2")
        private val bannersAdapter: JsonAdapter<Banners?> = moshi.adapter(Banners::class.java, emptySet(), "banners")
        private val widgetsAdapter: JsonAdapter<Widget?> = moshi.adapter(Widget::class.java, emptySet(), "widgets")
        private val airasiaLiveAdapter: JsonAdapter<LiveMallWidgetData?> = moshi.adapter(LiveMallWidgetData::class.java, emptySet(), "airasiaLive")
        private val notificationBannerAdapter: JsonAdapter<NotificationBanner?> = moshi.adapter(NotificationBanner::class.java, emptySet(), "notificationBanner")
        private val loginBannerAdapter: JsonAdapter<LoginBanner?> = moshi.adapter(LoginBanner::class.java, emptySet(), "loginBanner")
        private val mobileVerificationBannerAdapter: JsonAdapter<MobileVerificationBanner?> = moshi.adapter(MobileVerificationBanner::class.java, emptySet(), "mobileVerificationBanner")
        /**
         * Lists are requested as a parameterized List type so the delegate knows which element
         * type to read each entry as; recommendationData below does the same.
         */
        private val actionWidgetV2Adapter: JsonAdapter<List<ActionWidgetV2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActionWidgetV2::class.java), emptySet(), "actionWidgetV2")
        private val recommendationDataAdapter: JsonAdapter<List<RecommendationGroupedData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationGroupedData::class.java), emptySet(), "recommendationData")
        private val superplusBannerAdapter: JsonAdapter<SuperPlusBanner?> = moshi.adapter(SuperPlusBanner::class.java, emptySet(), "superplusBanner")
        private val facesEnrolmentBannerAdapter: JsonAdapter<FacesEnrolmentBanner?> = moshi.adapter(FacesEnrolmentBanner::class.java, emptySet(), "facesEnrolmentBanner")
        private val personalisedWidgetAdapter: JsonAdapter<PersonalisedWidgetDetail?> = moshi.adapter(PersonalisedWidgetDetail::class.java, emptySet(), "personalisedWidget")
        /**
         * Holds the defaults constructor after its first lookup so reflection runs once per
         * adapter. Volatile makes a stored value visible to other threads, and threads racing on
         * the first lookup each store the same constructor.
         */
        @Volatile
        private var constructorRef: Constructor<Data>? = null

        /**
         * Returns a new Data even for an empty object: {} leaves the mask at -1, so every
         * parameter takes its declared default.
         */
        override fun fromJson(reader: JsonReader): Data {
            var productTiles: ProductTiles? = null
            var actionWidgetV3: ActionWidgetV3? = null
             var personalisedWidgetV3: PersonalisedWidgetV3? = null
            var primeAdsBannerTop: NativeAdsBanner? = null
            var notificationBannerV2: MoveNotificationBanner? = null
            var banners: Banners? = null
            var widgets: Widget? = null
            var airasiaLive: LiveMallWidgetData? = null
            var notificationBanner: NotificationBanner? = null
            var loginBanner: LoginBanner? = null
            var mobileVerificationBanner: MobileVerificationBanner? = null
            var actionWidgetV2: List<ActionWidgetV2>? = null
            var recommendationData: List<RecommendationGroupedData>? = null
            var superplusBanner: SuperPlusBanner? = null
            var facesEnrolmentBanner: FacesEnrolmentBanner? = null
            var personalisedWidget: PersonalisedWidgetDetail? = null
            // Starts with all bits set, and bit n is cleared when option n is read, so a set bit
            // means that key never appeared. A key present with a JSON null still clears its bit,
            // so the property gets null rather than its default. A repeated key overwrites the
            // earlier value.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        productTiles = productTilesAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        actionWidgetV3 = actionWidgetV3Adapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        personalisedWidgetV3 = personalisedWidgetV3Adapter.fromJson(reader)
                        // -5 is 4.inv(), so this clears bit 2 like the other branches clear
                        // theirs.
                        mask0 = mask0 and -5
                    }
                    3 ->{
                        primeAdsBannerTop = primeAdsBannerTopAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                    }

                    4 ->{
                        notificationBannerV2 =  notificationBannerV2Adapter.fromJson(reader)
                        mask0 = mask0 and 16.inv()
                    }

                    5 -> {
                        banners = bannersAdapter.fromJson(reader)
                        mask0 = mask0 and 32.inv()
                    }
                    6 -> {
                        widgets = widgetsAdapter.fromJson(reader)
                        mask0 = mask0 and 64.inv()
                    }
                    7 -> {
                        airasiaLive = airasiaLiveAdapter.fromJson(reader)
                        mask0 = mask0 and 128.inv()
                    }
                    8 -> {
                        notificationBanner = notificationBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 256.inv()
                    }
                    9 -> {
                        loginBanner = loginBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 512.inv()
                    }
                    10 -> {
                        mobileVerificationBanner = mobileVerificationBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 1024.inv()
                    }
                    11 -> {
                        actionWidgetV2 = actionWidgetV2Adapter.fromJson(reader)
                        mask0 = mask0 and 2048.inv()
                    }
                    12 -> {
                        recommendationData = recommendationDataAdapter.fromJson(reader)
                        mask0 = mask0 and 4096.inv()
                    }
                    13 -> {
                        superplusBanner = superplusBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 8192.inv()
                    }
                    14 -> {
                        facesEnrolmentBanner = facesEnrolmentBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 16384.inv()
                    }
                    15 -> {
                        personalisedWidget = personalisedWidgetAdapter.fromJson(reader)
                        mask0 = mask0 and 32768.inv()
                    }
                    -1 -> {
                        // selectName returns -1 for a name outside the options; skipping both the
                        // name and its value leaves the reader at the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // -65536 is -1 with bits 0 to 15 cleared, meaning all sixteen keys were present, so the
            // plain constructor needs no defaults; upcomingOrderV2Data is never read from JSON.
            if (mask0 == -65536) {
                return Data(productTiles, actionWidgetV3, personalisedWidgetV3, primeAdsBannerTop, notificationBannerV2,
                        banners, widgets, airasiaLive, notificationBanner, loginBanner, mobileVerificationBanner, actionWidgetV2, recommendationData, superplusBanner, facesEnrolmentBanner, personalisedWidget)
            } else {
                // Example: a body with only banners and widgets clears bits 5 and 6, giving -97.
                // That misses -65536 and lands here, where the fourteen unread properties and the
                // seventeenth value all take their defaults.
                var localConstructor: Constructor<Data>? = constructorRef
                if (localConstructor == null) {
                    // The parameter list must mirror Data's primary constructor in order, with
                    // List three times because generic arguments are erased, followed by the mask
                    // int and the marker class. Any change to that constructor makes this lookup
                    // throw NoSuchMethodException.
                    localConstructor = Data::class.java.getDeclaredConstructor(
                            ProductTiles::class.java,
                            ActionWidgetV3::class.java, PersonalisedWidgetV3::class.java,NativeAdsBanner::class.java, MoveNotificationBanner::class.java,
                            Banners::class.java, Widget::class.java, LiveMallWidgetData::class.java, NotificationBanner::class.java, LoginBanner::class.java, MobileVerificationBanner::class.java, List::class.java, List::class.java, SuperPlusBanner::class.java, FacesEnrolmentBanner::class.java, PersonalisedWidgetDetail::class.java, List::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Synthetic constructor: the seventeen values, then the mask, then null for the marker;
                // each parameter whose bit is still set gets its declared default.
                return localConstructor!!.newInstance(productTiles, actionWidgetV3, personalisedWidgetV3, primeAdsBannerTop,notificationBannerV2,
                        banners, widgets, airasiaLive, notificationBanner, loginBanner, mobileVerificationBanner, actionWidgetV2, recommendationData, superplusBanner, facesEnrolmentBanner, personalisedWidget, null, mask0,
                        null)
            }
        }

        /**
         * Writes every key, in option order, for any non-null Data, handing null properties to
         * their delegates instead of dropping them here. The seventeenth constructor value is
         * never written, so a round trip through JSON returns it to its default.
         */
        override fun toJson(writer: JsonWriter, value_: Data?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("productTiles")
            productTilesAdapter.toJson(writer, value_.productTiles)
            writer.name("actionWidgetV3")
            actionWidgetV3Adapter.toJson(writer, value_.actionWidgetV3)
            writer.name("personalisedWidgetV3")
            personalisedWidgetV3Adapter.toJson(writer, value_.personalisedWidgetV3)
            writer.name("primeAdsBannerTop")
            primeAdsBannerTopAdapter.toJson(writer, value_.primeAdsBannerTop)
            writer.name("notificationbannerv2")
            // The JSON key is lowercase while the property is read as notificationbannerv2,
            // matching option 4 on the way in.
            notificationBannerV2Adapter.toJson(writer, value_.notificationbannerv2)

            writer.name("banners")
            bannersAdapter.toJson(writer, value_.banners)
            writer.name("widgets")
            widgetsAdapter.toJson(writer, value_.widgets)
            writer.name("airasiaLive")
            airasiaLiveAdapter.toJson(writer, value_.airasiaLive)
            writer.name("notificationBanner")
            notificationBannerAdapter.toJson(writer, value_.notificationBanner)
            writer.name("loginBanner")
            loginBannerAdapter.toJson(writer, value_.loginBanner)
            writer.name("mobileVerificationBanner")
            mobileVerificationBannerAdapter.toJson(writer, value_.mobileVerificationBanner)
            writer.name("actionWidgetV2")
            actionWidgetV2Adapter.toJson(writer, value_.actionWidgetV2)
            writer.name("recommendationData")
            recommendationDataAdapter.toJson(writer, value_.recommendationData)
            writer.name("superplusBanner")
            superplusBannerAdapter.toJson(writer, value_.superplusBanner)
            writer.name("facesEnrolmentBanner")
            facesEnrolmentBannerAdapter.toJson(writer, value_.facesEnrolmentBanner)
            writer.name("personalisedWidget")
            personalisedWidgetAdapter.toJson(writer, value_.personalisedWidget)
            writer.endObject()
        }

        /**
         * Gives a readable label when the adapter is printed.
         */
        override fun toString(): String {
            return "GeneratedJsonAdapter(Data)"
        }



}
