/*
 * Builds a display name for the React Native layer from the stored first and last names, read
 * through a preference helper that Koin supplies when the view model is created.
 */
package com.lannotix.rn

import androidx.lifecycle.ViewModel
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.java.KoinJavaComponent

class ReactViewModel : ViewModel() {

    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(
        IPreferenceHelper::class.java
    )

    /**
     * Joins both names with one space when both pass isSet. Otherwise it returns whichever name
     * passes, or an empty string when neither does. For example, first "" and last "Tan" gives
     * "Tan".
     */
    fun getFullName(): String {
        var fullName = ""
        val firstName = preferenceHelper.userFirstName
        val lastName = preferenceHelper.userLastName
        if (firstName.isSet() && lastName.isSet()) {
            fullName = "$firstName $lastName"
        } else if (firstName.isSet()) {
            fullName = firstName
        } else if (lastName.isSet()) {
            fullName = lastName
        }
        return fullName
    }
}
