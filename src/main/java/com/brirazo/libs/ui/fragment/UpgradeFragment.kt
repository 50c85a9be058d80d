/*
 * Shows the upgrade Compose screen inside a full-size white column and turns its two actions into
 * navigation. Both actions use the activity's nav host controller rather than this fragment's own,
 * and going to top-up pushes that destination without an arguments bundle.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.brirazo.libs.R
import com.brirazo.libs.ui.screens.UpgradeScreen

class UpgradeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UpgradeScreen(
                    goToTopUp = {
                        requireActivity().findNavController(R.id.my_nav_host_fragment)
                            .navigate(R.id.topUpFragment)
                    },
                    goToHome = {
                        val nav = requireActivity().findNavController(R.id.my_nav_host_fragment)

                        nav.navigate(
                            R.id.bipay_nav_graph,
                            null,
                            navOptions {
                                // Popping up to the graph itself, inclusive, removes the existing
                                // home graph and everything above it when it is on the back stack,
                                // before the new copy is pushed. Back from home then lands below
                                // that graph rather than on an older home instance.
                                popUpTo(R.id.bipay_nav_graph) {
                                    inclusive = true
                                }
                            })
                    }
                )
            }
        }
    }
}
