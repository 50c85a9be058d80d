package com.lannotix.sso.account.passkey

import io.quateza.kmp.core.models.ClientException

// Matches the messages the credential providers report when the user backs out of the passkey flow.
fun ClientException.isUserCancelled(): Boolean =
    message in setOf(
        "activity is cancelled by the user.",
        "[16] Cancelled by user.",
        "User canceled the request",
        "User cancelled the selector",
    )
