/*
 * Error listing the invalid Items, with a message built from their names.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item

class BoardingPassValidationError(val items: List<Item>) : BoardingPassError() {
    val message: String
        get() {
            // Example: items named A and B give "[A,B]", and an empty list gives "[]".
            val fields = "[" + items.joinToString(",") { it.name } + "]"
            return String.format("Fields not valid: %s", fields)
        }
}
