package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Weight
 *
 */@Serializable
data class Weight(public val bold: String? = null,
                  public val medium: String? = null,
                  public val regular: String? = null,
                  public val semiBold: String? = null){
}
