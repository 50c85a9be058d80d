/*
 * Collects a Provider's name and agent through chained setters that each return the same builder,
 * then build() passes the current values to the Provider constructor; unset fields stay null.
 */
package com.lannotix.avalon.models

class ProviderBuilder {

    private var _name: String? = null
    private var _agent: String? = null

    companion object {
        @JvmStatic
        fun builder(): ProviderBuilder {
            return ProviderBuilder()
        }
    }

    fun build(): Provider {
        return Provider(
            name = _name,
            agent = _agent
        )
    }

    fun name(name: String?): ProviderBuilder {
        this._name = name
        return this
    }
    fun agent(agent: String?): ProviderBuilder {
        this._agent = agent
        return this
    }

}
