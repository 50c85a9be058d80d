package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GameByWidgetResponseJsonAdapter は、 GameByWidgetResponse クラスの JSON データをパースするための Moshi アダプタです。
 * generateAdapter = true が設定されている場合、Moshi は自動的に GeneratedJsonAdapter を生成します。
 *
 * このアダプタは、"widgets" フィールドのみを処理します。
 * それ以外のフィールドは無視されます。
 *
 * @property [options] : JsonReader.Options オブジェクトです。これは JSON データのキーを表しています。
 * @property [widgetListAdapter] : GamesWidgetList オブジェクトのリストを JSON データから作成するためのアダプタです。
 */
class GameByWidgetResponseJsonAdapter : JsonAdapter<GameByWidgetResponse> {
    /**
     * selectName returns index 0 for "widgets" and -1 for every other key, which is why the when
     * below has only those two branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("widgets")
    val widgetListAdapter: JsonAdapter<List<GamesWidgetList>>

    /*コンストラクタ，Moshi オブジェクトを受け取り、それを使用して JsonAdapter を作成します。*/
    constructor(moshi: Moshi) {
        // widgets フィールドを処理するアダプタを作成
        widgetListAdapter =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, GamesWidgetList::class.java),
                emptySet(),
                "widgetList",
            )
    }

    /**
     * JsonReader を使用してJSON データを GameByWidgetResponse オブジェクトに変換します。
     *
     * @param reader : JsonReader オブジェクト
     * @return JSON データを変換したGameByWidgetResponse オブジェクト
     */
    override fun fromJson(reader: JsonReader): GameByWidgetResponse {
        // ゲーム(ウィジェット)リストを保持する変数
        var widgetList: List<GamesWidgetList>? = null

        reader.beginObject() // JSONの開始を記録
        while (reader.hasNext()) { // フィールドをループ
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of being treated as an absent key.
                0 -> widgetList = widgetListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widgetList", "widgets", reader) // "widgets"をwidgetListに格納
                -1 -> {
                    // 未知の名前、未知の値を飛ばす
                    reader.skipName()
                    // The unmatched name is not consumed by selectName, so it is skipped first,
                    // then its value, so the loop can reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // JSONの終了を記録

        // Throws when "widgets" never appeared; an empty array passes and gives an empty list.
        return GameByWidgetResponse(widgetList = widgetList ?: throw Util.missingProperty("widgetList", "widgets", reader))
    }

    /**
     * GameByWidgetResponse オブジェクトを JSON データに変換します。
     *
     * @param writer JsonWriter オブジェクト
     * @param value_ 変換する GameByWidgetResponse オブジェクトです。オブジェクトがnullの場合は、NullPointerExceptionがスローされます。
     */
    override fun toJson(writer: JsonWriter, value_: GameByWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // JSONの開始を記録
        writer.name("widgets") // "widgets"フィールドの開始を記録
        // widgetList is non-null by its declared type, so no null check is made before the list
        // adapter writes it.
        widgetListAdapter.toJson(writer, value_.widgetList) // widgetListを書き出す
        writer.endObject() // JSONの終了を記録
    }

    /**
     * GeneratedJsonAdapter(GameByWidgetResponse) を返します。
     *
     * @return JSONアダプターの文字列表現です。
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GameByWidgetResponse)"
    }
}
