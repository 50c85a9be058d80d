package com.lannotix.sso.userInfo

import com.lannotix.sso.account.valleLia.ValleLiaResponse

/**
 * What the saved (favourite) members list shows; Idle holds the loaded response.
 */
abstract class SavedMemberViewState {
    data class Idle(val valleLiaResponse: ValleLiaResponse) : SavedMemberViewState()
}
