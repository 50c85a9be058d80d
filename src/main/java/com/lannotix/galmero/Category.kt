package com.lannotix.galmero

import androidx.annotation.Keep

/**
 * A category of a comic (ComicData.category, ComicBannerData.category), decoded from the comics
 * service's answer; no screen reads a member of it.
 */
@Keep
class Category
