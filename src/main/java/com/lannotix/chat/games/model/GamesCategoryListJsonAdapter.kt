package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GamesCategoryListJsonAdapter は GamesCategoryList クラスの JSON データをパースするためのアダプタです。
 * Moshi のコード生成による GeneratedJsonAdapter です。
 *
 * このアダプタを理解する上で重要なポイントは以下の通りです。
 * 1，JsonReader と JsonWriter はそれぞれ JSON データの読み込みと書き込みを行うためのクラスです。
 * 2，JsonReader の selectName メソッドは次のキーを選択します。これは JSON データのキーの順序に依存しないようにするためです。
 * 3，JsonReader の skipName メソッドと skipValue メソッドは未知のキーと値を飛ばすためのメソッドです。
 * 4，JsonReader の beginObject メソッドと endObject メソッドはオブジェクトの開始と終了を表すためのメソッドです。
 * 5，JsonWriter の name メソッドはキーを表すためのメソッドです。
 * 6，JsonDataException は Moshi ライブラリ内の独自の例外です。
 *
 * @property [options] : JsonReader のオプションです。これにより、JSONデータの特定のキーのみが選択されます。
 * @property [stringAdapter] : String タイプの値をJSONデータから読み取るためのアダプタです。
 * @property [listAdapter] : CategoryList オブジェクトのリストをJSONデータから読み取るためのアダプタです。
 */
class GamesCategoryListJsonAdapter : JsonAdapter<GamesCategoryList> {
    /**
     * Option indices 0 to 4 must match the when branches in fromJson in this order; reordering
     * these names without the branches would put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("widget_type", "description", "title", "assetUrl", "list")
    /**
     * One String adapter serves all four string fields, so the "widgetType" name passed to it in
     * the constructor does not tie it to that field alone.
     */
    val stringAdapter: JsonAdapter<String>
    val listAdapter: JsonAdapter<List<CategoryList>>

    /**
     * コンストラクタ，Moshi オブジェクトを引数に取り、それぞれのフィールドに対するアダプタを生成します。
     *
     * @param moshi Moshi オブジェクトです。これにより、JSONの解析などが可能になります。
     */
    constructor(moshi: Moshi) {
        // 各フィールドに対するアダプタを生成
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "widgetType")
        listAdapter =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, CategoryList::class.java),
                emptySet(),
                "list",
            )
    }

    /**
     * JsonReader を使用して JSON データを GamesCategoryList オブジェクトに変換します。
     * 値が null のフィールドや欠けているフィールドがある場合は例外をスローします。
     *
     * @param reader : JsonReader オブジェクトです。これにより、JSONデータの読み取りが可能になります。
     * @return JSON データを変換したGamesCategoryList オブジェクトです。
     */
    override fun fromJson(reader: JsonReader): GamesCategoryList {
        // 各フィールドに対する変数を初期化
        var widgetType: String? = null
        // Each field stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var description: String? = null
        var title: String? = null
        var assetUrl: String? = null
        var list: List<CategoryList>? = null

        reader.beginObject() // JSON の開始を記録
        while (reader.hasNext()) { // フィールドをループ
            // Keys may come in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // "widget_type"をwidgetTypeに格納
                0 ->
                    widgetType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("widgetType", "widget_type", reader)
                // "description"をdescriptionに格納
                1 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                // "title"をtitleに格納
                2 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                // "assetUrl"をassetUrlに格納
                3 ->
                    assetUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "assetUrl",
                            "assetUrl",
                            reader,
                        )
                // "list"をlistに格納
                4 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // 未知の名前、未知の値を飛ばす
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped, and an unknown key never fails the parse.
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run after endObject, so all five keys must appear somewhere in the
        // object; if several are missing, the first in parameter order is the one reported.
        reader.endObject() // JSON の終了を記録

        // GamesCategoryList オブジェクトを構築して返す
        return GamesCategoryList(
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            assetUrl = assetUrl ?: throw Util.missingProperty("assetUrl", "assetUrl", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader),
        )
    }

    /**
     * GamesCategoryList オブジェクトを JSON データに変換します。
     *
     * @param writer : JsonWriter オブジェクトです。これにより、JSONデータの書き込みが可能になります。
     * @param value_ : 変換する GamesCategoryList オブジェクトです。オブジェクトがnullの場合は、NullPointerExceptionがスローされます。
     */
    override fun toJson(writer: JsonWriter, value_: GamesCategoryList?) {
        // Null is rejected rather than written as a JSON null; wrap this adapter with nullSafe()
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they arrived in.
        writer.beginObject() // JSON の開始を記録
        writer.name("widget_type") // フィールドを記録
        stringAdapter.toJson(writer, value_.widgetType) // widgetTypeを書き出す
        writer.name("description")
        stringAdapter.toJson(writer, value_.description) // descriptionを書き出す
        writer.name("title")
        stringAdapter.toJson(writer, value_.title) // titleを書き出す
        writer.name("assetUrl")
        stringAdapter.toJson(writer, value_.assetUrl) // assetUrlを書き出す
        writer.name("list")
        listAdapter.toJson(writer, value_.list) // listを書き出す
        writer.endObject() // JSON の終了を記録
    }

    /**
     * GeneratedJsonAdapter(GamesCategoryList) を返します。
     *
     * @return JSONアダプターの文字列表現です。
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GamesCategoryList)"
    }
}
