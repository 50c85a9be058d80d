/*
 * Describes how to show one avatar: an optional drawable or URL with placeholder, optional size
 * and margins, and a required image shape.
 */
package com.lannotix.phoenix.models

import android.graphics.drawable.Drawable
import com.lannotix.phoenix.components.AvatarView

data class AvatarModel (
    val avatarDrawable:Drawable? = null,
    val height:Int? = null,
    val width:Int? = null,
    val marginLeft:Int? = null,
    val marginRight:Int? = null,
    val marginTop:Int? = null,
    val marginBottom:Int? = null,
    val url:String? = null,
    val shape: AvatarView.ImageShape,
    val placeHolder : Int? = null,
)
