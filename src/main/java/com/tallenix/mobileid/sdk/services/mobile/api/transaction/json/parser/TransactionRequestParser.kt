/*
 * Subclasses BaseJsonErrorParser with a Unit result; fromJson returns without reading the given
 * text.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser

class TransactionRequestParser : BaseJsonErrorParser<Unit>() {
    override fun fromJson(json: String) {

    }
}
