package com.lannotix.faces.ui.steps

import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragmentWrapper

/** The match step's three-layout base is the guest flow's: both read the "state" argument. */
typealias MatchStepFragmentWrapper<loading, success, failed> = MatchStepGuestFragmentWrapper<loading, success, failed>
