package com.lannotix.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.core.ui.fregments.MoreActionModel

/**
 * The global actions of the core navigation graph, in the form that Navigation's Safe Args
 * generates: the more-action sheet with its model and whether it opens from the font sheet.
 */
public class NavGraphDirections private constructor() {
  public companion object {
    public fun actionToMoreActionBottomSheet(model: MoreActionModel, fromFontSheet: Boolean = false):
        NavDirections = ActionToMoreActionBottomSheet(model, fromFontSheet)
  }

  private data class ActionToMoreActionBottomSheet(
    public val model: MoreActionModel,
    public val fromFontSheet: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_moreActionBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("model", this.model)
        result.putBoolean("fromFontSheet", this.fromFontSheet)
        return result
      }
  }
}
