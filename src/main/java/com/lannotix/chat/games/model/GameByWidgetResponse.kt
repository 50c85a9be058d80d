package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Keep は、このクラスが Proguard によって最適化されないようにするアノテーションです。
 * @JsonClass は, JSON シリアライズ/デシリアライズ用のアノテーションです。generateAdapter オプションが true の場合、Moshi は自動的にアダプタを生成し、JSON のシリアライズ/デシリアライズをサポートします。
 *
 * GameByWidgetResponse は , ゲーム（ウィジェット）の情報を表すデータクラスを表しています,すべてのウィジェットをリストとして保持しています。
 *
 * @property [widgetList] List 型、ゲーム（ウィジェット）のリストが含まれています。
 */
@Keep
@JsonClass(generateAdapter = true)
data class GameByWidgetResponse(
    @Json(name = "widgets")
    val widgetList: List<GamesWidgetList>,
)
