/*
 * Builds dialog models for permission, device, unlink, logout, error, third-party, two-factor,
 * bounce, update and verification prompts. Most builders read texts through getString or
 * getRemoteString and wrap button labels in GenericDialogButton or GenericDialogButtonTwo. They
 * then pass everything to prepareGenericDialogModel, which copies the values onto a new
 * GenericDialogModel. The app-update builder instead returns a ModalView.Model. It builds remote
 * string keys from the module and lob names and falls back to bundled strings, logging to
 * CrashlyticsHolder, when a remote string is not set.
 */
package com.lannotix.core.utils

import android.content.Context
import com.lannotix.core.R
import com.lannotix.core.model.GenericDialogButton
import com.lannotix.core.model.GenericDialogButtonTwo
import com.lannotix.core.model.GenericDialogModel
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.pages.ModalView

object GenericDialogUtils {

    @JvmStatic
    fun getLocationPermissionDialog(context: Context): GenericDialogModel {
        val title = context.getString(R.string.location_permission_ride_title)
        val description = context.getString(R.string.location_permission_desc)
        val firstButtonText = context.getString(R.string.enable)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        val secondButtonText = context.getString(R.string.cancel_text)
        val genericDialogBtnTwo = GenericDialogButtonTwo(secondButtonText)
        // The fourth argument fills imageURL with the key "location". The close button is hidden,
        // and the dialog has two buttons, enable and cancel.
        return prepareGenericDialogModel(title, description, false, "location", genericDialogBtn, genericDialogBtnTwo)
    }

    @JvmStatic
    fun getLocationPermissionDialogRide(context: Context): GenericDialogModel {
        val title = context.getString(R.string.location_permission_ride_title)
        val description = context.getString(R.string.location_permission_ride_desc)
        val firstButtonText = context.getString(R.string.enable)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        val secondButtonText = context.getString(R.string.cancel_text)
        val genericDialogBtnTwo = GenericDialogButtonTwo(secondButtonText)
        return prepareGenericDialogModel(title, description, false, "location", genericDialogBtn, genericDialogBtnTwo)
    }

    fun getRootedDeviceDialog(context: Context): GenericDialogModel {
        val title = context.getString(R.string.rooted_device_title)
        val description = context.getString(R.string.rooted_device_msg)
        val firstButtonText = context.getString(R.string.homepage_dialog_text_rooted_device_button_title)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        // A null second button leaves the model with a single button.
        return prepareGenericDialogModel(title, description, false, "exclamation", genericDialogBtn, null)
    }

    @JvmStatic
    fun getBrirazoUnlinkDialogue(context: Context): GenericDialogModel {
        val title = context.getString(R.string.brirazo_unlink_title)
        val description = context.getString(R.string.brirazo_unlink_description)
        val firstButtonText = context.getString(R.string.brirazo_unlink_button_title)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        val secondButtonText = context.getString(R.string.cancel_text)
        val genericDialogBtnTwo = GenericDialogButtonTwo(secondButtonText)
        return prepareGenericDialogModel(title, description, false, "brirazo_unlink", genericDialogBtn, genericDialogBtnTwo)
    }

    @JvmStatic
    fun getForceLogoutDialog(context: Context): GenericDialogModel {
        val messageRemoteStr = context.getRemoteString(R.string.inactivity_force_logout_dialog_message)
        val title = messageRemoteStr
        val firstButtonText = context.getString(R.string.sso_login_text_log_in)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        val secondButtonText = context.getString(R.string.cancel_text)
        val genericDialogBtnTwo = GenericDialogButtonTwo(secondButtonText)
        // The remote message becomes the title. Because the description is null,
        // prepareGenericDialogModel skips it and the model keeps its default.
        return prepareGenericDialogModel(title, null, false, "error_dialogue", genericDialogBtn, genericDialogBtnTwo)
    }

    @JvmStatic
    fun getAddressErrorDialog(context: Context, message: String): GenericDialogModel {
        val title = ""
        val firstButtonText = context.getString(R.string.button_ok)
        val genericDialogBtn = GenericDialogButton(firstButtonText)
        // The title is non-null, so it is assigned rather than skipped. The caller's message
        // becomes the description, and the dialog has one OK button.
        return prepareGenericDialogModel(title, message, false, "error_dialogue", genericDialogBtn, null)
    }

    @JvmStatic
    fun getThirdPartyGenericDialog(context: Context): GenericDialogModel {
        val genericDialogBtn = GenericDialogButton()
        val firstButtonText = context.getString(R.string.homepage_dialog_button_continue)
        genericDialogBtn.title = firstButtonText
        val genericDialogBtnTwo = GenericDialogButtonTwo()
        val secondButtonText = context.getString(R.string.stay_button)
        genericDialogBtnTwo.title = secondButtonText
        // A null imageURL is skipped, so the model keeps its default image value. Button titles
        // are set after construction, not passed to the constructor.
        return prepareGenericDialogModel(context.getString(R.string.third_party_dialog_title), context.getString(R.string.third_party_dialog_message), false, null, genericDialogBtn, genericDialogBtnTwo)
    }

    /**
     * Null title, description and imageURL are skipped, which leaves GenericDialogModel's defaults
     * in place. Both buttons are assigned even when null. For example, passing (t, null, true,
     * null, b, null) sets only title, isShowCloseButton, the first button and countDownTimer,
     * which stays 0.
     */
    fun prepareGenericDialogModel(title: String?, description: String?, isShowCloseButton: Boolean, imageURL: String?, genericDialogButton: GenericDialogButton?, genericDialogButtonTwo: GenericDialogButtonTwo?, countDownTimer:Int = 0): GenericDialogModel {
        val dialogModel = GenericDialogModel()
        if (title != null) dialogModel.title = title
        if (description != null) dialogModel.description = description
        dialogModel.isShowCloseButton = isShowCloseButton
        if (imageURL != null) dialogModel.imageURL = imageURL
        dialogModel.genericDialogButton = genericDialogButton
        dialogModel.genericDialogButtonTwo = genericDialogButtonTwo
        dialogModel.countDownTimer = countDownTimer
        return dialogModel
    }


