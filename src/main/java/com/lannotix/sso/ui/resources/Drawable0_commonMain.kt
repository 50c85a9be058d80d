/*
 * Exposes each bundled image as an extension property on Res.drawable and defines how each one is
 * described. Each public property forwards to the cached value in CommonMainDrawable0. That cache
 * calls the init_ function below only on the first read. Each init_ function builds a
 * DrawableResource from an id of the form "drawable:name" and a set of file variants under the
 * package's composeResources folder. A variant tagged with a density qualifier lets the resources
 * library pick a file that matches the screen, and an entry with an empty qualifier set acts as
 * the unqualified file.
 */
@file:OptIn(InternalResourceApi::class)

package com.lannotix.sso.ui.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Declared on the nested Res.drawable object, so callers write Res.drawable.airasia_points, and
 * each read returns the cached instance.
 */
public val Res.drawable.airasia_points: DrawableResource
    get() = CommonMainDrawable0.airasia_points

public val Res.drawable.apple_icon: DrawableResource
    get() = CommonMainDrawable0.apple_icon

public val Res.drawable.delete_account_with_credit: DrawableResource
    get() = CommonMainDrawable0.delete_account_with_credit

public val Res.drawable.delete_account_without_credit: DrawableResource
    get() = CommonMainDrawable0.delete_account_without_credit

public val Res.drawable.facebook_icon: DrawableResource
    get() = CommonMainDrawable0.facebook_icon

public val Res.drawable.google_icon: DrawableResource
    get() = CommonMainDrawable0.google_icon

public val Res.drawable.secondary_logo_dark: DrawableResource
    get() = CommonMainDrawable0.secondary_logo_dark

public val Res.drawable.signup_onboarding_01: DrawableResource
    get() = CommonMainDrawable0.signup_onboarding_01

public val Res.drawable.signup_onboarding_02: DrawableResource
    get() = CommonMainDrawable0.signup_onboarding_02

public val Res.drawable.signup_onboarding_03: DrawableResource
    get() = CommonMainDrawable0.signup_onboarding_03

/**
 * Has a single variant with no qualifiers, so the same .webp file is used on every screen density.
 */
internal fun init_airasia_points(): DrawableResource = DrawableResource(
    "drawable:airasia_points",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/airasia_points.webp", -1, -1),
    ),
)

/**
 * Points at an .xml drawable rather than a bitmap, and has one variant for every density.
 */
internal fun init_apple_icon(): DrawableResource = DrawableResource(
    "drawable:apple_icon",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/apple_icon.xml", -1, -1),
    ),
)

/**
 * Also a single unqualified .xml variant. Its id and path must keep the same base name as the
 * property that exposes it.
 */
internal fun init_delete_account_with_credit(): DrawableResource = DrawableResource(
    "drawable:delete_account_with_credit",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/delete_account_with_credit.xml", -1, -1),
    ),
)

/**
 * Same layout as the "with credit" image; only the name in the id and path differs.
 */
internal fun init_delete_account_without_credit(): DrawableResource = DrawableResource(
    "drawable:delete_account_without_credit",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/delete_account_without_credit.xml", -1, -1),
    ),
)

/**
 * A single unqualified .xml variant, like the other icons.
 */
internal fun init_facebook_icon(): DrawableResource = DrawableResource(
    "drawable:facebook_icon",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/facebook_icon.xml", -1, -1),
    ),
)

/**
 * A single unqualified .xml variant, like the other icons.
 */
internal fun init_google_icon(): DrawableResource = DrawableResource(
    "drawable:google_icon",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/google_icon.xml", -1, -1),
    ),
)

/**
 * A single unqualified .xml variant.
 */
internal fun init_secondary_logo_dark(): DrawableResource = DrawableResource(
    "drawable:secondary_logo_dark",
    setOf(
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/secondary_logo_dark.xml", -1, -1),
    ),
)

/**
 * Has four variants: dedicated mdpi, xxhdpi and xxxhdpi files plus an unqualified file in plain
 * drawable. Densities without their own entry are resolved by the library's choice among these
 * items.
 */
internal fun init_signup_onboarding_01(): DrawableResource = DrawableResource(
    "drawable:signup_onboarding_01",
    setOf(
        ResourceItem(setOf(DensityQualifier.MDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-mdpi/signup_onboarding_01.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxhdpi/signup_onboarding_01.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxxhdpi/signup_onboarding_01.webp", -1, -1),
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/signup_onboarding_01.webp", -1, -1),
    ),
)

/**
 * Same four-variant layout as onboarding 01; the paths differ only in the number.
 */
internal fun init_signup_onboarding_02(): DrawableResource = DrawableResource(
    "drawable:signup_onboarding_02",
    setOf(
        ResourceItem(setOf(DensityQualifier.MDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-mdpi/signup_onboarding_02.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxhdpi/signup_onboarding_02.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxxhdpi/signup_onboarding_02.webp", -1, -1),
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/signup_onboarding_02.webp", -1, -1),
    ),
)

/**
 * Same layout again. A density added to one onboarding image has to be added to all three to keep
 * them consistent.
 */
internal fun init_signup_onboarding_03(): DrawableResource = DrawableResource(
    "drawable:signup_onboarding_03",
    setOf(
        ResourceItem(setOf(DensityQualifier.MDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-mdpi/signup_onboarding_03.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxhdpi/signup_onboarding_03.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "composeResources/com.lannotix.sso.ui.resources/drawable-xxxhdpi/signup_onboarding_03.webp", -1, -1),
        ResourceItem(emptySet(),
            "composeResources/com.lannotix.sso.ui.resources/drawable/signup_onboarding_03.webp", -1, -1),
    ),
)
