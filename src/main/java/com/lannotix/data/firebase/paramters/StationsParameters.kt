/*
 * Bundles an environment string and a language code into one parameter object.
 */
package com.lannotix.data.firebase.paramters

class StationsParameters (
    val environment:String,
    val languageCode:String )
