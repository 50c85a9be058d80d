/*
 * Chooses the first screen of the flow by reading loginType, walletType and mobileNumber from the
 * host activity's intent extras, then navigating away from this router. Its own view is only a
 * blank white Column, and the choice runs inside that Column's composition. Missing values fall
 * back to SIGNUP, NEW and an empty number. Any combination the branches do not match leaves the
 * router on screen.
 */
package com.brirazo.libs.ui.fragment

import android.os.Build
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
import androidx.navigation.fragment.findNavController
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import app.camera.compat.TextLayoutCompat

class BriraZoRouterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val extras = requireActivity().getIntent().getExtras()
                val fragmentType = extras?.let {
                    // On TIRAMISU and newer the value is read through TextLayoutCompat; a result
                    // that is not a LoginType becomes null and then SIGNUP.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        TextLayoutCompat.getLoginType(it) as? LoginType
                    } else {
                        it.getSerializable("loginType") as? LoginType
                    }
                } ?: LoginType.SIGNUP
                // Same version split as fragmentType; a null result falls back to NEW.
                val walletType = extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        TextLayoutCompat.getWalletType(it)
                    } else {
                        it.getSerializable("walletType") as? WalletType
                    }
                } ?: WalletType.NEW


                // Missing extras or a missing key both give an empty string, which sends the flow
                // to the mobile number screen below.
                val mobileNumber = extras?.getString("mobileNumber") ?: ""


                // Example: with no extras at all, the values are SIGNUP, NEW and an empty string,
                // so this first branch wins and the mobile number action is built without a
                // number.
                if (mobileNumber.isEmpty() || (walletType == WalletType.NEW && fragmentType == LoginType.SIGNUP)) {
                    findNavController().navigate(
                        BriraZoRouterFragmentDirections.actionRouterFragmentToMobileNumberFragment()
                    )
                } else if (walletType == WalletType.LITE) {
                    // Branches on the declaration order of LoginType
                    when (fragmentType.ordinal) {
                        // Only ordinals 0 and 1 navigate; a LITE wallet with any other LoginType
                        // ordinal stays on the router.
                        0 -> {
                            findNavController().navigate(
                                BriraZoRouterFragmentDirections.actionRouterFragmentToDashboardFragment()
                            )
                        }

                        1 -> {
                            // The number is non-empty here, since the first branch already caught
                            // the empty case.
                            findNavController().navigate(
                                BriraZoRouterFragmentDirections.actionRouterFragmentToOtpFragment(
                                    mobileNumber
                                )
                            )
                        }
                    }
                } else if (walletType == WalletType.FULL && fragmentType.ordinal == 0) {
                    // FULL navigates only for ordinal 0; FULL with another ordinal, or NEW with a
                    // login type other than SIGNUP, stays on this router.
                    findNavController().navigate(
                        BriraZoRouterFragmentDirections.actionRouterFragmentToDashboardFragment()
                    )
                }
            }
        }


        return composeView
    }
}
