/*
 * Lazily yields an activity-scoped ViewModelOwner, and requireActivity throws if the fragment is
 * detached.
 */
package com.lannotix.chat.ui.dialog

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

val Fragment.chatRewardsViewModelOwner: () -> ViewModelOwner
  get() = { ViewModelOwner.from(this.requireActivity(), this.requireActivity()) }
