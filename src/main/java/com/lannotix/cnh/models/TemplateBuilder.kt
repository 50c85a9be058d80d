/*
 * Collects a template's fields through chained setters and creates a Template on build; each
 * setter changes this same builder and returns it, so a reused builder keeps earlier settings.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.json.JsonObject

class TemplateBuilder(private val _name: String) {
    private var _local: String? = null
    private var _dataJson: String? = null
    private var _data: JsonObject? = null

    companion object {
        @JvmStatic fun builder(name: String): TemplateBuilder {
            return TemplateBuilder(_name = name)
        }
    }

    fun local(local: String?): TemplateBuilder {
        this._local = local
        return this
    }

    fun dataJson(dataJson: String?): TemplateBuilder {
        this._dataJson = dataJson
        return this
    }

    fun data(data: JsonObject?): TemplateBuilder {
        this._data = data
        return this
    }

    fun build(): Template {
        // Both forms of data are passed on; when dataJson is set, Template's init replaces data
        // with it, whatever order the setters were called in.
        return Template(
            name = this._name,
            local = this._local,
            dataJson = this._dataJson,
            data = this._data
        )
    }
}
