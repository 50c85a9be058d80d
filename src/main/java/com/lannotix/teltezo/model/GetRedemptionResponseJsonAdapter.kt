/*
 * Reads and writes a GetRedemptionResponse as a JSON object with a nested redemption code object,
 * two nullable Booleans and a list of widget items. fromJson collects the four keys in any order,
 * clearing one bit per key read. A complete object goes through the normal constructor; a partial
 * one goes through the cached synthetic defaults constructor, where each absent key becomes null,
 * the declared default of every property. toJson writes all four keys back.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [GetRedemptionResponse].
 */
public class GetRedemptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRedemptionResponse>() {
    /**
     * The index of each name is the branch number in fromJson and its mask bit, so the list order
     * must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "redemption_code",
        "can_get_new_code",
        "fully_redeemed",
        "widgets",
    )

    private val redemptionCodeAdapter: JsonAdapter<AssignRedemptionResponse?> =
        moshi.adapter(AssignRedemptionResponse::class.java, emptySet(), "redemptionCode")

    /**
     * The same Boolean adapter also decodes and encodes fullyRedeemed, because both properties
     * have type Boolean?.
     */
    private val canGetNewCodeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canGetNewCode")

    /**
     * A parameterized List type is needed so the elements are decoded as WidgetRedeemItem, not as
     * untyped maps.
     */
    private val widgetsAdapter: JsonAdapter<List<WidgetRedeemItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WidgetRedeemItem::class.java),
            emptySet(),
            "widgets",
        )

    @Volatile
    private var constructorCache: Constructor<GetRedemptionResponse>? = null

    override fun fromJson(reader: JsonReader): GetRedemptionResponse {
        reader.beginObject()
        // Starts with every bit set; bits 0 to 3 are cleared as redemption_code, can_get_new_code,
        // fully_redeemed and widgets are read, even when the value is JSON null.
        var mask = -1
        var redemptionCode: AssignRedemptionResponse? = null
        var canGetNewCode: Boolean? = null
        var fullyRedeemed: Boolean? = null
        var widgets: List<WidgetRedeemItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    redemptionCode = redemptionCodeAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> {
                    canGetNewCode = canGetNewCodeAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }

                2 -> {
                    fullyRedeemed = canGetNewCodeAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }

                3 -> {
                    widgets = widgetsAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }

                -1 -> {
                    // Unknown keys are dropped with their values so extra server fields do not
                    // stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all four keys read the mask is -1 with bits 0 to 3 cleared, -16. JSON holding only
        // widgets leaves -9, so the other three fall back to null through the defaults
        // constructor.
        if (mask == -0x0010) {
            return GetRedemptionResponse(
                redemptionCode,
                canGetNewCode,
                fullyRedeemed,
                widgets,
            )
        }

        var constructor = constructorCache
        if (constructor == null) {
            // List::class.java is the raw type that the constructor's List parameter has at
            // runtime; the int and marker entries match the synthetic defaults constructor.
            val constructorFields = arrayOf<Class<*>?>(
                AssignRedemptionResponse::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            @Suppress("UNCHECKED_CAST")
            constructor = GetRedemptionResponse::class.java.getDeclaredConstructor(*constructorFields)
            constructorCache = constructor
        }

        return constructor.newInstance(
            redemptionCode,
            canGetNewCode,
            fullyRedeemed,
            widgets,
            mask,
            null,
        )
    }

    /**
     * Null input throws; all four keys are always written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: GetRedemptionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("redemption_code")
        redemptionCodeAdapter.toJson(writer, value_.redemptionCode)
        writer.name("can_get_new_code")
        canGetNewCodeAdapter.toJson(writer, value_.canGetNewCode)
        writer.name("fully_redeemed")
        canGetNewCodeAdapter.toJson(writer, value_.fullyRedeemed)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(GetRedemptionResponse)".
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter").append("(GetRedemptionResponse)") }
}
