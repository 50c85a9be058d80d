/*
 * Wraps every SolleBexResponse in an Idle state. A null response throws NullPointerException at
 * the !! assertion.
 */
package com.lannotix.sso.solleBex

import com.lannotix.core.utils.rx.Converter
import com.lannotix.remote.sso.solleBex.model.SolleBexResponse

class SolleBexViewStateConverter  : Converter<SolleBexResponse, SolleBexViewState> {

    override fun apply(t: SolleBexResponse?): SolleBexViewState? {
        return SolleBexViewState.Idle(t!!)
    }
}
