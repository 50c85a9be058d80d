/*
 * Chained setters store the provider and booking path and return this same builder; build then
 * passes the stored values to a new Metadata, leaving any unset value null.
 */
package com.lannotix.avalon.models

class MetadataBuilder {
    private var _provider: Provider? = null
    
    fun provider(provider: Provider?): MetadataBuilder {
        this._provider = provider
        return this
    }
    
    private var _bookingPath: String? = null
    
    fun bookingPath(bookingPath: String?): MetadataBuilder {
        this._bookingPath = bookingPath
        return this
    }

    fun build(): Metadata {
        return Metadata(
            provider = _provider,
            bookingPath = _bookingPath,
        )
    }

    /**
     * Works the same as Metadata.builder, since both return a fresh builder.
     */
    companion object {
        @JvmStatic
        fun builder(): MetadataBuilder {
            return MetadataBuilder()
        }
    }
}