    @JvmStatic
    fun getTwoFAVerifiedGenericDialogBox(context: Context) :GenericDialogModel{

        val firstButton = GenericDialogButton()
        val firstButtonText = context.getString(R.string.done)
        firstButton.title = firstButtonText

        // Shows the close button and a single Done button. The image key is "right_tick".
        return prepareGenericDialogModel(
            context.getString(R.string.two_fa_verified_title),
            context.getString(R.string.two_fa_verified_message),
            true,
            "right_tick",
            firstButton,
            null)

    }

    @JvmStatic
    fun getTwoFANotVerifiedGenericDialogBox(context: Context) :GenericDialogModel{

        val firstButton = GenericDialogButton()
        val firstButtonText = context.getString(R.string.homepage_dialog_button_continue)
        firstButton.title = firstButtonText

        return prepareGenericDialogModel(
            context.getString(R.string.homepage_two_fa_text_not_verified_title),
            context.getString(R.string.homepage_two_fa_text_not_verified_message),
            true,
            "security",
            firstButton,
            null)

    }


    @JvmStatic
    fun getDefaultBounceGenericDialogModel(context: Context) : GenericDialogModel{

        // The image value is an animation file name. The dialog has no buttons, only the close
        // button.
        return prepareGenericDialogModel(
            context.getString(R.string.bounce_title_default_message),
            context.getString(R.string.bounce_desc_default_message),
            true,
            "bounce_generic_dialog_animation.json",
            null,
            null)

    }

    @JvmStatic
    fun getAppUpdateDialogModel(context: Context, isForceUpdate: Boolean, lobName: String = "", moduleName: String): ModalView.Model {

        val modalViewModel = ModalView.Model()

        val titleResId: String = "${moduleName}_update_app_dialog_text_title_$lobName"
        var titleStr = context.getRemoteString(titleResId)
        // When isSet reports the remote title unset, the missing key is logged as a Throwable and
        // the bundled generic title is used.
        if(!titleStr.isSet()){
            val errMsg = "Remote string for titleResId ($titleResId) is not set."
            CrashlyticsHolder.logException(Throwable(errMsg))
            titleStr = context.getString(R.string.update_generic_box_title)
        }
        modalViewModel.title = titleStr

        val descResId: String = "${moduleName}_update_app_dialog_text_desc_$lobName"
        var descStr = context.getRemoteString(descResId)
        // Same fallback for the description, which uses the bundled generic message.
        if(!descStr.isSet()){
            val errMsg = "Remote string for titleResId ($descResId) is not set."
            CrashlyticsHolder.logException(Throwable(errMsg))
            descStr = context.getString(R.string.update_generic_box_message)
        }
        modalViewModel.description = descStr

        modalViewModel.showXCloseButton = false
        modalViewModel.imageResource = ModalView.Model.ImageResource(imageDrawable = R.drawable.icon_generic_dialog_app_update)
        modalViewModel.primaryButton = ModalView.Model.ModalButton(context.getString(R.string.download))

        // A forced update drops the "maybe later" button. With the close button hidden, download
        // is the only button left.
        modalViewModel.secondaryButton =
            if (!isForceUpdate) ModalView.Model.ModalButton(context.getString(R.string.homepage_location_dialog_button_may_be_later)) else null

        return modalViewModel
    }



    @JvmStatic
    fun getForcePhoneVerificationDialog(context: Context): GenericDialogModel {
        // Here button and body texts all come through getRemoteString with resource ids. Compare
        // getTwoFANotVerifiedGenericDialogBox, which reads the same title with getString.
        val genericDialogBtn = GenericDialogButton(context.getRemoteString(R.string.homepage_dialog_button_continue))
        return prepareGenericDialogModel(context.getRemoteString(R.string.homepage_complete_profile_text_title),
            context.getRemoteString(R.string.homepage_complete_profile_text_title_desc_new), false, "security", genericDialogBtn, null)
    }

    @JvmStatic
    fun getForceMobileVerificationFirstDialog(context: Context): GenericDialogModel {
        // The first prompt shows the close button and one positive button.
        val genericDialogBtn = GenericDialogButton(context.getRemoteString(R.string.homepage_two_fa_button_dialog_positive))
        return prepareGenericDialogModel(context.getRemoteString(R.string.homepage_two_fa_text_not_verified_title),
            context.getRemoteString(R.string.homepage_two_fa_text_not_verified_message), true, "security", genericDialogBtn, null)
    }

    @JvmStatic
    fun getForceMobileVerificationSecondDialog(context: Context): GenericDialogModel {
        // The second prompt hides the close button and adds a negative button. Its title and
        // message differ from the first prompt.
        val genericDialogBtn = GenericDialogButton(context.getRemoteString(R.string.homepage_two_fa_button_dialog_positive))
        val genericDialogBtnTwo = GenericDialogButtonTwo(context.getRemoteString(R.string.homepage_two_fa_button_second_dialog_negative))
        return prepareGenericDialogModel(context.getRemoteString(R.string.homepage_two_fa_text_second_dialog_title),
            context.getRemoteString(R.string.homepage_two_fa_text_second_dialog_message), false, "security", genericDialogBtn, genericDialogBtnTwo)
    }
}
