package com.lannotix.phoenix.pages

/**
 * The data class for an ad
 */
data class Ads
(
  val id: String?,
  val adUnitPath: String?
)
