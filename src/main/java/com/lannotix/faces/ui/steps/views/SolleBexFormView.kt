/*
 * Shows a travel-document form (document number, names, issuing country, dates, gender and an
 * optional email) next to a photo/passport view, and mirrors the user's edits into a shared
 * MutableLiveData<SolleBexForm>. A caller binds that LiveData through setFormStatus and fills the
 * fields with setInitialState, which also decides which fields stay editable and attaches the
 * watchers and listeners. Each watcher copies the current form value with one property changed and
 * posts it back, so edits are recorded only while a LiveData is bound. A country picked on another
 * screen comes back through registerForActivityResult, and focus listeners remember the focused
 * field so clearCurrentFocusedView can drop its focus.
 */
package com.lannotix.faces.ui.steps.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidEmail
import com.lannotix.faces.ContactForm
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.LayoutSolleBexFormBinding
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.visible
import timber.log.Timber

class SolleBexFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


    /**
     * Notifies about user input events in the form.
     */
    interface InputListener {
        /**
         * This method is called whenever user focuses into the email field
         */
        fun onEmailInputFocused()
    }

    /**
     * Shared form state that all watchers read and write; it stays null until setFormStatus is
     * given a non-null LiveData, and until then every watcher and the country result do nothing.
     */
    var solleBexFormStatusLiveData: MutableLiveData<SolleBexForm>? = null
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout and are reachable through binding from the first line of init.
     */
    val binding = LayoutSolleBexFormBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    val countrySearchRequestCode = 1001

    /**
     * Set by the focus listeners on the document number, first, last and full name fields and on
     * the email field; the date and country fields do not set it.
     */
    private var currentFocusedView: View? = null
    var inputListener: InputListener? = null

    var onEditLimitReached: (() -> Unit)? = null


    /**
     * Clears the current focus.
     */
    fun clearCurrentFocusedView() {
        // Clears focus on the remembered field and forgets it, so a second call does nothing until
        // another tracked field gains focus.
        currentFocusedView?.clearFocus()
        currentFocusedView = null
    }

    init {
        // Attributes are read from the PhotoPassportView styleable and default to match state 0
        // with neither "only" flag set when an attribute is absent.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.PhotoPassportView,
            defStyleAttr,
            0
        )
        var matchState = 0
        var showOnlyPhoto = false
        var showOnlyPassport = false
        try {
            val matchStateValue = typedArray.getInteger(
                R.styleable.PhotoPassportView_matchState,
                0
            )
            matchState = matchStateValue
            showOnlyPhoto = typedArray.getBoolean(R.styleable.PhotoPassportView_onlyPhoto, false)
            showOnlyPassport =
                typedArray.getBoolean(R.styleable.PhotoPassportView_onlyPassport, false)
        } catch (e: Throwable) {
            // Unreadable attributes keep the values read so far
        } finally {
            // The TypedArray is recycled in finally so it is released even when reading an
            // attribute throws.
            typedArray.recycle()
        }
        // Passport-only wins over photo-only, and the match state is applied only when neither
        // flag is set; for example onlyPhoto and onlyPassport both true shows the passport alone.
        binding.photoPassportView.run {
            if (showOnlyPassport) showOnlyPassPort()
            else if (showOnlyPhoto) this.showOnlyPhoto()
            else handleMatchingState(matchState)
        }
        // Default chip text; setInitialState replaces it with the passport or national ID label
        // from resources.
        binding.photoPassportView.setSolleBexChipText("Passport")
        invalidate()
        requestLayout()
    }

    companion object {
        /**
         * Binds [solleBexFormLiveData] to [solleBexFormView], ignoring null.
         */
        @JvmStatic
        fun setFormStatus(
            solleBexFormView: SolleBexFormView,
            solleBexFormLiveData: MutableLiveData<SolleBexForm>?
        ) {
            // A null LiveData leaves any earlier binding in place; otherwise the same instance
            // goes both to this view's watchers and to the layout binding.
            solleBexFormLiveData?.let {
                solleBexFormView.solleBexFormStatusLiveData = it
                solleBexFormView.binding.setFormStatus(solleBexFormLiveData)
            }
        }
    }

    /**
     * This will hide the Photo Passport View.
     */
    fun hidePhotoPassportView() {
        binding.photoPassportView.hide()
    }


    /**
     * This will be used for to instantiate the views with the
     * initial values [solleBexForm].
     */
    fun setInitialState(
        solleBexForm: SolleBexForm,
        showContactForm: Boolean = false,
        emailSuggestions: List<String>? = null
    ) {
        Timber.d("setInitialState:: solleBexForm= $solleBexForm, showContactForm= $showContactForm, emailSuggestions= $emailSuggestions")

        // The description includes the short display name only when isSet reports it as set,
        // otherwise the generic text is used.
        val userName = solleBexForm.getShortDisplayName()
        binding.contactDescView.text =
            if (userName.isSet()) resources.getString(R.string.faces_contact_details_desc_with_name, userName)
            else resources.getString(R.string.faces_contact_details_desc)

        // Text is set before the watchers are attached further down, so filling the form does not
        // post updates back into the LiveData.
        binding.passportNumberField.setText(solleBexForm.number.orEmpty())
        binding.firstNameField.setText(solleBexForm.firstName.orEmpty())
        binding.lastNameField.setText(solleBexForm.lastName.orEmpty())
        binding.fullNameField.setText(solleBexForm.firstName.orEmpty())
        binding.issuingCountryField.setText(solleBexForm.issuingCountry.orEmpty())
        binding.expiryDateField.date = solleBexForm.expDate
        binding.dateOfBirthField.date = solleBexForm.dateOfBirth
        // A field stays editable when it has no value yet or allowEdit is true; for example number
        // "X123" with allowEdit false leaves the field disabled, while a null number keeps it
        // enabled.
        binding.passportNumberField.isEnabled =
            solleBexForm.number == null || solleBexForm.allowEdit
        // The issuing country is editable only while no country code is known, regardless of
        // allowEdit.
        binding.issuingCountryField.isEnabled = solleBexForm.issuingCountryCode == null
        binding.expiryDateField.isEnabled = solleBexForm.expDate == null || solleBexForm.allowEdit
        binding.firstNameField.isEnabled = solleBexForm.firstName == null || solleBexForm.allowEdit
        binding.fullNameField.isEnabled = solleBexForm.firstName == null || solleBexForm.allowEdit
        binding.lastNameField.isEnabled = solleBexForm.lastName == null || solleBexForm.allowEdit
        binding.dateOfBirthField.isEnabled =
            solleBexForm.dateOfBirth == null || solleBexForm.allowEdit
        binding.maleRadioButton.isEnabled =
            solleBexForm.gender == null || solleBexForm.allowEdit
        binding.femaleRadioButton.isEnabled =
            solleBexForm.gender == null || solleBexForm.allowEdit
        binding.femaleRadioButton.isChecked = solleBexForm.gender == "M"
        binding.maleRadioButton.isChecked = solleBexForm.gender == "F"
        // The contact group is shown or hidden with the flag, and the email field is only set up
        // when it is shown.
        binding.contactGroup.visible(showContactForm)
        if (showContactForm) {
            val email = solleBexForm.contactForm?.email.orEmpty()
            binding.emailField.run {
                setText(email)
                // Checked after setText, so a blank stored email keeps the field editable even
                // when allowEdit is false.
                isEnabled = (text.isBlank() || solleBexForm.allowEdit)
                if (isEnabled) {
                    // The email watcher, suggestions and focus handling are only attached to an
                    // enabled field, so a locked email never posts changes or reports focus.
                    addTextChangedListener(emailTextWatcher)
                    emailSuggestions?.let { updateSuggestions(it.toTypedArray()) }
                    onFocusChangeListener = emailFocusListener
                    setOnClickListener { requestFocus() }
                }
            }
        }
        // These watchers and the gender listener are added on each call of setInitialState.
        binding.passportNumberField.addTextChangedListener(passportNumberTextWatcher)
        binding.firstNameField.addTextChangedListener(firstNameTextWatcher)
        binding.fullNameField.addTextChangedListener(fullNameTextWatcher)
        binding.lastNameField.addTextChangedListener(lastNameTextWatcher)
        binding.expiryDateField.addTextChangedListener(expDateTextWatcher)
        binding.dateOfBirthField.addTextChangedListener(dobTextWatcher)
        binding.genderRadioGroup.setOnCheckedChangeListener(genderCheckedListener)

        // Each focus listener records the field only when it gains focus; losing focus leaves
        // currentFocusedView unchanged.
        binding.passportNumberField.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    currentFocusedView = view
                    Timber.d("onFocusChange:: docNo")
                }
            }

        binding.firstNameField.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    currentFocusedView = view
                    Timber.d("onFocusChange:: firstName")
                }
            }

        binding.lastNameField.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    currentFocusedView = view
                    Timber.d("onFocusChange:: lastName")
                }
            }

        binding.fullNameField.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    currentFocusedView = view
                    Timber.d("onFocusChange:: firstName")
                }
            }

        // The date and country pickers allow editing unless the bound form says allowEdit is
        // false; with no LiveData or a null value, editing is allowed.
        binding.expiryDateField.shouldAllowEdit = {
            Timber.d("shouldAllowEdit:: expiryDate")
            solleBexFormStatusLiveData?.value?.allowEdit != false
        }
        binding.dateOfBirthField.shouldAllowEdit = {
            Timber.d("shouldAllowEdit:: dateOfBirth")
            solleBexFormStatusLiveData?.value?.allowEdit != false
        }
        binding.issuingCountryField.shouldAllowEdit = {
            Timber.d("shouldAllowEdit:: issuingCountry")
            solleBexFormStatusLiveData?.value?.allowEdit != false
        }

        // Only docTypeView "P" is treated as a passport; any other value, including null, hides
        // the expiry date and uses the national ID label.
        if(solleBexForm.docTypeView == "P") {
            val label = context.getString(R.string.faces_passport)
            setTravelDocumentChipTextLabel(label)
        } else {
            binding.expiryDateField.hide()
            val label = context.getString(R.string.faces_doc_national_id)
            setTravelDocumentChipTextLabel(label)
        }
    }

    /**
     * Besides remembering the field, gaining focus on the email field notifies inputListener, if
     * one is set.
     */
    private val emailFocusListener = OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            currentFocusedView = view
            inputListener?.onEmailInputFocused()
        }
    }


    /**
     * The click listener goes onto the inner edit text of the issuing country field, which is how
     * a caller can open the country list.
     */
    fun setOnIssuingCountryClickedListener(l: OnClickListener) {
        binding.issuingCountryField.setOnClickListenerOnEditText(l)
    }

    private val genderCheckedListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        // Same button-to-gender mapping as in setInitialState
        val gender = when (checkedId) {
            binding.femaleRadioButton.id -> "M"
            binding.maleRadioButton.id -> "F"
            else -> return@OnCheckedChangeListener
        }
        // The new gender is posted as a copy of the current value; if the LiveData holds no value,
        // null is posted.
        solleBexFormStatusLiveData?.postValue(
            solleBexFormStatusLiveData
                ?.value
                ?.copy(
                    gender = gender
                )
        )
    }

    fun setPassportImage(bitmap: Bitmap?) {
        // A null bitmap is ignored and leaves the current image in place.
        bitmap?.let { binding.photoPassportView.setPassportImage(it) }
    }

    /**
     * Updates the issuing country in the form with the
     * country returned by the country list.
     */
    fun registerForActivityResult(resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result with an intent is handled; any other result code leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val countryModel = intent.getParcelableExtra<CountryListingModel>(
                    "key_country_listing"
                ) ?: return
                // The update is skipped entirely unless the model, its name and its three-letter
                // code are all present, so name and code are always stored together.
                val countryName = countryModel.countryName ?: return
                val countryCode = countryModel.countryCode3C ?: return
                solleBexFormStatusLiveData?.postValue(
                    solleBexFormStatusLiveData?.value?.copy(
                        issuingCountry = countryName,
                        issuingCountryCode = countryCode
                    )
                )
            }
        }
    }

    private fun updateEmailInputError(emailString: String?) {
        val emailView = binding.emailField
        // A valid email clears the message and turns the error display off; an invalid one,
        // including null or empty, shows the mandatory email message.
        if (emailString.isValidEmail()) {
            emailView.setError("")
            emailView.enableError(false)
        } else {
            emailView.setError(emailView.resources.getString(R.string.faces_mandatory_email_error))
        }
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            val emailString: String? = editable?.toString()
            updateEmailInputError(emailString)
            // An existing contact form keeps its other properties and only gets the new email;
            // when there is none, a new ContactForm holding just the email is created.
            val contactForm = solleBexFormStatusLiveData?.value?.contactForm
            // The error state is updated before posting, so it follows the text even when no
            // LiveData is bound.
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData
                    ?.value
                    ?.copy(
                        contactForm = contactForm?.copy(
                            email = emailString
                        ) ?: ContactForm(
                            email = emailString
                        )
                    )
            )
        }
    }

    private val passportNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(c: Editable?) {
            val docNo = c?.toString()
            // The edited text is stored as the document number, an empty field giving an empty
            // string rather than null.
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(
                    number = docNo
                )
            )
        }
    }

    private val firstNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(c: Editable?) {
            val firstName = c?.toString()
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(
                    firstName = firstName
                )
            )
        }
    }

    private val fullNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // The full name field writes into firstName, the same property the first name watcher
        // writes.
        override fun afterTextChanged(c: Editable?) {
            val fullName = c?.toString()
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(
                    firstName = fullName
                )
            )
        }
    }

    private val lastNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(c: Editable?) {
            val lastName = c?.toString()
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(
                    lastName = lastName
                )
            )
        }
    }

    private val dobTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(e: Editable?) {
            // The date is taken from the field's parsed date, not the edited text, and converted
            // with SolleBexForm.getStringDate.
            val dob = SolleBexForm.getStringDate(binding.dateOfBirthField.date)
            // Like every watcher here, this posts a copy of the current value and posts null when
            // the LiveData holds none.
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(
                    dateOfBirthString = dob
                )
            )
        }
    }

    private val expDateTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(c: Editable?) {
            // As with the date of birth, the stored string comes from the field's date converted
            // by getStringDate, not from the raw text.
            val date = SolleBexForm.getStringDate(binding.expiryDateField.date)
            solleBexFormStatusLiveData?.postValue(
                solleBexFormStatusLiveData?.value?.copy(expDateString = date)
            )
        }
    }

    /**
     * Sets the label shown on the chip of the photo/passport view, as setInitialState does for
     * passports and national IDs.
     */
    fun setTravelDocumentChipTextLabel(text: String) = binding.photoPassportView.setSolleBexChipText(text)


}
