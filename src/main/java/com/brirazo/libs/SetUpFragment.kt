/*
 * Shows the setup screen in a fragment whose whole view is Compose content: onCreateView returns a
 * ComposeView that renders SetUpScreen, with a navigation action built from that same view.
 */
package com.brirazo.libs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.brirazo.callbacks.BriraZoNavigationAction
import com.brirazo.libs.screens.SetUpScreen

class SetUpFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return ComposeView(requireContext()).apply {
            setContent {
                // Here this is the ComposeView from apply, so remember is keyed on it and one
                // action is kept across recompositions.
                val navAction = remember(this) { BriraZoNavigationAction(this) }
                SetUpScreen(navAction)
            }
        }
    }
}
