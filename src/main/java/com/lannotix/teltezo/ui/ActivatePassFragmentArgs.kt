/*
 * Holds three navigation arguments and rebuilds them from a Bundle. fromBundle reads the active
 * pass and the lob widget as required, non-null entries and reads the need-edit flag as optional,
 * then passes all three to the constructor. equals and hashCode cover the same three fields, so
 * two argument sets are equal exactly when all their fields are.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse

import java.io.Serializable

class ActivatePassFragmentArgs(
    val extraActivePass: PassesForUserResponse,
    val extraLobWidget: LobWidgetResponse,
    val extraNeedEdit: Boolean
) : NavArgs {
    override fun toString(): String {
        return "ActivatePassFragmentArgs(extraActivePass=$extraActivePass, extraLobWidget=$extraLobWidget, extraNeedEdit=$extraNeedEdit)"
    }

    override fun hashCode(): Int {
        // Folds the fields as result = 31 * result + hash. With field hashes 1 and 2 and
        // extraNeedEdit false (hash 1237), this gives (31*1+2)*31+1237 = 2260.
        var result = extraActivePass.hashCode()
        result = 31 * result + extraLobWidget.hashCode()
        result = 31 * result + extraNeedEdit.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // An identical reference returns true at once; any other type, including null, is unequal.
        if (this === other) return true
        if (other !is ActivatePassFragmentArgs) return false
        if (extraActivePass != other.extraActivePass) return false
        if (extraLobWidget != other.extraLobWidget) return false
        if (extraNeedEdit != other.extraNeedEdit) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivatePassFragmentArgs {
            // The class loader is set before any read so that the app's own Parcelable or
            // Serializable classes can be rebuilt from the bundle.
            bundle.setClassLoader(ActivatePassFragmentArgs::class.java.classLoader)
            val _arg_extraActivePass : PassesForUserResponse?
            if (bundle.containsKey("extra_activePass")) {
                // The type must implement Parcelable or Serializable; otherwise reading fails even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PassesForUserResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(PassesForUserResponse::class.java)) {
                    _arg_extraActivePass = bundle.get("extra_activePass") as PassesForUserResponse?
                } else {
                    throw UnsupportedOperationException(PassesForUserResponse::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps the property non-null.
                if (_arg_extraActivePass == null) {
                    throw IllegalArgumentException("Argument \"extra_activePass\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The arguments are checked in order, so when both required keys are missing the
                // error names extra_activePass.
                throw IllegalArgumentException("Required argument \"extra_activePass\" is missing and does not have an android:defaultValue")
            }
            val _arg_extraLobWidget : LobWidgetResponse?
            if (bundle.containsKey("extra_lob_widget")) {
                if (Parcelable::class.java.isAssignableFrom(LobWidgetResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(LobWidgetResponse::class.java)) {
                    _arg_extraLobWidget = bundle.get("extra_lob_widget") as LobWidgetResponse?
                } else {
                    throw UnsupportedOperationException(LobWidgetResponse::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_arg_extraLobWidget == null) {
                    throw IllegalArgumentException("Argument \"extra_lob_widget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extra_lob_widget\" is missing and does not have an android:defaultValue")
            }
            val _arg_needEdit : Boolean
            // The flag is optional, and a missing key yields false.
            if (bundle.containsKey("extra_need_edit")) {
                _arg_needEdit = bundle.getBoolean("extra_need_edit")
            } else {
                _arg_needEdit = false
            }
            return ActivatePassFragmentArgs(_arg_extraActivePass, _arg_extraLobWidget, _arg_needEdit)
        }
    }
}
