/*
 * Draws the brirazo_back_arrow drawable as a Material 3 icon; contentDescription is null, so
 * screen readers announce no label for it.
 */
package com.lannotix.wallet.v3

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.lannotix.wallet.R

internal object BrirazoSignUpIconLambda {

    @Composable
    fun NavigationIcon() {
        Icon(
            painter = painterResource(id = R.drawable.brirazo_back_arrow),
            contentDescription = null
        )
    }

}
