/*
 * Shows an error screen with an image, a title, a description and up to two Compose buttons,
 * chosen by one of four error types. Setup reads the XML attributes into a Model and passes it to
 * setData. setData fills the bound image and text views and rebuilds the Compose buttons. The
 * buttons read three Compose state holders, so updateErrorType and updateSkipButtonVisibility
 * redraw them by writing those states. Button clicks go out through listener, and which callback
 * fires depends on the current error type.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.databinding.PhoenixViewFacesErrorPageBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.set
import com.lannotix.phoenix.extensions.setTextOrDefault

/**
 * A view that displays different types of error screens with customizable text and buttons.
 *
 * Features:
 * - Supports multiple error types (Generic, Selfie, Face Match, Document Scan)
 * - Customizable title, description, and button texts
 * - Optional skip button
 * - XML attribute support for styling
 *
 * XML Usage:
 * ```xml
 * <com.lannotix.phoenix.pages.FacesErrorPageView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:genericErrorTitle="Face Error"
 *     app:genericErrorDesc="Please try again"
 *     app:showSkipBtn="true"
 *     app:skipBtnText="Skip for Later" />
 * ```
 *
 * @property listener Callback for button click events
 */
class FacesErrorPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region Properties
    /** Listener for error page actions */
    var listener: OnButtonClickListener? = null

    /**
     * Inflating with attachToRoot true adds the layout as a child of this ConstraintLayout, and
     * the binding is ready before init runs because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    val binding =
        PhoenixViewFacesErrorPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last Model given to setData so updateErrorType can replay it, and stays null if
     * setup threw before setData ran.
     */
    private var currentData: Model? = null
    /**
     * These states must be declared above init, because init calls setData, which writes them.
     * Buttons reads them during composition, so writing them recomposes the buttons.
     */
    private val showSkipBtnState = mutableStateOf(true)
    /**
     * Starts as the continue-to-checkin string, and setupComposeView overwrites it through the set
     * extension on every setData.
     */
    private val skipBtnTextState =
        mutableStateOf<String>(resources.getString(R.string.phoenix_continue_to_checkin))
    private val errorTypeState = mutableStateOf(ErrorType.GENERIC)

    // endregion

    init {
        // Every instance carries the same fixed tag.
        tag = "FacesErrorPageView"
        var typedArray: TypedArray? = null

        // Any exception during parsing or setup is passed to Phoenix.exceptionListener when one is
        // set. The finally block still recycles the TypedArray and refreshes the view.
        try {
            // Parse XML attributes
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_FacesErrorPageView,
                0,
                0
            )

            // Get values from XML attributes
            val genericErrorTitle =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_genericErrorTitle)
            val genericErrorDesc =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_genericErrorDesc)
            val selfieErrorTitle =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_selfieErrorTitle)
            val selfieErrorDesc =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_selfieErrorDesc)
            val selfieErrorRetryText =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_selfieErrorRetryText)
            val faceMatchErrorTitle =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_faceMatchErrorTitle)
            val faceMatchErrorDesc =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_faceMatchErrorDesc)
            val faceMatchRetryText =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_faceMatchRetryText)
            val solleBexErrorTitle =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_solleBexErrorTitle)
            val solleBexErrorDesc =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_solleBexErrorDesc)
            val solleBexRetryText =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_solleBexRetryText)
            val skipBtnText =
                typedArray.getString(R.styleable.phoenix_FacesErrorPageView_skipBtnText)
            // When the attribute is missing the XML default is false, while a Model built in code
            // defaults showSkipBtn to true.
            val showSkipBtn =
                typedArray.getBoolean(R.styleable.phoenix_FacesErrorPageView_showSkipBtn, false)
            // The XML value is used as an index into ErrorType's declaration order, and -1 means
            // the attribute is absent.
            val errorTypeIndex =
                typedArray.getInt(R.styleable.phoenix_FacesErrorPageView_errorType, -1)
            val errorType = if (errorTypeIndex >= 0) {
                // For example, 2 gives FACE_MATCH. An index past the last constant throws inside
                // the try and ends up in the catch.
                ErrorType.values()[errorTypeIndex]
            } else {
                ErrorType.GENERIC
            }
            // Each drawable falls back to a built-in resource when its attribute is absent, and
            // the face match and document scan defaults are the same drawable.
            val genericErrorDrawableRes =
                typedArray.getResourceId(
                    R.styleable.phoenix_FacesErrorPageView_genericErrorDrawableRes,
                    R.drawable.phoenix_ic_enrol_error
                )
            val selfieErrorDrawableRes =
                typedArray.getResourceId(
                    R.styleable.phoenix_FacesErrorPageView_selfieErrorDrawableRes,
                    R.drawable.phoenix_ic_selfie_error
                )
            val solleBexErrorDrawableRes =
                typedArray.getResourceId(
                    R.styleable.phoenix_FacesErrorPageView_solleBexErrorDrawableRes,
                    R.drawable.phoenix_ic_travel_doc_error
                )
            val faceMatchErrorDrawableRes =
                typedArray.getResourceId(
                    R.styleable.phoenix_FacesErrorPageView_faceMatchErrorDrawableRes,
                    R.drawable.phoenix_ic_travel_doc_error
                )

            // Set data
            setData(
                Model(
                    genericErrorTitle,
                    genericErrorDesc,
                    selfieErrorTitle,
                    selfieErrorDesc,
                    selfieErrorRetryText,
                    faceMatchErrorTitle,
                    faceMatchErrorDesc,
                    faceMatchRetryText,
                    solleBexErrorTitle,
                    solleBexErrorDesc,
                    solleBexRetryText,
                    skipBtnText,
                    showSkipBtn,
                    errorType,
                    genericErrorDrawableRes,
                    selfieErrorDrawableRes,
                    faceMatchErrorDrawableRes,
                    solleBexErrorDrawableRes
                )
            )
            // Runs only after setData succeeded, since a throw above jumps straight to the catch.
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            typedArray?.recycle()
            // Runs whether or not setup succeeded.
            refreshView(this)
        }
    }

    /**
     * Callbacks for the buttons of the error page.
     */
    interface OnButtonClickListener {
        /** Called when retry is clicked for Selfie or Face Match errors */
        fun onSelfieRetry()

        /** Called when retry is clicked for Travel Doc errors */
        fun onSolleBexRetry()

        /** Called when skip button is clicked */
        fun onSkip()
    }

    /**
     * The states must be written before setContent so the first composition reads the new values.
     * Calling this again replaces the previous Compose content.
     */
    private fun setupComposeView(data: Model) {
        showSkipBtnState.value = data.showSkipBtn
        skipBtnTextState.set(data.skipBtnText)
        errorTypeState.value = data.errorType
        // The lambda captures this Model, so retry texts come from the Model of the most recent
        // setData, while the error type and skip button come from the live states.
        binding.composeView.setContent {
            Buttons(data)
        }
    }

    // Retry and skip buttons below the error content
    @Composable
    fun Buttons(data: Model) {
        // IntrinsicSize.Max makes the column as wide as its widest child, and fillMaxWidth on each
        // button then gives both buttons that same width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Show retry button except for GENERIC error type
            if (errorTypeState.value.isShowRetryButton()) {
                // Each type's own retry text wins, and a null falls back to defaultRetryTextRes.
                // For example, SELFIE with selfieErrorRetryText null shows the phoenix_try_again
                // string.
                val retryText = when (errorTypeState.value) {
                    ErrorType.SELFIE -> {
                        data.selfieErrorRetryText ?: resources.getString(data.defaultRetryTextRes)
                    }

                    ErrorType.FACE_MATCH -> {
                        data.faceMatchRetryText ?: resources.getString(data.defaultRetryTextRes)
                    }

                    ErrorType.DOCUMENT_SCAN -> {
                        data.solleBexRetryText ?: resources.getString(data.defaultRetryTextRes)
                    }

                    else -> {
                        // Only GENERIC could reach this branch, and the isShowRetryButton check
                        // above already filters it out.
                        resources.getString(data.defaultRetryTextRes)
                    }
                }
                // The state is read at click time, not at composition, so a type change made after
                // drawing routes the click to the new type's callback. SELFIE and FACE_MATCH share
                // onSelfieRetry.
                val retryAction: () -> Unit = {
                    when (errorTypeState.value) {
                        ErrorType.FACE_MATCH, ErrorType.SELFIE -> listener?.onSelfieRetry()
                        ErrorType.DOCUMENT_SCAN -> listener?.onSolleBexRetry()
                        else -> Unit
                    }
                }
                ButtonView(
                    model = ButtonView.ButtonModel(
                        text = retryText,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonView.Styles.PRIMARY,
                        onClick = retryAction
                    )
                )
            }
            // The skip button is independent of the retry button, so GENERIC with showSkipBtn
            // false shows no buttons at all.
            if (showSkipBtnState.value) {
                ButtonView(
                    model = ButtonView.ButtonModel(
                        text = skipBtnTextState.value,
                        modifier = Modifier.fillMaxWidth(),
                        style = if (errorTypeState.value.isShowRetryButton()) {
                            // When a retry button sits above it, skip is the secondary action. For
                            // GENERIC it is the only action and takes the primary style.
                            ButtonView.Styles.SECONDARY
                        } else {
                            ButtonView.Styles.PRIMARY
                        },
                        onClick = { listener?.onSkip() }
                    )
                )
            }
        }
    }

    /**
     * Updates the view with new error data.
     *
     * @param model Model containing all error states and configuration
     */
    fun setData(model: Model) {
        // Stored before anything else so a later updateErrorType replays this same instance.
        this.currentData = model
        // This also resets the skip visibility and text to this Model's values, which undoes any
        // earlier updateSkipButtonVisibility call.
        setupComposeView(model)
        // Only the fields of the selected type are used. Every type passes the same shared enrol
        // error title and description strings as the fallback argument of setTextOrDefault, and
        // all four types draw a rectangular image.
        when (model.errorType) {
            ErrorType.GENERIC -> {
                binding.errorImage.setAvatarImage(
                    avatarId = model.genericErrorDrawableRes,
                    imageShape = AvatarView.ImageShape.RECTANGLE
                )
                binding.title.setTextOrDefault(
                    model.genericErrorTitle,
                    resources.getString(R.string.phoenix_enrol_error_title)
                )
                binding.description.setTextOrDefault(
                    model.genericErrorDesc,
                    resources.getString(R.string.phoenix_enrol_error_desc)
                )
            }

            ErrorType.SELFIE -> {
                binding.errorImage.setAvatarImage(
                    avatarId = model.selfieErrorDrawableRes,
                    imageShape = AvatarView.ImageShape.RECTANGLE
                )
                binding.title.setTextOrDefault(
                    model.selfieErrorTitle,
                    resources.getString(R.string.phoenix_enrol_error_title)
                )
                binding.description.setTextOrDefault(
                    model.selfieErrorDesc,
                    resources.getString(R.string.phoenix_enrol_error_desc)
                )
            }

            ErrorType.FACE_MATCH -> {
                binding.errorImage.setAvatarImage(
                    avatarId = model.faceMatchErrorDrawableRes,
                    imageShape = AvatarView.ImageShape.RECTANGLE
                )
                binding.title.setTextOrDefault(
                    model.faceMatchErrorTitle,
                    resources.getString(R.string.phoenix_enrol_error_title)
                )
                binding.description.setTextOrDefault(
                    model.faceMatchErrorDesc,
                    resources.getString(R.string.phoenix_enrol_error_desc)
                )
            }

            // The document scan type reads the solleBex fields.
            ErrorType.DOCUMENT_SCAN -> {
                binding.errorImage.setAvatarImage(
                    avatarId = model.solleBexErrorDrawableRes,
                    imageShape = AvatarView.ImageShape.RECTANGLE
                )
                binding.title.setTextOrDefault(
                    model.solleBexErrorTitle,
                    resources.getString(R.string.phoenix_enrol_error_title)
                )

                binding.description.setTextOrDefault(
                    model.solleBexErrorDesc,
                    resources.getString(R.string.phoenix_enrol_error_desc)
                )
            }
        }
    }

    /**
     * Updates the error type dynamically.
     *
     * Use this to change the error type without recreating the view.
     * Updates both the button visibility and the displayed content.
     *
     * @param errorType The new error type to display
     */
    fun updateErrorType(errorType: ErrorType) {
        // Written before the null check so the buttons' state reflects the new type even when no
        // Model is stored. In that case setContent has never run, so nothing is drawn.
        this.errorTypeState.value = errorType
        currentData?.let {
            // errorType is a var, so this changes the stored Model in place, and any caller
            // holding the same instance sees the new type. Without this, setData would set the
            // state back to the old type.
            it.errorType = errorType
            setData(it)
        }
    }

    /**
     * Shows or hides the skip button and updates its text.
     */
    fun updateSkipButtonVisibility(showSkipBtn: Boolean, updatedBtnText: String?) {
        // Only the Compose states change and currentData is left as it was. The next setData or
        // updateErrorType therefore brings back the Model's showSkipBtn and skipBtnText.
        showSkipBtnState.value = showSkipBtn
        skipBtnTextState.set(updatedBtnText)
    }

    /**
     * Model class holding all error state configuration.
     *
     * Contains:
     * - Error titles and descriptions for all error types
     * - Retry button texts for selfie, face match and travel doc errors
     * - Skip button configuration
     * - Current error type
     *
     * All parameters are optional.
     */
    data class Model(
        val genericErrorTitle: String? = null,
        val genericErrorDesc: String? = null,
        val selfieErrorTitle: String? = null,
        val selfieErrorDesc: String? = null,
        val selfieErrorRetryText: String? = null,
        val faceMatchErrorTitle: String? = null,
        val faceMatchErrorDesc: String? = null,
        val faceMatchRetryText: String? = null,
        val solleBexErrorTitle: String? = null,
        val solleBexErrorDesc: String? = null,
        val solleBexRetryText: String? = null,
        val skipBtnText: String? = null,
        val showSkipBtn: Boolean = true,
        var errorType: ErrorType = ErrorType.GENERIC,
        val genericErrorDrawableRes: Int = R.drawable.phoenix_ic_enrol_error,
        val selfieErrorDrawableRes: Int = R.drawable.phoenix_ic_selfie_error,
        val faceMatchErrorDrawableRes: Int = R.drawable.phoenix_ic_travel_doc_error,
        val solleBexErrorDrawableRes: Int = R.drawable.phoenix_ic_travel_doc_error,
        val defaultRetryTextRes: Int = R.string.phoenix_try_again
    )

    /**
     * Defines the type of error to display.
     */
    @Keep
    enum class ErrorType {
        /**
         * The XML errorType attribute selects a constant by its position, so reordering or
         * inserting constants changes what existing layouts display.
         */
        GENERIC,
        SELFIE,
        FACE_MATCH,
        DOCUMENT_SCAN;

        /**
         * Returns true if any retry button should be shown for this error type.
         * GENERIC errors don't show retry buttons.
         * SELFIE, FACE_MATCH and DOCUMENT_SCAN errors show appropriate retry buttons.
         */
        fun isShowRetryButton(): Boolean {
            // GENERIC is the only type without a retry button. Buttons also uses this check to
            // choose the skip button's style.
            return this != GENERIC
        }

        companion object
    }
}
