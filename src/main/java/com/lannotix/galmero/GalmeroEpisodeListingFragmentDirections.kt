/*
 * Builds the navigation actions that leave the episode listing. One action goes to the more-info
 * destination and carries no arguments. The other goes to the reader and carries the tapped
 * episode's position, which the listing fragment computes as an index into its episode list.
 */
package com.lannotix.galmero

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class GalmeroEpisodeListingFragmentDirections {
    companion object {
        /**
         * ActionOnlyNavDirections supplies the action id with an empty argument bundle.
         */
        fun galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsmoreinfofragment()
                : NavDirections = ActionOnlyNavDirections(R.id.galmero_action_galmero_redtoonsepisodelistingfragment_to_galmero_redtoonsmoreinfofragment)

        fun galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsepisodereadfragment(
                episodePosition: Int
        ): NavDirections = GalmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsepisodereadfragment(episodePosition)
    }
    /**
     * Data class equality compares episodePosition, so two actions for the same position are
     * equal.
     */
    data class GalmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsepisodereadfragment(
        val episodePosition: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.galmero_action_galmero_redtoonsepisodelistingfragment_to_galmero_redtoonsepisodereadfragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read and holds only the episodePosition integer.
                val result = Bundle()
                result.putInt("episodePosition", this.episodePosition)
                return result
            }
    }

}
