/*
 * Builds name-keyed catalogues of the drawable, font, string, string-array and plural-string
 * resources and exposes each one as an extension property on Res. Each catalogue is held in a Lazy
 * that runs its delegate on the first read. The delegate fills a fresh map by calling the matching
 * collector function, and every later read returns that cached map. The string-array and plural
 * catalogues have no collector, so they stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the drawable map once it has been read. Kotlin's default lazy mode is synchronized, so
 * concurrent first reads still build the map only once.
 */
private val allDrawableResourcesLazy: Lazy<Map<String, DrawableResource>> = lazy { allDrawableResourcesDelegate() }

@ExperimentalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy.value

/**
 * Filling the map reads every CommonMainDrawable0 property, so the first read of this catalogue
 * also creates each drawable resource.
 */
private val allDrawableResourcesDelegate: () -> Map<String, DrawableResource> = {
    mutableMapOf<String, DrawableResource>().also { map ->
        _collectCommonMainDrawable0Resources(map)
    }
}

private val allFontResourcesLazy: Lazy<Map<String, FontResource>> = lazy { allFontResourcesDelegate() }

@ExperimentalResourceApi
val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy.value

private val allFontResourcesDelegate: () -> Map<String, FontResource> = {
    mutableMapOf<String, FontResource>().also { map ->
        _collectCommonMainFont0Resources(map)
    }
}

private val allPluralStringResourcesLazy: Lazy<Map<String, PluralStringResource>> = lazy { allPluralStringResourcesDelegate() }

@ExperimentalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy.value

/**
 * Returns an empty map, so looking up any name in allPluralStringResources yields null.
 */
private val allPluralStringResourcesDelegate: () -> Map<String, PluralStringResource> = {
    mutableMapOf()
}

private val allStringArrayResourcesLazy: Lazy<Map<String, StringArrayResource>> = lazy { allStringArrayResourcesDelegate() }

@ExperimentalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy.value

private val allStringArrayResourcesDelegate: () -> Map<String, StringArrayResource> = {
    mutableMapOf()
}

private val allStringResourcesLazy: Lazy<Map<String, StringResource>> = lazy { allStringResourcesDelegate() }

@ExperimentalResourceApi
val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy.value

/**
 * The returned map is mutable at runtime but is exposed only through the read-only Map type.
 */
private val allStringResourcesDelegate: () -> Map<String, StringResource> = {
    mutableMapOf<String, StringResource>().also { map ->
        _collectCommonMainString0Resources(map)
    }
}
