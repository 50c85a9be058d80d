package com.lannotix.postbooking.boardingPass.boardingpass

import androidx.fragment.app.Fragment
import org.json.JSONObject

/**
 * The boarding pass screen (its Directions are BoardingPassFragmentV2Directions). The first commit
 * names it and declares it nowhere: written from its callers. So far it holds what the app's start
 * sets up, the bridge through which the screen reaches its host (GlobalApplicationHelper hands in
 * BoardingPassBridge); the screen's own members come with BoardingPassViewModel, which its pieces
 * (the refresh, permission and click handlers) call.
 */
class BoardingPassFragmentV2 : Fragment() {

    companion object {
        /** The host's side of the screen, set once at the app's start. */
        var boardingPassBridge: Bridge? = null
    }

    /** What the boarding pass screen asks of the app that hosts it. */
    interface Bridge {
        fun getAdUnitId(fragment: Fragment): String
        fun isGPSAvailable(): Boolean
        fun openFeedback(
            fragment: Fragment,
            spacesKey: String,
            spacesToken: String,
            gsheetName: String,
            screenName: String,
            productName: String,
            additionalInfo: JSONObject?
        )
    }
}
