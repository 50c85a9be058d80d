/*
 * Builds preset GenericDialogModel values for bounce, informational, security and success dialogs
 * and two error variants. Each public factory reads its title and description from the given
 * Context's string resources by fixed ID, and most also read a button label. It then passes these
 * to buildDialogModel with a close-button flag and an image key. buildDialogModel fills the fields
 * the same way each time and sets the countdown timer to 0. Only the bounce preset has no button,
 * and only the two error presets hide the close button.
 */
package com.lannotix.util

import android.content.Context
import com.lannotix.model.GenericDialogButton
import com.lannotix.model.GenericDialogModel

object GenericDialogUtils {

    /**
     * Title and description are force-unwrapped, so a null for either throws NullPointerException.
     * imageURLString is stored as given; the factories here pass plain keys such as "error".
     */
    private fun buildDialogModel(title: String?,
                                 description: String?,
                                 showCloseButton: Boolean,
                                 imageURLString: String,
                                 genericDialogButton: GenericDialogButton?): GenericDialogModel {
        val genericDialogModel = GenericDialogModel()
        genericDialogModel.title = title!!
        genericDialogModel.description = description!!
        genericDialogModel.isShowCloseButton = showCloseButton
        genericDialogModel.imageURL = imageURLString
        genericDialogModel.genericDialogButton = genericDialogButton
        genericDialogModel.countDownTimer = 0

        return genericDialogModel
    }

    @JvmStatic
    fun createBounceDialog(context: Context): GenericDialogModel {
        // Passing null for the button leaves the model with no action button, while the close
        // button stays visible.
        return buildDialogModel(context.getString(2131886330),
                context.getString(2131886326),
                true,
                "bounce",
                null
        )
    }

    @JvmStatic
    fun createErrorDialog(context: Context): GenericDialogModel {
        val genericDialogButton = GenericDialogButton()
        genericDialogButton.title = context.getString(2131886325)

        return buildDialogModel(context.getString(2131886332),
                context.getString(2131886328),
                false,
                "error",
                genericDialogButton
        )
    }

    /**
     * Differs from createErrorDialog only in its title and description resources. The button label
     * resource and the "error" image key are the same.
     */
    @JvmStatic
    fun createAlternateErrorDialog(context: Context): GenericDialogModel {
        val genericDialogButton = GenericDialogButton()
        genericDialogButton.title = context.getString(2131886325)

        return buildDialogModel(context.getString(2131886331),
                context.getString(2131886327),
                false,
                "error",
                genericDialogButton
        )
    }

    /**
     * Shares its button label resource with createSecurityDialog but uses different text and the
     * "informational" image key.
     */
    @JvmStatic
    fun createInformationalDialog(context: Context): GenericDialogModel {
        val genericDialogButton = GenericDialogButton()
        genericDialogButton.title = context.getString(2131886598)

        return buildDialogModel(context.getString(2131886333),
                context.getString(2131886329),
                true,
                "informational",
                genericDialogButton
        )
    }

    @JvmStatic
    fun createSecurityDialog(context: Context): GenericDialogModel {
        val genericDialogButton = GenericDialogButton()
        genericDialogButton.title = context.getString(2131886598)

        return buildDialogModel(context.getString(2131888542),
                context.getString(2131888541),
                true,
                "security",
                genericDialogButton
        )
    }

    @JvmStatic
    fun createSuccessDialog(context: Context): GenericDialogModel {
        val genericDialogButton = GenericDialogButton()
        // The success preset has its own button label resource and uses the "right_tick" image key
        // with the close button shown.
        genericDialogButton.title = context.getString(2131886631)

        return buildDialogModel(context.getString(2131888544),
                context.getString(2131888543),
                true,
                "right_tick",
                genericDialogButton
        )
    }
}
