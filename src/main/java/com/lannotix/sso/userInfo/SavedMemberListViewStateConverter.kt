/*
 * Wraps each ValleLiaResponse, unchanged, in the Idle view state, so it can be used as an RxJava
 * mapping function.
 */
package com.lannotix.sso.userInfo

import com.lannotix.sso.account.valleLia.ValleLiaResponse

import io.reactivex.functions.Function

class SavedMemberListViewStateConverter :
    Function<ValleLiaResponse, SavedMemberViewState> {
    override fun apply(t: ValleLiaResponse): SavedMemberViewState {
        return SavedMemberViewState.Idle(t)
    }
}
