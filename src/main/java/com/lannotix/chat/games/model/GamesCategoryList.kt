package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Keep は、このクラスが Proguard によって最適化されないようにするアノテーションです。
 * @JsonClass は, JSON シリアライズ/デシリアライズ用のアノテーションです。generateAdapter オプションが true の場合、Moshi は自動的にアダプタを生成し、JSON のシリアライズ/デシリアライズをサポートします。
 *
 * GamesCategoryListは、ゲームのカテゴリの情報を表すデータクラスを表しています。
 *
 * @property widgetType String 型、ウィジェットの種類を表しています。
 * @property description String 型、ウィジェットの詳細説明を表しています。
 * @property title String 型、ウィジェットのタイトルを表しています。
 * @property assetUrl String 型、ウィジェットの画像 URL を表しています。
 * @property list List 型、ゲームカテゴリのリスト情報を表しています。
 */
@Keep
@JsonClass(generateAdapter = true)
data class GamesCategoryList(
    @Json(name = "widget_type")
    val widgetType: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "assetUrl")
    val assetUrl: String,
    @Json(name = "list")
    val list: List<CategoryList>,
)
