/*
 * Builds a FileData step by step: each setter stores one value and returns the same builder so
 * calls can chain, and build copies the stored values into a new instance.
 */
package com.lannotix.chat.models

/** Builder for [FileData]. */
class FileDataBuilder {
    /**
     * Unset fields stay null, so build passes null instead of the constructor's defaults.
     */
    private var _url: String? = null
    private var _name: String? = null
    private var _type: String? = null
    private var _size: Int? = null
    private var _data: String? = null

    fun url(url: String?): FileDataBuilder {
        _url = url
        return this
    }
    fun name(name: String?): FileDataBuilder {
        _name = name
        return this
    }
    fun type(type: String?): FileDataBuilder {
        _type = type
        return this
    }
    fun size(size: Int?): FileDataBuilder {
        _size = size
        return this
    }
    fun data(data: String?): FileDataBuilder {
        _data = data
        return this
    }

    fun build(): FileData = FileData(
        url = _url,
        name = _name,
        type = _type,
        size = _size,
        data = _data,
    )
    companion object {
        // Makes builder() callable as a static method from Java.
        @JvmStatic
        fun builder(): FileDataBuilder = FileDataBuilder()
    }
}
