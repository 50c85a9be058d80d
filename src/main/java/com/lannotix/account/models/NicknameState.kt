/*
 * Closed set of results for nickname checks: valid, wrong length, disallowed characters or already
 * taken.
 */
package com.lannotix.account.models

sealed class NicknameState{
    data object Valid : NicknameState()
    data object InvalidLength : NicknameState()
    data object InvalidCharacters : NicknameState()
    data object NoLongerAvailable : NicknameState()
}
