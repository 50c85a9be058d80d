package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Keep は、このクラスが Proguard によって最適化されないようにするアノテーションです。
 * @JsonClass は, JSON シリアライズ/デシリアライズ用のアノテーションです。generateAdapter オプションが true の場合、Moshi は自動的にアダプタを生成し、JSON のシリアライズ/デシリアライズをサポートします。
 *
 * GamesInfoは、ゲーム(ウィジェット)内容の情報を表すデータクラスを表しています。
 *
 * @property gid String 型、ゲーム(ウィジェット)のIDを表しています。
 * @property url String 型、ゲームの URL を表しています。
 */
@Keep
@JsonClass(generateAdapter = true)
data class GamesInfo(
    @Json(name = "gid")
    val gid: String,
    @Json(name = "url")
    val url: String,
)
