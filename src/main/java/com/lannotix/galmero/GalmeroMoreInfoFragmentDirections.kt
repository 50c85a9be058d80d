/*
 * Describes the navigation action from the more-info screen to the episode listing. It packs
 * comicId, episodeId and blockLoader into a Bundle under those exact key names. The companion
 * factory makes episodeId default to null and blockLoader default to false.
 */
package com.lannotix.galmero

import android.os.Bundle
import androidx.navigation.NavDirections

class GalmeroMoreInfoFragmentDirections private constructor() {
  data class GalmeroActionGalmeroRedtoonsmoreinfofragmentToGalmeroRedtoonsepisodelistingfragment(
    public val comicId: String,
    public val episodeId: String?,
    public val blockLoader: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.galmero_action_galmero_redtoonsmoreinfofragment_to_galmero_redtoonsepisodelistingfragment

    /**
     * A new Bundle is built on every read, so changes to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("comicId", this.comicId)
        // A null episodeId is still stored, as a null value under its key.
        result.putString("episodeId", this.episodeId)
        result.putBoolean("blockLoader", this.blockLoader)
        return result
      }
  }

  public companion object {
    public fun galmeroActionGalmeroRedtoonsmoreinfofragmentToGalmeroRedtoonsepisodelistingfragment(
        comicId: String,
        episodeId: String? = null,
        blockLoader: Boolean = false
    ): NavDirections =
        GalmeroActionGalmeroRedtoonsmoreinfofragmentToGalmeroRedtoonsepisodelistingfragment(comicId,
        episodeId, blockLoader)
  }
}
