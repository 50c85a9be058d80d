/*
 * fromJson ignores the response text and returns Unit, so no success data is read.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser

internal class LogParser: BaseJsonErrorParser<Unit>() {
    override fun fromJson(json: String) {}
}
