package com.lannotix.faces.utils

import androidx.annotation.StringRes
import com.lannotix.faces.R

object FacesConstants {

    /** The check-in's travel document error codes ("errorCode" extra) and the message each shows. */
    enum class SolleBexError(@StringRes val stringRes: Int) {
        DOCUMENT_IN_USE(R.string.faces_document_linked);

        companion object {
            @StringRes
            fun getStringRes(errorCode: String): Int? = entries.firstOrNull { it.name == errorCode }?.stringRes
        }
    }
}
