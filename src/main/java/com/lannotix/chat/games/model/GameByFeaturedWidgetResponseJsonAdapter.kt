package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GameByFeaturedWidgetResponseJsonAdapter は GameByFeaturedWidgetResponse クラスの JSON データをパースするためのアダプタです。
 * Moshi のコード生成による GeneratedJsonAdapter です。
 *
 * @property moshi Moshi オブジェクトです。
 */
class GameByFeaturedWidgetResponseJsonAdapter : JsonAdapter<GameByFeaturedWidgetResponse> {
    /**
     * JsonReader.Options オブジェクトです。これは JSON データのキーを表しています。
     */
    val options: JsonReader.Options

    /**
     * FeaturedWidgetDataList のアダプタです。これは JSON データの "widgets" キーの値をパースします。
     */
    val widgetListAdapter: JsonAdapter<List<FeaturedWidgetDataList>>

    /**
     * コンストラクタです。Moshi オブジェクトを引数に取り、各フィールドのアダプタを生成します。
     *
     * @param moshi Moshi オブジェクトです。
     */
    constructor(moshi: Moshi) {
        /**
         * options は JsonReader.Options オブジェクトです。これは JSON データのキーを表しています。
         */
        options =
            JsonReader.Options.of(
                "widgets",
            )

        /**
         * widgetListAdapter は FeaturedWidgetDataList のアダプタです。これは JSON データの "widgets" キーの値をパースします。
         */
        widgetListAdapter =
            moshi.adapter<List<FeaturedWidgetDataList>>(
                Types.newParameterizedType(List::class.java, FeaturedWidgetDataList::class.java),
                emptySet(),
                "widgetList",
            )
    }

    /**
     * fromJson は JsonReader オブジェクトを引数に取り、GameByFeaturedWidgetResponse オブジェクトを返します。
     *
     * @param reader JsonReader オブジェクトです。
     * @return 解析された GameByFeaturedWidgetResponse オブジェクトです。
     */
    override fun fromJson(reader: JsonReader): GameByFeaturedWidgetResponse {
        // Stays null until a "widgets" key is read, so a missing key can be told apart from an
        // empty list, which is kept as is.
        var widgetList: List<FeaturedWidgetDataList>? = null
        reader.beginObject()
        // Keys may come in any order; if "widgets" appears twice, the later value replaces the
        // earlier one.
        while (reader.hasNext()) {
            // 次のキーと値のペアを選択します
            when (reader.selectName(options)) {
                // "widgets" キーの値をパースします
                0 -> widgetList = widgetListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "widgetList",
                    "widgets",
                    reader
                )
                -1 -> {
                    // 未知の名前、未知の値を飛ばす
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value, nested or not, must be skipped before the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked only after the whole object is read, so a missing "widgets" key throws
        // here, while a JSON null for it already threw inside the loop.
        return GameByFeaturedWidgetResponse(
            widgetList = widgetList ?: throw Util.missingProperty("widgetList", "widgets", reader),
        )
    }

    /**
     * toJson は JsonWriter オブジェクトと GameByFeaturedWidgetResponse オブジェクトを引数に取り、JSON データを書き込みます。
     *
     * @param writer JsonWriter オブジェクトです。
     * @param value_ 書き込む GameByFeaturedWidgetResponse オブジェクトです。
     */
    override fun toJson(writer: JsonWriter, value_: GameByFeaturedWidgetResponse?) {
        // Null is rejected instead of being written as a JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            // value_ が null の場合は例外をスローします
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // オブジェクトの開始を記録します
        writer.name("widgets") // "widgets" キーを記録します
        widgetListAdapter.toJson(writer, value_.widgetList) // widgetList の JSON データを記録します
        writer.endObject() // オブジェクトの終了を記録します
    }

    /**
     * toString は GameByFeaturedWidgetResponseJsonAdapter オブジェクトの文字列表現を返します。
     *
     * @return GameByFeaturedWidgetResponseJsonAdapter オブジェクトの文字列表現です。
     */
    override fun toString(): String = "GeneratedJsonAdapter(GameByFeaturedWidgetResponse)"
}
