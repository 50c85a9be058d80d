package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

/*
*Forget password data class
* */
@Serializable
data class ForgetPasswordErrorState(
    val secondsLeft: Int? = null,
    val code: String? = null,
    val message: String? = null
)
