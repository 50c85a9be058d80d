/*
 * Plain value model for a tile: avatar, title, two labels, deeplink, position and actions, all
 * optional and null by default.
 */
package com.lannotix.phoenix.models

data class TilesModel(
    val id: String? = null,
    val showMoreImage: Int?=null,
    val avatarModel:AvatarModel?=null,
    val titleModel: TitleModel?=null,
    val labelModel: LabelModel?=null,
    val label2Model: LabelModel?=null,
    val deeplink:String?=null,
    val position:Int?=null,
    val actions: Actions?=null
)
