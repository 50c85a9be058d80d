/*
 * Validates a nickname as the user types, hiding the requirement hints before each change and
 * showing them only when the text differs from the stored nickname. Each change cancels the
 * previous check and launches a new coroutine on the fragment's lifecycle scope that updates the
 * length and character indicators, publishes a new NicknameFormStatus, and asks the view model
 * whether the nickname exists when the status reports no error.
 */
package com.lannotix.account.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.lannotix.account.databinding.FragmentAccountEditSocialProfileBinding
import com.lannotix.chat.model.nickname.NicknameFormStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NicknameTextWatcher(private val fragment: EditSocialProfileFragment, private val binding: FragmentAccountEditSocialProfileBinding) : TextWatcher {
  /**
   * Holds the latest check so a newer keystroke can cancel an unfinished one.
   */
  private var textChangeJob: Job? = null

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    var visibilityList = mutableListOf(
      binding.tvCheckValidCharacters, binding.ivCheckValidCharacters,
      binding.tvLengthRequirement, binding.ivLengthRequirement
    )
    fragment.toggleVisibility(false, *visibilityList.toTypedArray())
  }


  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    // Requirement hints are shown only while the text differs from the current nickname
    fragment.toggleVisibility(
      (fragment.nickname == binding.nicknameField.binding.editText.text.toString()).not(),
      binding.tvCheckValidCharacters, binding.ivCheckValidCharacters,
      binding.tvLengthRequirement, binding.ivLengthRequirement
    )
    textChangeJob?.cancel()

    textChangeJob = fragment.lifecycleScope.launch {
      // A null sequence is treated as empty text.
      val nickName = s?.toString() ?: ""
      fragment.updateRequirementStatus(
          fragment.nickNameViewModel.isValidNicknameLength(nickName),
          binding.tvLengthRequirement, binding.ivLengthRequirement
      )
      fragment.updateRequirementStatus(
          fragment.nickNameViewModel.isValidCharacters(nickName),
          binding.tvCheckValidCharacters, binding.ivCheckValidCharacters
      )

      val nickNameData = fragment.nickNameViewModel.currentNickNameLiveData.value?.data
      fragment.nickNameViewModel.statusLiveData.value =
          NicknameFormStatus(nickName, null, nickNameData)
      // The lookup depends on this status object's own nameValidity, not on the two indicator
      // results above.
      val status= fragment.nickNameViewModel.statusLiveData.value
      if (status?.nameValidity== NicknameFormStatus.ValidationError.NO_ERROR){
        // A null stored nickname is passed as an empty string.
        fragment.nickNameViewModel.hasNickname(nickName,fragment.nickname?:"")
      }
    }
  }

  override fun afterTextChanged(s: Editable?) {
  }
}
