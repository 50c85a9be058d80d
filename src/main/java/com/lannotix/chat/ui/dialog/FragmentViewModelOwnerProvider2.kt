/*
 * Same activity-scoped owner for ChatViewModel, resolved only when the lambda is invoked.
 */
package com.lannotix.chat.ui.dialog

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

val Fragment.chatViewModelOwner: () -> ViewModelOwner
  get() = { ViewModelOwner.from(this.requireActivity(), this.requireActivity()) }
