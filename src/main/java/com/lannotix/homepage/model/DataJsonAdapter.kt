package com.lannotix.homepage.model

import com.lannotix.core.model.NativeAdsBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Option order fixes the index selectName returns, and each index also picks the mask bit
     * cleared below, so keys, branches and bits must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productTiles",
            "actionWidgetV3",
            "personalisedWidgetV3", "primeAdsBannerTop", "notificationbannerv2")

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
        @Volatile
        private var constructorRef: Constructor<Data>? = null

        override fun fromJson(reader: JsonReader): Data {
            var productTiles: ProductTiles? = null
            var actionWidgetV3: ActionWidgetV3? = null
             var personalisedWidgetV3: PersonalisedWidgetV3? = null
            var primeAdsBannerTop: NativeAdsBanner? = null
            var notificationBannerV2: MoveNotificationBanner? = null
            // Starts with every bit set; reading a key clears its bit, so a bit still set means
            // that parameter takes its default. A key given as JSON null still clears its bit and
            // yields null.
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
                        // -5 equals 4.inv(), clearing bit 2.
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

                    -1 -> {
                        // Unknown keys are consumed with their values and ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were present, so the plain
            // constructor needs no defaults.
            if (mask0 == -32) {
                return Data(productTiles, actionWidgetV3, personalisedWidgetV3, primeAdsBannerTop, notificationBannerV2)
            } else {
                // Cached after the first lookup; a race only repeats the reflection, as every
                // lookup finds the same constructor.
                var localConstructor: Constructor<Data>? = constructorRef
                if (localConstructor == null) {
                    localConstructor = Data::class.java.getDeclaredConstructor(
                            ProductTiles::class.java,
                            ActionWidgetV3::class.java, PersonalisedWidgetV3::class.java,NativeAdsBanner::class.java, MoveNotificationBanner::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Synthetic constructor: the five values, then the mask, then null for the marker;
                // each parameter whose bit is still set gets its declared default.
                return localConstructor!!.newInstance(productTiles, actionWidgetV3, personalisedWidgetV3, primeAdsBannerTop,notificationBannerV2, mask0,
                        null)
            }
        }

        /**
         * A null Data throws; callers wanting null support wrap this adapter with nullSafe().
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
            // The JSON key is all lowercase, unlike the property name.
            writer.name("notificationbannerv2")
            notificationBannerV2Adapter.toJson(writer, value_.notificationbannerv2)

            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(Data)"
        }



}
