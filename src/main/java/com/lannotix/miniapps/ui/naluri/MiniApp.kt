/*
 * Holds one mini app's titles, icon, optional onboarding content, permissions, links and terms
 * text. Only icon can be reassigned after construction.
 */
package com.lannotix.miniapps.ui.naluri

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class MiniApp(
        val id: Int,
        val toolbarTitle: String,
        var icon: Int,
        val onBoardingTitle: String? = null,
        val onBoardingDesc: String? = null,
        val onBoardingImage: Int? = null,
        val onBoardingButtonText: String? = null,
        val name: String,
        val title: String,
        val permissions: List<Permission>,
        val privacyUrl: String? = null,
        val faqUrl: String? = null,
        val tnc: String,
        val tncHighlighted: String? = null,
        ) {
    companion object{
        const val MINI_APP_GAME_SNACK = 2
    }
}
