/*
 * Holds two required string navigation arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when a key is missing or its value is null.
 */
package com.lannotix.sso.account.valleLia

import android.os.Bundle
import androidx.navigation.NavArgs

data class BigMemberSearchFragmentArgs(
	val firstName: String,
	val LastName: String
)
	: NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): BigMemberSearchFragmentArgs {
			// Uses this class's loader before any values are read from the bundle.
			bundle.classLoader = BigMemberSearchFragmentArgs::class.java.classLoader
			val __firstName : String?
			if (bundle.containsKey("firstName")) {
				__firstName = bundle.getString("firstName")
				if (__firstName  == null) {
					throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
			}
			val __LastName : String?
			if (bundle.containsKey("LastName")) {
				__LastName = bundle.getString("LastName")
				if (__LastName  == null) {
					throw IllegalArgumentException("Argument \"LastName\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"LastName\" is missing and does not have an android:defaultValue")
			}
			return BigMemberSearchFragmentArgs(__firstName, __LastName)
		}
	}
}
