package com.lannotix.teltezo.ui

import androidx.navigation.fragment.findNavController

/**
 * Forwards the pass and widget this screen received, with extraNeedEdit set to true.
 */
internal fun RedeemPassFragment.navigateToActivatePass() {
    findNavController().navigate(
        RedeemPassFragmentDirections.actionRedeemPassFragmentToActivatePassFragment(
            extraActivePass = args.extraActivePass,
            extraLobWidget = args.extraLobWidget,
            extraNeedEdit = true
        )
    )
}
