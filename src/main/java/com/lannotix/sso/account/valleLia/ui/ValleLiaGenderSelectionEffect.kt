/*
 * Copies the screen info's gender into the selection state as index 0 for male and index 1 for any
 * other value.
 */
package com.lannotix.sso.account.valleLia.ui

import androidx.compose.runtime.MutableState
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.models.Gender

suspend fun valleLiaGenderSelectionEffect(
  it: ValleLiaScreenInfo,
  selectedGenderIdx: MutableState<Int>
) {
  val gender = it.gender


  val genderIdx = if (gender == Gender.MALE) {
    0
  } else 1
  selectedGenderIdx.value = genderIdx

}
