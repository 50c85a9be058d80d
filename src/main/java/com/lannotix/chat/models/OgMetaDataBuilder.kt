package com.lannotix.chat.models

class OgMetaDataBuilder {
    //Start Generated Builder Fields
    private var _description: String? = null
    private var _ogMetaImage: OgMetaImage? = null
    private var _title: String? = null
    private var _type: String? = null
    private var _url: String? = null
    //End of Builder Generated Builder Fields

    //Start Generated Builder Build Method
    fun build(): OgMetaData {
        // Unset fields stay null, so build() gives null where OgMetaData's own defaults would be
        // empty strings.
        return OgMetaData(
            description = _description,
            ogMetaImage = _ogMetaImage,
            title = _title,
            type = _type,
            url = _url
        )
    }
    //End of Builder Generated Build Method

    //Start Generated Builder Methods
    fun description(description: String?) = apply { this._description = description }
    fun ogMetaImage(ogMetaImage: OgMetaImage?) = apply { this._ogMetaImage = ogMetaImage }
    fun title(title: String?) = apply { this._title = title }
    fun type(type: String?) = apply { this._type = type }
    fun url(url: String?) = apply { this._url = url }
    //End of Builder Generated Methods

    //Start Generated Companion Object
    companion object {
        @JvmStatic
        fun builder() = OgMetaDataBuilder()
    } //End of Companion Generated Code
}
