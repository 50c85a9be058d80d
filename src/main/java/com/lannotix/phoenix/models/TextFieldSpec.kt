/*
 * Groups a text field's serializable styling parts into one spec, each defaulting to its part's
 * default instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, a spec needs no arguments, and deserialization fills in
 * any part missing from input.
 */
@Serializable
data class TextFieldSpec(
    val container: TextFieldContainer = TextFieldContainer(),
    val outline: TextFieldOutline = TextFieldOutline(),
    val field_label: TextFieldFieldLabel = TextFieldFieldLabel(),
    val start_icon: TextFieldStartIcon = TextFieldStartIcon(),
    val end_icon: TextFieldEndIcon = TextFieldEndIcon(),
    val end_text: TextFieldEndText = TextFieldEndText(),
    val input_text: TextFieldInputText = TextFieldInputText(),
    val helper_text: TextFieldHelperText = TextFieldHelperText(),
)
