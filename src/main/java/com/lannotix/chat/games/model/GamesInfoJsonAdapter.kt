package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GamesInfoJsonAdapter は GamesInfo クラスの JSON データをパースするためのアダプタです。
 * Moshi のコード生成による GeneratedJsonAdapter です。
 *
 * Moshi ライブラリを使用してGamesInfoクラスのJSONデータを解析するアダプターです。
 * 指定されたJSONデータからgidとurlの値を読み取り、データクラスGamesInfoを生成します。
 * このアダプターはJSONデータをKotlinのデータクラスに変換するために使用されます。
 *
 * @property [options] : JsonReader.Options オブジェクトです。これは JSON データのキーを表しています。
 * @property [stringAdapter] : String タイプの値をJSONデータから読み取るためのアダプタです。
 */
class GamesInfoJsonAdapter : JsonAdapter<GamesInfo> {
    /**
     * Index 0 is "gid" and 1 is "url"; these must match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("gid", "url")
    val stringAdapter: JsonAdapter<String>

    /**
     * コンストラクタ，Moshi オブジェクトを引数に取り、それぞれのフィールドに対するアダプタを生成します。
     *
     * @param moshi Moshi オブジェクトです。これにより、JSONの解析などが可能になります。
     */
    constructor(moshi: Moshi) {
        // 各フィールドに対するアダプタを生成
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "gid")
    }

    /**
     * JsonReader を使用して JSON データを GamesInfo オブジェクトに変換します。
     * 値が null のフィールドや欠けているフィールドがある場合は例外をスローします。
     *
     * @param reader : JsonReader オブジェクトです。これにより、JSONデータの読み取りが可能になります。
     * @return JSON データを変換したGamesInfo オブジェクトです。
     */
    override fun fromJson(reader: JsonReader): GamesInfo {
        // 各フィールドに対する変数を初期化
        var gid: String? = null
        // Both stay null until read, so after the loop a null means the key never appeared.
        var url: String? = null

        reader.beginObject() // JSON の開始を記録
        while (reader.hasNext()) { // フィールドをループ
            when (reader.selectName(options)) {
                // "gid"をgidに格納
                0 -> gid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gid", "gid", reader)
                // "url"をurlに格納
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // 未知の名前、未知の値を飛ばす
                    reader.skipName()
                    // The unmatched name is not consumed by selectName, so it is skipped before
                    // its value, and extra keys are ignored.
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the object is closed; if both keys are missing, the error
        // names "gid" because it is checked first.
        reader.endObject() // JSON の終了を記録

        // GamesInfo オブジェクトを構築して返す
        return GamesInfo(
            gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * GamesInfo オブジェクトを JSON データに変換します。
     *
     * @param writer : JsonWriter オブジェクトです。これにより、JSONデータの書き込みが可能になります。
     * @param value_ : 変換する GamesInfo オブジェクトです。オブジェクトがnullの場合は、NullPointerExceptionがスローされます。
     */
    override fun toJson(writer: JsonWriter, value_: GamesInfo?) {
        // Null is rejected instead of being written as a JSON null; wrapping with nullSafe() is
        // the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // JSON の開始を記録
        writer.name("gid") // フィールドを記録
        stringAdapter.toJson(writer, value_.gid) // gidを書き出す
        writer.name("url")
        stringAdapter.toJson(writer, value_.url) // urlを書き出す
        writer.endObject() // JSON の終了を記録
    }

    /**
     * GeneratedJsonAdapter(GamesInfo) を返します。
     *
     * @return JSONアダプターの文字列表現です。
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GamesInfo)"
    }
}
