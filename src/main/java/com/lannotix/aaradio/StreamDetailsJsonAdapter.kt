/*
 * Converts StreamDetails to and from a JSON object with eleven keys, each paired by its position
 * in options with one property. Reading fills local variables from per-type adapters obtained from
 * the Moshi instance and tracks in a bit mask which keys were seen. It then calls the plain
 * constructor when all eleven keys appeared. When any key is missing, it uses a defaults
 * constructor that is found reflectively and cached after first use. Writing emits all eleven
 * names in the same order as options.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StreamDetails>() {
    /**
     * The index selectName returns for a key is its position in this list, and every when branch
     * below depends on that order, so adding or reordering keys means updating both the branches
     * and their mask values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stationCode", "contacts",
            "radioStreamProvider", "streams", "images", "socialMedia", "colorCode", "description",
            "name", "language", "externalLinks")

    /**
     * This one String adapter serves all five string properties, not only stationCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "stationCode")

    private val contactsAdapter: JsonAdapter<Contacts> = moshi.adapter(Contacts::class.java, emptySet(),
            "contacts")

    /**
     * A MutableList parameterized type makes Moshi supply a collection adapter that reads each
     * element with the adapter for Stream; images, socialMedia and externalLinks follow the same
     * pattern with their own element types.
     */
    private val streamsAdapter: JsonAdapter<List<Stream>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, Stream::class.java), emptySet(), "streams")

    private val imagesAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, Image::class.java), emptySet(), "images")

    private val socialMediaAdapter: JsonAdapter<List<SocialMedia>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, SocialMedia::class.java), emptySet(),
            "socialMedia")

    private val colorCodeAdapter: JsonAdapter<ColorCode> = moshi.adapter(ColorCode::class.java, emptySet(),
            "colorCode")

    private val externalLinksAdapter: JsonAdapter<List<ExternalLink>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ExternalLink::class.java), emptySet(),
            "externalLinks")

    @Volatile
    private var constructorCache: Constructor<StreamDetails>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StreamDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamDetails {
        reader.beginObject()
        var stationCode: String? = null
        var contacts: Contacts? = null
        var radioStreamProvider: String? = null
        var streams: List<Stream>? = null
        var images: List<Image>? = null
        var socialMedia: List<SocialMedia>? = null
        var colorCode: ColorCode? = null
        var description: String? = null
        var name: String? = null
        var language: String? = null
        var externalLinks: List<ExternalLink>? = null
        // Bit n corresponds to option index n; starting at -1 sets all bits, and each branch
        // clears its own bit, for example index 3 (streams) ANDs with 0xfffffff7 to clear bit 3.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value while its bit stays cleared; an
            // unmatched name comes back as -1 without being consumed, which is why the -1 branch
            // skips the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    stationCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    contacts = contactsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    radioStreamProvider = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    streams = streamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    socialMedia = socialMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    colorCode = colorCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    externalLinks = externalLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is discarded, nested objects or arrays included, so unknown
                    // keys never make the read fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low eleven bits cleared, so this holds only when every key
        // appeared; JSON with just name and streams clears bits 8 and 3, giving 0xfffffef7, and
        // takes the else branch.
        return if (mask0 == 0xfffff800.toInt()) {
            StreamDetails(
                    stationCode = stationCode,
                    contacts = contacts,
                    radioStreamProvider = radioStreamProvider,
                    streams = streams,
                    images = images,
                    socialMedia = socialMedia,
                    colorCode = colorCode,
                    description = description,
                    name = name,
                    language = language,
                    externalLinks = externalLinks
            )
        } else {
            // List parameters are looked up as raw List because generics are erased; the trailing
            // Int and marker parameters select Kotlin's synthetic defaults constructor, kept in
            // constructorCache after the first lookup, where a race only repeats the lookup.
            val localConstructor: Constructor<StreamDetails> =
                    this.constructorCache ?: StreamDetails::class.java.getDeclaredConstructor(String::class.java ,Contacts::class.java, String::class.java , List::class.java , List::class.java , List::class.java , ColorCode::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Set bits in mask0 make the constructor substitute each property's declared default,
            // which for StreamDetails is null; the final null fills the marker parameter.
            localConstructor.newInstance(
                    stationCode,
                    contacts,
                    radioStreamProvider,
                    streams,
                    images,
                    socialMedia,
                    colorCode,
                    description,
                    name,
                    language,
                    externalLinks,
                    mask0,
                    null
            )
        } 
    }

    /**
     * A null argument throws instead of writing JSON null, so nullable writes must go through a
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: StreamDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its property is null; whether such pairs reach the
        // output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("stationCode")
        stringAdapter.toJson(writer, value_.stationCode)
        writer.name("contacts")
        contactsAdapter.toJson(writer, value_.contacts)
        writer.name("radioStreamProvider")
        stringAdapter.toJson(writer, value_.radioStreamProvider)
        writer.name("streams")
        streamsAdapter.toJson(writer, value_.streams)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("socialMedia")
        socialMediaAdapter.toJson(writer, value_.socialMedia)
        writer.name("colorCode")
        colorCodeAdapter.toJson(writer, value_.colorCode)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("externalLinks")
        externalLinksAdapter.toJson(writer, value_.externalLinks)
        writer.endObject()
    }
}
