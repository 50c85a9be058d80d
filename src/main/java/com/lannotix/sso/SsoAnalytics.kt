package com.lannotix.sso

// Missing or empty values are reported as the literal "null".
private fun formatFieldValue(value: String?): String =
    if (value.isNullOrEmpty()) "null" else value
