/*
 * Handles player-screen clicks chosen by caseI: navigate up, play, pause, or seek back or forward;
 * each is a no-op while player is null.
 */
package chat.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ui.fragment.PlayerFragment

class PlayerControlClickListener(val playerFragment: PlayerFragment, val caseI: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseI) {
            0 -> playerFragment.findNavController().navigateUp()
            1 -> playerFragment.player?.play()
            2 -> playerFragment.player?.pause()
            // Moves by 10,000 ms without clamping, so seeking back from 4,000 passes -6,000.
            3 -> playerFragment.player?.let { it.seekTo(it.currentPosition - 10 * 1000) }
            else -> playerFragment.player?.let { it.seekTo(it.currentPosition + 10 * 1000) }
        }
    }

}
