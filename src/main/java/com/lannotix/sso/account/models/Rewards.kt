/*
 * Holds a rewards card decoded from JSON: titles, colors, image URLs, a points count and action
 * links.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so the Moshi-generated adapter decodes absent or
 * null keys as null instead of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Rewards (

  val actionBgColor: String? = null,
  val actionDeeplink: String? = null,
  val actionTitle: String? = null,
  val actionTitleColor: String? = null,
  val actionURL: String? = null,
  val actions: List<Action>? = null,
  val bgImgURL: String? = null,
  val cardIconURL: String? = null,
  val cardTitle: String? = null,
  val cardTitleColor: String? = null,
  val headerTitle: String? = null,
  val mainTitle: String? = null,
  val points: Int? = null,
  val pointsDeeplink: String? = null,
  val pointsStaticTitle: String? = null,
  val pointsTextColor: String? = null,
  val redirectionIconURL: String? = null,
  val rewardsId: String? = null
)
