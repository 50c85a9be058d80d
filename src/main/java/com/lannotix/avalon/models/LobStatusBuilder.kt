/*
 * Mutable fluent builder for LobStatus: each setter stores its argument and returns this builder
 * for chaining, and build passes the stored values to a new LobStatus.
 */
package com.lannotix.avalon.models

public class LobStatusBuilder {
    private var _lob: String? = null

    private var _status: List<com.lannotix.avalon.models.StatusInfo>? = null

    public fun lob(lob: String?): LobStatusBuilder {
        this._lob = lob

        return this
    }

    public fun status(status: List<com.lannotix.avalon.models.StatusInfo>?): LobStatusBuilder {
        this._status = status

        return this
    }

    /**
     * Fields never set stay null.
     */
    public fun build(): LobStatus = LobStatus(
        lob = _lob,
        status = _status,
    )

    public companion object {
        @JvmStatic
        public fun builder(): LobStatusBuilder = LobStatusBuilder()
    }
}
