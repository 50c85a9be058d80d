/*
 * Shows a consent page before a game opens. It reads the game details from its arguments and fills
 * a permission page widget with texts, icons and allow and deny buttons. On allow, it records
 * consent in preferences and asks a static bridge to open the games activity. The stored consent
 * is a JSON object string that maps loyalty ids to game ids and is capped on each write. On every
 * resume the page checks that record and navigates up once it yields the police sentri game id.
 */
package com.lannotix.chat.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentGameConsentPageBinding
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.getTodakConsentId
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.takeUnique
import com.lannotix.phoenix.adapters.PermissionData
import com.lannotix.phoenix.extensions.setClickableString
import com.lannotix.phoenix.pages.IconData
import com.lannotix.phoenix.pages.PermissionDataList
import com.lannotix.phoenix.pages.PermissionPage
import com.lannotix.phoenix.widgets.ToolbarView
import org.json.JSONObject

class GameConsentPageFragment : BaseFragment<FragmentGameConsentPageBinding>() {
    /**
     * Filled from arguments in onCreate; title falls back to a fixed name only when its key is
     * absent or null.
     */
    var title = ""
    var categoryName = ""
    var gameId = ""

    var biggieGame = false
    /**
     * Passed to the bridge as the orientation argument when the games activity is opened.
     */
    val mode = 1

    override val layoutId: Int get() {
        return R.layout.fragment_game_consent_page
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title") ?: "T.A.G.Police Sentri"
            categoryName = it.getString("category_name").toString()
            biggieGame = it.getBoolean("biggie_game")
            gameId = it.getString("game_id").toString()
        }
    }

    /**
     * Runs on every return to this page, including after the games activity opened by the allow
     * button finishes, so consent written there is seen here.
     */
    override fun onResume() {
        super.onResume()
        val consentId = getTodakConsentId(
            iPreferenceHelper.userLoyalty.toString(),
            iPreferenceHelper.todakStudioConsent.toString()
        )
        if (consentId == GamesUtils.policeSentriGameId) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            visibility = View.VISIBLE
            titlePosition = ToolbarView.TitlePosition.START
            setTitle(this@GameConsentPageFragment.title)
            // Attached inside the toolbar block, so if the toolbar binding is null the back button
            // gets no listener.
            binding?.backButton?.setOnClickListener { findNavController().navigateUp() }
        }
        setData()
    }

    fun setData() {
        val listContent = listOf(
            PermissionData(
            termsText = getString(R.string.todak_permission_description),
            termsIcon = IconData(
                drawableIcon = context?.getDrawable(R.drawable.ic_profile_todak),
                urlIcon = ""),
        )
        )
        val listData = PermissionDataList(listContent)
        binding?.gameConsentPage?.apply {
            val serverType = CoreManager.SERVER_TYPE
            setData(
                PermissionPage(
                    IconData(
                        null,
                        // Server types 1 and 2 load the logo from the production host
                        if (serverType != 1 && serverType != 2) {
                            "https://static-staging.example/mobile/temp-chat/ic_studio_logo.png"
                        } else {
                            "https://static.example/life/game/ic_studio_logo.png"
                        },
                        40,
                        110
                    ),
                    permissionText = getString(R.string.todak_permission_title),
                    securityText = getString(R.string.todak_permission_terms),
                    securityIcon = IconData(
                        drawableIcon = context?.getDrawable(R.drawable.ic_security_todak),
                        urlIcon = ""
                    ),
                    null,
                    positiveButtonText = getString(R.string.todak_studio_allow_text),
                    negativeButtonText = getString(R.string.todak_studio_deny_text),
                    permissionList = listData
                )
            )

            // The privacy statement text becomes a link; tapping it does nothing when no bridge is
            // set.
            securityTextView.setClickableString(
                getString(R.string.privacy_statement),
                R.color.color_interactive_link
            ) {
                bridge?.openPrivacyPage(securityTextView.context)
            }
            // Consent is saved before the games activity opens, so the record exists by the time
            // this page resumes. With no bridge set, consent is still saved but nothing opens.
            positiveButton.setOnClickListener {
                updateGameConsent()
                bridge?.openGamesActivity(
                    categoryName,
                    this@GameConsentPageFragment.title,
                    biggieGame,
                    gameId,
                    mode,
                    requireActivity()
                )
            }
            negativeButton.setOnClickListener { findNavController().navigateUp() }

        }
    }

    fun updateGameConsent() {
        val loyaltyId = iPreferenceHelper.userLoyalty.toString()
        val existingConsent =
            try {
                // A null preference becomes an empty string, which JSONObject rejects. A missing
                // or malformed value therefore starts from an empty object, and any entries in a
                // malformed string are lost.
                JSONObject(
                    iPreferenceHelper.todakStudioConsent ?: ""
                )
            } catch (ignore: Exception) {
                JSONObject()
            }
        // Keyed by loyalty id, so a later consent from the same user replaces that user's game id
        // rather than adding an entry.
        existingConsent.put(loyaltyId,gameId)


        // Keep at most five unique consent entries
        val updatedConsent = JSONObject()
        // Copies only the keys kept by takeUnique into a new object, reading each value back as a
        // string.
        existingConsent.keys().asSequence().toList().takeUnique(5, false, false).forEach {
            updatedConsent.put(it, existingConsent.optString(it))
        }
        iPreferenceHelper.updateTodakStudioConsent(updatedConsent.toString())
    }

    interface Bridge {
        fun openGamesActivity(
            categoryName: String,
            title: String?,
            isBiggieWonderlandGame: Boolean,
            gameId: String,
            orientation: Int,
            activity: Activity
        )

        fun openPrivacyPage(context: Context)
    }

    companion object {
        /**
         * Shared by every instance of this fragment. It must be set from outside before the
         * privacy link and allow button can open anything.
         */
        var bridge: Bridge? = null
    }
}
