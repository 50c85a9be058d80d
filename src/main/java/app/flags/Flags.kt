package app.flags

import com.lannotix.core.CoreManager

/** The remote flags that the game lists read (the same key as FlagValueSupplier's selectors 15 and 16). */
object Flags {
    fun getGameBiggieWonderLandCommonId(): String = CoreManager.getString("biggie_wonderland_game_id")
}
