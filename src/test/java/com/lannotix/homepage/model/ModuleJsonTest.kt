/*
 * Reads home-page module JSON with Moshi and checks that each module's data lands in the field for
 * its type. It also checks that AdsWidget's generated adapter reads its JSON when the ad type gets
 * a replacement adapter that skips the value.
 */
package com.lannotix.homepage.model

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The home page's module list (HomePageResponse), read as Moshi reads it for HomeAdapterV2. */
class ModuleJsonTest {

    /**
     * A Moshi with no extra adapters, typed through a parameterized type because a plain List
     * class token would lose the Module element type.
     */
    private val adapter = Moshi.Builder().build().adapter<List<Module>>(
        Types.newParameterizedType(List::class.java, Module::class.java)
    )

    @Test
    fun readsEachModuleTypeIntoItsField() {
        // The third module carries an extra "unknown" key, which the read must skip without
        // failing. The loginBanner module fills only its own field, so its banners stays null.
        val modules = adapter.fromJson(
            """[{"type":"loginBanner","data":{"loginBanner":{"headline":"Log in","buttonType":"primaryButton"}}},
               {"type":"actionWidgetV2","data":{"actionWidgetV2":[{"heading":{}},{}]}},
               {"type":"banners","data":{"banners":{"title":"Deals"},"unknown":1}}]"""
        )!!
        assertEquals("Log in", modules[0].data?.loginBanner?.headline)
        assertNull(modules[0].data?.banners)
        assertEquals(2, modules[1].data?.actionWidgetV2?.size)
        assertEquals("Deals", modules[2].data?.banners?.title)
        // rows are matched across updates by their module type
        assertEquals("banners", modules[2].uniqueID)
    }

    @Test
    fun readsAdsWidgetWithoutItsAdsKeys() {
        val ads = object : JsonAdapter<NativeCustomFormatAd>() {
            // Skips whatever value is there so the reader moves on to the next key, and yields
            // null for it; toJson writes null.
            override fun fromJson(reader: JsonReader): NativeCustomFormatAd? = null.also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, value: NativeCustomFormatAd?) { writer.nullValue() }
        }
        val moshi = Moshi.Builder().add(NativeCustomFormatAd::class.java, ads).build()
        // Only isLoaded appears in the JSON, so the read must equal an AdsWidget built with
        // isLoaded true and every other argument left at its default.
        assertEquals(AdsWidget(isLoaded = true), AdsWidgetJsonAdapter(moshi).fromJson("""{"isLoaded":true}"""))
    }
}
