/*
 * A profile header for the Phoenix widgets, built on ConstraintLayout, that inflates its layout
 * and fills it from a Model: display name, handle, membership badges, background, avatar and an
 * optional back button. The constructor reads XML attributes into a Model, passes it to setData
 * and registers the view with PhoenixViewHelper. Any exception goes to Phoenix.exceptionListener,
 * and the attributes are recycled and the view refreshed whether or not that succeeds. showLoader
 * swaps between a loading animation and the profile group. A Compose wrapper hosts the same view
 * through AndroidView.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewUserProfileBinding
import com.lannotix.phoenix.extensions.getColorCompat
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.utils.TextDrawable

class UserProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     * Declared before init, so it already exists when init calls setData.
     */
    val binding: PhoenixViewUserProfileBinding =
        PhoenixViewUserProfileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null fields are treated as absent by setData. backArrow is a drawable resource id. The XML
     * path in init never sets backArrow, so the back button keeps its layout default there.
     */
    data class Model(
        var firstName: String? = null,
        var lastName: String? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var backgroundImage: String? = null,
        var isRewardPlusUser: Boolean? = null,
        var isSuperPlusUser: Boolean? = null,
        val backArrow: Int? = null,
    )

    init {
        tag = "UserProfileView"
        // Nullable so the finally block recycles the array only if obtainStyledAttributes returned
        // one.
        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_UserProfileView, 0, 0)

            // getString yields null for attributes not given in XML, and setData skips those. The
            // badge flags default to false.
            val data = Model(
                firstName = typedArray.getString(R.styleable.phoenix_UserProfileView_userFirstName),
                lastName = typedArray.getString(R.styleable.phoenix_UserProfileView_userLastName),
                nickname = typedArray.getString(R.styleable.phoenix_UserProfileView_userNickname),
                avatar = typedArray.getString(R.styleable.phoenix_UserProfileView_userAvatar),
                backgroundImage = typedArray.getString(R.styleable.phoenix_UserProfileView_userProfileBackgroundImage),
                isRewardPlusUser = typedArray.getBoolean(
                    R.styleable.phoenix_UserProfileView_userIsRewardPlusUser,
                    false
                ),
                isSuperPlusUser = typedArray.getBoolean(
                    R.styleable.phoenix_UserProfileView_userIsSuperPlusUser,
                    false
                ),
            )
            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // The exception is handed to the listener if one is registered and otherwise dropped,
            // so construction finishes either way.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            typedArray?.recycle()
            // Runs even after a failure, so a partly filled view is still refreshed.
            refreshView()
        }
    }

    /**
     * Builds a round drawable showing the given character, upper-cased, at size 100, using two
     * colors from resources for the text and the circle. Each builder step after fontSize is a
     * safe call, so a null anywhere yields a null drawable.
     */
    private fun getInitialDrawable(context: Context, nickname: Char): Drawable? {
        val textDrawable = TextDrawable.Builder()
            .beginConfig()
            .fontSize(100)
            ?.textColor(context.getColorCompat(R.color.phoenix_color_75767A))
            ?.toUpperCase()
            ?.endConfig()?.buildRound(
                nickname.toString(),
                context.getColorCompat(R.color.phoenix_color_D9DBE0)
            )
        return textDrawable?.current
    }

    /**
     * Sets the profile data for get user response.
     * @param userProfileData - data shown in the profile
     */
    fun setData(userProfileData: Model) {
        // This only ever hides the loader. Showing it again is left to showLoader(true).
        if (userProfileData.firstName.isSet() || userProfileData.lastName.isSet() || userProfileData.nickname.isSet()) {
            showLoader(false)
        }
        // With "Ana" and "Lee" this shows "Ana Lee". With only a first name it shows "Ana". With
        // only a last name, or neither, the existing text is left unchanged.
        if (userProfileData.firstName.isSet() && userProfileData.lastName.isSet()) {
            binding.userName.text = "${userProfileData.firstName} ${userProfileData.lastName}"
        } else if (userProfileData.firstName.isSet() && !userProfileData.lastName.isSet()) {
            binding.userName.text = userProfileData.firstName.toString()
        }

        if (userProfileData.nickname.isSet()) {
            // For example, the nickname "ana" is shown as "@ana". An unset nickname leaves the
            // previous text in place.
            binding.nickname.text = "@${userProfileData.nickname}"
        }

        // The first image slot always holds whichever badge applies. With both flags true, it
        // shows super plus and the second slot shows rewards plus. A null flag counts as false.
        if (userProfileData.isSuperPlusUser == true && userProfileData.isRewardPlusUser == true) {
            binding.imageViewSuperPlus.show()
            binding.imageViewRewardPlus.show()
            val superPlusImage =
                ResourcesCompat.getDrawable(resources, R.drawable.phoenix_super_plus, null)
            binding.imageViewSuperPlus.setImageDrawable(superPlusImage)
            binding.imageViewRewardPlus.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.phoenix_rewards_plus, null)
            )
        } else if (userProfileData.isRewardPlusUser == true) {
            // Rewards-only reuses the first slot for the rewards image and hides the second.
            binding.imageViewSuperPlus.show()
            val rewardPlusImage =
                ResourcesCompat.getDrawable(resources, R.drawable.phoenix_rewards_plus, null)
            binding.imageViewSuperPlus.setImageDrawable(rewardPlusImage)
            binding.imageViewRewardPlus.hide()
        } else if (userProfileData.isSuperPlusUser == true) {
            binding.imageViewSuperPlus.show()
            val superPlusImage =
                ResourcesCompat.getDrawable(resources, R.drawable.phoenix_super_plus, null)
            binding.imageViewSuperPlus.setImageDrawable(superPlusImage)
            binding.imageViewRewardPlus.hide()
        } else {
            binding.imageViewSuperPlus.hide()
            binding.imageViewRewardPlus.hide()
        }

        // Any non-null string, even an empty one, goes to the URL loader. The default background
        // is passed along as the fallback.
        if (userProfileData.backgroundImage != null) {
            binding.profileBg.setDrawableFromImageUrl(
                userProfileData.backgroundImage ?: "",
                R.drawable.phoenix_user_profile_bg,
            )
        } else {
            binding.profileBg.setBackgroundResource(R.drawable.phoenix_user_profile_bg)
        }

        // The avatar is used only when it is non-blank and URLUtil accepts it. Otherwise the first
        // nickname character becomes an initial, so "mike" shows "M". With neither, the current
        // image stays.
        if (!userProfileData.avatar.isNullOrBlank() && URLUtil.isValidUrl(userProfileData.avatar)) {
            binding.profileImage.setAvatarImage(
                userProfileData.avatar,
                imageShape = AvatarView.ImageShape.CIRCLE,
            )
        } else if (!userProfileData.nickname.isNullOrBlank()) {
            binding.profileImage.setImageDrawable(userProfileData.nickname?.get(0)?.let {
                getInitialDrawable(
                    context,
                    it
                )
            })
        }
        // Back Button Image
        if (userProfileData.backArrow != null) {
            // The button is shown when a resource id is given but is never hidden here, so a later
            // Model without backArrow leaves it visible.
            binding.backButton.show()
            val backArrowImage =
                ResourcesCompat.getDrawable(resources, userProfileData.backArrow!!, null)
            binding.backButton.setImageDrawable(backArrowImage)
        }
    }

    /**
     * Handles the loader in the user profile
     */
    fun showLoader(isUserLoading: Boolean) {
        // Loading also hides both badges. Ending loading does not restore them; setData re-applies
        // them right after calling showLoader(false).
        if (isUserLoading) {
            binding.lottieProfile.show()
            binding.profileGp.hide()
            binding.imageViewSuperPlus.hide()
            binding.imageViewRewardPlus.hide()
        } else {
            binding.lottieProfile.hide()
            binding.profileGp.show()
        }
    }

    /**
     * The default Model() has no names set, so it never turns off the loader by itself.
     */
    companion object {
        /**
         * This function enables you to show the compose user profile view with setting data properties.
         * @param modifier Recommended modifier to style layout of compose component
         * @param model Set data properties like firstName, lastName..etc
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model = Model()) {
            // The factory runs once per composition instance; the update block applies later
            // changes to model to the view.
            AndroidView(
                factory = {
                    UserProfileView(context = it).apply { setData(model) }
                },
                update = { it.setData(model) },
                modifier = modifier,
            )
        }
    }
}
