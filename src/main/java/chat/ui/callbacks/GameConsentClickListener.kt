/*
 * Type 0 only navigates up. The two game-opening branches pass the same fragment fields to the
 * bridge, but type 1 first saves consent through updateGameConsent, while the last branch opens
 * the game without saving it. If no bridge is set, no game opens, though type 1 has already
 * updated the consent.
 */
package chat.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ui.fragment.GameConsentPageFragment

/**
 * Click listeners for [GameConsentPageFragment]: back navigation, accepting the
 * consent and opening the game, or opening the game directly, selected by [type].
 */
class GameConsentClickListener(
    private val fragment: GameConsentPageFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.updateGameConsent()
                GameConsentPageFragment.bridge?.openGamesActivity(
                    fragment.categoryName,
                    fragment.title,
                    fragment.biggieGame,
                    fragment.gameId,
                    fragment.mode,
                    fragment.requireActivity(),
                )
            }
            else -> {
                GameConsentPageFragment.bridge?.openGamesActivity(
                    fragment.categoryName,
                    fragment.title,
                    fragment.biggieGame,
                    fragment.gameId,
                    fragment.mode,
                    fragment.requireActivity(),
                )
            }
        }
    }
}
