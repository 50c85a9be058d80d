/*
 * Builds FAQ, terms and pass-redemption URLs from string-resource templates, using the Context
 * held in TncFaq to read them.
 */
package com.lannotix.teltezo.model

import android.content.Context
import androidx.annotation.Keep
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.teltezo.R

@Keep
data class TncFaq(
    val context: Context,
    val slug: String? = null,
    val country: String? = null,
    val language: String? = null,
)

/**
 * A null slug picks the generic template, formatted with the language only. Otherwise the builder
 * template gets the language and then the slug, in that order.
 */
fun TncFaq.buildFaqUrl(): String = if (slug == null) {
    (ConstantHolder.getSuperPlusBaseUrl() + context.getString(R.string.ud_url_generic_faq))
        .format(language)
} else {
    (ConstantHolder.getSuperPlusBaseUrl() + context.getString(R.string.ud_url_builder_faq))
        .format(language, slug)
}

fun TncFaq.buildTncUrl(): String = if (slug == null) {
    (ConstantHolder.getSuperPlusBaseUrl() + context.getString(R.string.ud_url_generic_tnc))
        .format(language)
} else {
    (ConstantHolder.getSuperPlusBaseUrl() + context.getString(R.string.ud_url_builder_tnc))
        .format(language, slug)
}

/**
 * Unlike the other two, this URL is not prefixed with the base URL from ConstantHolder.
 */
fun TncFaq.buildRedeemPassUrl(): String = context.getString(R.string.ud_how_to_redeem_url)
    .format(language)
