/*
 * Renders a PermissionPage inside a ConstraintLayout, and hosts that layout in a nested
 * DialogFragment. On construction it reads XML attributes into a PermissionPage with one
 * permission item and hands it to setData. setData pushes each field into the inflated binding:
 * logo avatar, texts, the security icon from a URL or a drawable, icon width, permission list and
 * the allow button's loading state. The nested Dialog stores a model and a click callback in show
 * and applies them in onCreateView, so show must run before the view is created for the model to
 * appear. Button clicks report true for the positive button and false for the negative one.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.PermissionData
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.databinding.PhoenixDialogPermissionPageViewBinding
import com.lannotix.phoenix.databinding.PhoenixViewPermissionPageBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setClickableString
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.visible

class PermissionPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached with this view as parent before the init block runs, so every child
     * view exists when init reads attributes and calls setData.
     */
    val binding: PhoenixViewPermissionPageBinding =
        PhoenixViewPermissionPageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in setData; reading it before then throws. If init fails before calling
     * setData, it stays unassigned.
     */
    lateinit var permissionPage: PermissionPage

    init {
        tag = "PermissionPageView"
        // Declared outside the try so the finally block can recycle it even when obtaining or
        // reading the attributes throws.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_PermissionPageView,
                0,
                0
            )

            with(binding) {

                rvPermission.setListLayout(10f)
                rvPermission.setHasFixedSize(true)

                val logoIcon = IconData(
                    typedArray.getDrawable(R.styleable.phoenix_PermissionPageView_logoDrawable),
                    typedArray.getString(R.styleable.phoenix_PermissionPageView_logoUrl)
                )
                val headerText =
                    typedArray.getString(R.styleable.phoenix_PermissionPageView_permissionText)
                val positiveText = typedArray
                    .getString(R.styleable.phoenix_PermissionPageView_positiveButtonText)
                val negativeText = typedArray
                    .getString(R.styleable.phoenix_PermissionPageView_negativeButtonText)

                // The XML security icon has only a drawable; setData's URL check rejects the empty
                // URL, so the drawable branch is taken.
                val securityIcon = IconData(
                    typedArray.getDrawable(R.styleable.phoenix_PermissionPageView_securityDrawable),
                    ""
                )
                val securityText =
                    typedArray.getString(R.styleable.phoenix_PermissionPageView_securityText)
                // Defaults to 0f when the attribute is absent, and that value is non-null, so
                // setData still passes it to setPercentWidth.
                val securityIconSizePercentage =
                    typedArray.getFloat(R.styleable.phoenix_PermissionPageView_securityAvatarSizePercent, 0f)

                // A second styled-attribute array over the same attrs supplies the title and
                // drawable of the single permission item.
                val permissionTypedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.phoenix_PermissionView,
                    0,
                    0
                )
                val permissionItem = PermissionDataList(
                    listOf(
                        PermissionData(
                            permissionTypedArray.getString(R.styleable.phoenix_PermissionView_title),
                            IconData(
                                permissionTypedArray.getDrawable(R.styleable.phoenix_PermissionView_drawable),
                                ""
                            )
                        )
                    )
                )
                permissionTypedArray.recycle()

                // Arguments follow the constructor's parameter order; isLoading and
                // securityClickableStrings keep their defaults of false and null.
                val permissionModel = PermissionPage(
                    logoIcon,
                    headerText,
                    securityText,
                    securityIcon,
                    securityIconSizePercentage,
                    positiveText,
                    negativeText,
                    permissionItem
                )
                setData(permissionModel)

                PhoenixViewHelper.initView(this@PermissionPageView)
            }
        } catch (e: Exception) {
            // Any failure while reading attributes or binding data goes to the optional global
            // listener instead of breaking inflation.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling here releases the main array on both the success and the failure paths.
            typedArray?.recycle()
            refreshView()
        }
    }

    /**
     * Replaces the stored model and rewrites the bound views from it. It can be called again to
     * change the page; the Dialog does this after the XML defaults are applied. Null texts clear
     * their views.
     */
    fun setData(permissionModel: PermissionPage) {
        permissionPage = permissionModel

        val logoIcon = permissionModel.logo
        with(binding) {
            // When the logo has no size, the current view size is used instead, which is 0 before
            // the first layout pass.
            icLogo.setAvatar(
                height = logoIcon?.height ?: icLogo.height,
                width = logoIcon?.width ?: icLogo.width,
                avatarImageUrl = logoIcon?.urlIcon,
                avatarDrawable = logoIcon?.drawableIcon,
                imageShape = AvatarView.ImageShape.RECTANGLE,
                scaleType = ImageView.ScaleType.CENTER_CROP,
            )
        }

        setPermissionText(permissionModel.permissionText?.toString())
        val icon = permissionModel.securityIcon
        // A non-empty valid URL takes priority over a drawable. For example, an urlIcon of ""
        // fails isValidUrl, so the drawable is used. With neither present, the previous image
        // stays.
        if (URLUtil.isValidUrl(icon?.urlIcon) && !icon?.urlIcon.isNullOrEmpty()) {
            binding.ivSecurityIcon.loadImage(
                uri = icon?.urlIcon.orEmpty(),
                placeHolder = R.drawable.phoenix_ic_logo,
                false
            )
        } else if (icon?.drawableIcon != null) {
            binding.ivSecurityIcon.setImageDrawable(icon.drawableIcon)
        }

        setSecurityText(permissionModel.securityText?.toString())
        setPositiveButtonText(permissionModel.positiveButtonText?.toString())
        setNegativeButtonText(permissionModel.negativeButtonText?.toString())

        // A null percentage leaves the icon width unchanged, while the XML path always passes a
        // number.
        setSecurityIconPercentage(permissionModel.securityIconSizePercentage)
        setAdapter(permissionModel.permissionList.data.toList())

        // While loading, the progress indicator shows and only the allow button is disabled; the
        // deny button stays clickable.
        binding.buttonSideBySide.allowProgress.visible(permissionModel.isLoading)
        binding.buttonSideBySide.btnAllow.isEnabled = !permissionModel.isLoading

        // Runs after setSecurityText so the clickable parts are applied to the newly set security
        // text.
        permissionModel.securityClickableStrings?.forEach {
            securityTextView.setClickableString(it)
        }
    }

    /**
     * Lets callers swap the permission items on their own; it does not update permissionPage.
     */
    fun setAdapter(list: List<PermissionData>) {
        binding.rvPermission.setList(list)
    }

    /**
     * Sets the width of the security icon as a percentage.
     */
    private fun setSecurityIconPercentage(iconPercentage: Float?) {
        // A null percentage does nothing.
        iconPercentage?.let {
            binding.ivSecurityIcon.setPercentWidth(it)
        }
    }

    private fun setPermissionText(title: String?) {
        binding.tvPermission.text = title
    }

    private fun setSecurityText(title: String?) {
        binding.tvSecurity.text = title
    }

    private fun setPositiveButtonText(text: String?) {
        binding.buttonSideBySide.btnAllow.text = text
    }

    private fun setNegativeButtonText(text: String?) {
        binding.buttonSideBySide.btnDeny.text = text
    }

    /**
     * Exposed so hosts such as Dialog can attach click listeners; the button text comes from
     * setData.
     */
    val positiveButton: ButtonView
        get() = binding.buttonSideBySide.btnAllow

    val negativeButton: ButtonView
        get() = binding.buttonSideBySide.btnDeny

    val securityTextView: AppCompatTextView
        get() = binding.tvSecurity

    /**
     * Shows the permission page as a dialog. Use this class's show overload so the model and
     * callback are stored before the view is created.
     */
    class Dialog: DialogFragment() {

        /**
         * Null until onCreateView runs, and reassigned on each view creation.
         */
        var binding: PhoenixDialogPermissionPageViewBinding? = null
            private set
        /**
         * Set by show and read once in onCreateView; when it is null, the page keeps the content
         * built from its XML attributes.
         */
        private var permissionPage: PermissionPage? = null

        override fun getTheme(): Int = R.style.phoenix_MascotDialogTheme

        /**
         * Adds the window animation style to the dialog that is built with the theme from
         * getTheme.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
          val dialog = super.onCreateDialog(savedInstanceState)
            dialog.window?.attributes?.windowAnimations = R.style.phoenix_MascotDialogAnimation_Window
            return dialog
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Inflated without the container. The inner PermissionPageView first applies its XML
            // defaults, and setData below then overrides them.
            val binding = PhoenixDialogPermissionPageViewBinding.inflate(layoutInflater)
            this.binding = binding

            permissionPage?.apply {
               binding.permissionPage.setData(this)
            }
            // The lambda reads onButtonClicked at click time, so a later assignment still takes
            // effect. Inside it, this is the Dialog, and true marks the positive button.
            binding.permissionPage.positiveButton.setOnClickListener { onButtonClicked?.invoke(this, true) }
            binding.permissionPage.negativeButton.setOnClickListener { onButtonClicked?.invoke(this, false) }

            return binding.root
        }

        /**
         * Receives the dialog and whether the positive button was pressed; nothing here dismisses
         * the dialog on click, so the callback must do it if needed.
         */
        var onButtonClicked: ((Dialog, Boolean) -> Unit)? = null

        /**
         * Stores the model and callback, where a null callback clears any earlier one. It then
         * dismisses any fragment already registered under the shared tag, shows this one and
         * returns it for chaining.
         */
        fun show(
            manager: FragmentManager,
            model: PermissionPage,
            onButtonClicked: ((Dialog, Boolean) -> Unit)? = null
        ): Dialog {
            permissionPage = model
            this.onButtonClicked = onButtonClicked

            val prevDialog = manager.findFragmentByTag(PERMISSIONS_DIALOG_TAG) as? DialogFragment
            prevDialog?.dismiss()

            super.show(manager, PERMISSIONS_DIALOG_TAG)
            return this
        }

        companion object {
            /**
             * Shared by every instance, so showing one dialog dismisses any other found under this
             * tag.
             */
            private const val PERMISSIONS_DIALOG_TAG = "PhoenixPermissionsDialog"
        }
    }
}
