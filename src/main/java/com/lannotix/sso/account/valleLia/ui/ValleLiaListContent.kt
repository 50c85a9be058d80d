package com.lannotix.sso.account.valleLia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaData

/**
 * Builder for the list of Favorite Members
 * @param valleLiaData Data for the Page
 */
class ValleLiaListContent(val context: Context, val valleLiaData: ValleLiaData,
  val onRetry: () -> Unit, val onMemberSelected: (ValleLia) -> Unit) :
    (LazyListScope) -> Unit {
  /**
   * The page item is always added first, even when there are no members, so the onRetry hook stays
   * reachable.
   */
  override fun invoke(scope: LazyListScope) {
    //Build the page item
    scope.item { ValleLiaPageItem(context = context, valleLiaData = valleLiaData, onRetry = onRetry) }
    //If the member list is not null display the members
    valleLiaData.favoriteMembers?.let {
      SavedValleLiaList(frameworkList = scope, favoriteMembers = it,
          onMemberSelected = onMemberSelected)
    }
  }

}
