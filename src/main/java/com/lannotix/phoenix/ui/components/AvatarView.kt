/*
 * Defines the options an avatar is drawn with: enums for size, ring state, loading state and image
 * shape, plus a Model data class that gathers them. The companion maps each Size to container and
 * text colours from the theme registry. Model uses those mappings as its colour defaults, so the
 * colours follow the chosen size unless they are passed explicitly.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import org.jetbrains.compose.resources.DrawableResource

class AvatarView {

    private var circleCrop: Boolean = false

    /**
     * AvatarGroupView maps each of these sizes to a stacking step, from 20dp for EXTRA_SMALL up to
     * 116dp for EXTRA_EXTRA_LARGE.
     */
    enum class Size {
        EXTRA_SMALL,
        SMALL,
        MEDIUM,
        LARGE,
        EXTRA_LARGE,
        EXTRA_EXTRA_LARGE
    }

    enum class RingState {
        VIEWED,
        NOT_VIEWED
    }

    enum class State {
        SUCCESS, LOADING
    }

    enum class ImageShape {
        CIRCLE,
        RECTANGLE,
        ROUNDED_RECTANGLE,
        ROUNDED_BOTTOM
    }

    /**
     * The default colour expressions see the size argument from the same call, so Model(size =
     * Size.LARGE) gets the LARGE container and text colours.
     */
    data class Model(
        val name: String? = DEFUALT_NAME,
        val url: String? = null,
        val modifier: Modifier = Modifier,
        val size: Size = Size.EXTRA_SMALL,
        val badgeModel: BadgeView.Model? = null,
        val drawableRes: DrawableResource? = null,
        val containerColor: Color = containerColor(size),
        val contentColor: Color = contentColor(size),
        val contentScale: ContentScale = ContentScale.Crop,
        val avatarState: State? = null
    )

    companion object {
        /**
         * Default name for every Model that does not set one.
         */
        const val DEFUALT_NAME = "A"

        /**
         * The when has no else branch, so adding a Size will not compile until a branch is added
         * here and in contentColor.
         */
        fun containerColor(size: Size): Color {
            return when (size) {
                Size.EXTRA_SMALL -> ThemeRegistry.comp.avatar_extra_small.container.colour.color()
                Size.SMALL -> ThemeRegistry.comp.avatar_small.container.colour.color()
                Size.MEDIUM -> ThemeRegistry.comp.avatar_medium.container.colour.color()
                Size.LARGE -> ThemeRegistry.comp.avatar_large.container.colour.color()
                Size.EXTRA_LARGE -> ThemeRegistry.comp.avatar_extra_large.container.colour.color()
                Size.EXTRA_EXTRA_LARGE -> ThemeRegistry.comp.avatar_extra_extra_large.container.colour.color()
            }
        }

        /**
         * Mirrors containerColor but reads the text colour from the same per-size theme entry.
         */
        fun contentColor(size: Size): Color {
            return when (size) {
                Size.EXTRA_SMALL -> ThemeRegistry.comp.avatar_extra_small.text.colour.color()
                Size.SMALL -> ThemeRegistry.comp.avatar_small.text.colour.color()
                Size.MEDIUM -> ThemeRegistry.comp.avatar_medium.text.colour.color()
                Size.LARGE -> ThemeRegistry.comp.avatar_large.text.colour.color()
                Size.EXTRA_LARGE -> ThemeRegistry.comp.avatar_extra_large.text.colour.color()
                Size.EXTRA_EXTRA_LARGE -> ThemeRegistry.comp.avatar_extra_extra_large.text.colour.color()
            }
        }
    }
}
