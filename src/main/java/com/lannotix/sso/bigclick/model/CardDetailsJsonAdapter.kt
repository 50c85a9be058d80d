/*
 * Converts CardDetails to and from JSON objects for Moshi. fromJson matches each key against
 * options and reads values through one shared string adapter and one boolean adapter. It also
 * records in a bit mask which of the eight properties appeared. When all eight appeared it calls
 * the primary constructor; otherwise it calls the defaults-aware constructor through reflection,
 * looked up once and kept in constructorRef. toJson writes all eight keys in one fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CardDetails>() {
    /**
     * The index of each name here is what selectName returns and also the mask bit that branch
     * clears, so reordering these names means renumbering the when branches and the mask constants
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountHolder", "accountNumber",
            "expirationDate", "preferredCard", "verificationCode", "virtualNo", "cardMethodCode",
            "cardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountHolder")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "preferredCard")

    /**
     * Filled lazily on the first object with a missing key. If two threads race, each looks up the
     * same constructor, and either stored value behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<CardDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardDetails)"

    override fun fromJson(reader: JsonReader): CardDetails {
        var accountHolder: String? = null
        var accountNumber: String? = null
        var expirationDate: String? = null
        var preferredCard: Boolean? = null
        var verificationCode: String? = null
        var virtualNo: String? = null
        var cardMethodCode: String? = null
        var cardType: String? = null
        // All bits start set, and reading property n clears bit n. Example: JSON with only
        // accountHolder and cardType clears bits 0 and 7, leaving 0xffffff7e.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountHolder = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present rather than defaulted.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    preferredCard = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    verificationCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    virtualNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cardMethodCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    cardType = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when all eight low bits were cleared, meaning every key
        // appeared and no default is needed.
        if (mask == 0xffffff00.toInt()) {
            return CardDetails(
                    accountHolder = accountHolder,
                    accountNumber = accountNumber,
                    expirationDate = expirationDate,
                    preferredCard = preferredCard,
                    verificationCode = verificationCode,
                    virtualNo = virtualNo,
                    cardMethodCode = cardMethodCode,
                    cardType = cardType
            )
        } else {
            // The synthetic constructor takes the mask after the eight values. Each low bit still
            // set makes it use that property's default instead of the passed argument.
            var constructor = this.constructorRef
            if (constructor == null) {
                // These parameter types must match CardDetails' constructor in order.
                // preferredCard uses the boxed Boolean because the property is nullable, and the
                // Int mask and the marker come last.
                constructor = CardDetails::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            return constructor.newInstance(
             			accountHolder,
             			accountNumber,
             			expirationDate,
             			preferredCard,
             			verificationCode,
             			virtualNo,
             			cardMethodCode,
             			cardType,
             			mask,
             			/* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardDetails?) {
        // A null CardDetails is rejected here; callers that need null output wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountHolder")
        this.stringAdapter.toJson(writer, value_.accountHolder)
        writer.name("accountNumber")
        this.stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("expirationDate")
        this.stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("preferredCard")
        this.booleanAdapter.toJson(writer, value_.preferredCard)
        writer.name("verificationCode")
        this.stringAdapter.toJson(writer, value_.verificationCode)
        writer.name("virtualNo")
        this.stringAdapter.toJson(writer, value_.virtualNo)
        writer.name("cardMethodCode")
        this.stringAdapter.toJson(writer, value_.cardMethodCode)
        writer.name("cardType")
        this.stringAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }
}
