/*
 * Holds the state of a social profile editing screen in one MutableStateFlow of
 * EditSocialProfileData, whose editProfileForm, profile and state fields the other methods change
 * through copy-based updates. The UI reads socialProfileStateFlow and sends edits through
 * updateProfileField, addPhoto and deleteImage. updateImageSelection must come before addPhoto,
 * because it picks which image slot a file fills. fetchLocalCachedData seeds both the form and the
 * profile from the cache, fetchLatestSocialData refreshes only the profile from the network, and
 * updateProfile submits the form and stores the returned profile. Network work runs on the IO
 * dispatcher in viewModelScope, and failures are logged and turned into State.Error values.
 */
package com.lannotix.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.account.models.EditSocialProfileData
import com.lannotix.account.models.EditSocialProfileForm
import com.lannotix.account.models.ImagePath
import com.lannotix.account.models.UsernameState
import com.lannotix.account.repository.AccountRepository
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.repository.ProfileRepository
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ErrorDetails.ErrorType.GENERIC_ERROR
import com.lannotix.sso.account.models.ErrorDetails.ErrorType.NO_INTERNET
import com.lannotix.sso.account.models.ErrorDetails.ErrorType.SERVER_ERROR
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.State
import io.quateza.kmp.core.extensions.isFalse
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Koin supplies the repositories and analytics through inject, which is lazy, so each dependency
 * is resolved on first use rather than at construction.
 */
class EditSocialProfileViewModel(app: Application) :
    AndroidViewModel(app),
    KoinComponent {

    private val analyticsWrapper: AnalyticsWrapper by inject()
    internal val lifeProfileRepository: ProfileRepository by inject()
    val accountRepository: AccountRepository by inject()

    /**
     * Single source of truth for the screen. It is public and writable, so code outside the class
     * can also replace its value. Every change in this class goes through update with copy, which
     * retries on concurrent writes and keeps the fields a caller did not touch.
     */
    val mutableProfileState = MutableStateFlow(
        EditSocialProfileData(),
    )

    /**
     * Remembers which slot the next picked file goes to. It starts at Avatar, so addPhoto without
     * a prior updateImageSelection fills the avatar.
     */
    private val imageTypeState = MutableStateFlow<ImageType>(ImageType.Avatar)

    /**
     * Names the two image slots of a profile. The when expressions over it are exhaustive, so
     * adding a case forces addPhoto and deleteImage to handle it.
     */
    sealed interface ImageType {
        data object Avatar : ImageType
        data object Background : ImageType
    }

    /**
     * Stores a picked file in the form's imagePath under the slot chosen by imageTypeState,
     * leaving the other slot and the rest of the form unchanged. Nothing is uploaded here; the
     * file reaches the server only as part of the form passed to updateProfileV2.
     */
    fun addPhoto(file: File) {
        when (imageTypeState.value) {
            is ImageType.Avatar -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            imagePath = it.editProfileForm.imagePath.copy(avatar = file),
                        ),
                    )
                }
            }

            is ImageType.Background -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            imagePath = it.editProfileForm.imagePath.copy(background = file),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Chooses between a local undo and a server delete. Example: the user picked a new avatar file
     * and the profile has no avatar URL, so only the picked file is cleared and no request is
     * made. If the profile already has a URL, or nothing was picked, the request path is taken; it
     * checks connectivity first and reports NO_INTERNET instead of deleting.
     */
    fun deleteImage(type: ImageType) {
        when (type) {
            is ImageType.Avatar -> {
                val isImageUrlMissingInProfile =
                    mutableProfileState.value.profile?.avatar.isNullOrBlank()
                val hasPickedFile =
                    mutableProfileState.value.editProfileForm.imagePath.avatar != null
                if (hasPickedFile &&
                    isImageUrlMissingInProfile
                ) {
                    mutableProfileState.update {
                        it.copy(
                            editProfileForm = it.editProfileForm.copy(
                                imagePath = it.editProfileForm.imagePath.copy(avatar = null),
                            ),
                        )
                    }
                } else if (NetWorkManager.isDisconnected()) {
                    mutableProfileState.update {
                        it.copy(
                            state = State.Error(error = ErrorDetails(NO_INTERNET)),
                        )
                    }
                } else {
                    deleteAvatar()
                }
            }

            is ImageType.Background -> {
                // Same decision as the avatar branch, applied to backgroundImage and the
                // background slot of imagePath.
                val isImageUrlMissingInProfile =
                    mutableProfileState.value.profile?.backgroundImage.isNullOrBlank()
                val hasPickedFile =
                    mutableProfileState.value.editProfileForm.imagePath.background != null
                if (hasPickedFile &&
                    isImageUrlMissingInProfile
                ) {
                    mutableProfileState.update {
                        it.copy(
                            editProfileForm = it.editProfileForm.copy(
                                imagePath = it.editProfileForm.imagePath.copy(background = null),
                            ),
                        )
                    }
                } else if (NetWorkManager.isDisconnected()) {
                    mutableProfileState.update {
                        it.copy(
                            state = State.Error(error = ErrorDetails(NO_INTERNET)),
                        )
                    }
                } else {
                    deleteBackground()
                }
            }
        }
    }

    /**
     * Runs the avatar delete on the IO dispatcher. The handler is built from
     * CoroutineExceptionHandler and this view model, and deleteAvatarRequest receives the view
     * model as its argument.
     */
    private fun deleteAvatar() {
        viewModelScope.launch(DispatchersProvider.IO + DeleteAvatarExceptionHandler(CoroutineExceptionHandler, this)) {
            deleteAvatarRequest(this@EditSocialProfileViewModel)
        }
    }

    /**
     * Same launch pattern as deleteAvatar, for the background image.
     */
    private fun deleteBackground() {
        viewModelScope.launch(DispatchersProvider.IO + DeleteBackgroundExceptionHandler(CoroutineExceptionHandler, this)) {
            deleteBackgroundRequest(this@EditSocialProfileViewModel)
        }
    }

    /**
     * Read-only view of mutableProfileState for the UI. It is the same flow object, so every
     * update in this class is seen here.
     */
    val socialProfileStateFlow: StateFlow<EditSocialProfileData> = mutableProfileState

    /**
     * Must be called before addPhoto when the target slot changes, because addPhoto reads this
     * value rather than taking the type as an argument.
     */
    fun updateImageSelection(imageType: ImageType) {
        imageTypeState.update {
            imageType
        }
    }

    /**
     * Submits the edited form. Connectivity is checked before any coroutine starts, so an offline
     * tap only sets NO_INTERNET and never shows Loading.
     */
    fun updateProfile() {
        if (NetWorkManager.isDisconnected()) {
            mutableProfileState.update {
                it.copy(
                    state = State.Error(
                        error = ErrorDetails(NO_INTERNET),
                    ),
                )
            }
            return
        }
        // This handler only logs. It covers throwables that are not an Exception, since the try
        // below catches every Exception itself.
        viewModelScope.launch(
            DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
                CrashlyticsHolder.logException(throwable)
            },
        ) {
            try {
                // The form is read once, and that snapshot is both validated and sent. Edits made
                // while the request is in flight are therefore not part of this submission.
                val profileState = mutableProfileState.value
                // An invalid form returns silently, with no Loading and no error state, so any
                // validation feedback must come from the form's own fields.
                if (!profileState.isFormValid()) {
                    return@launch
                }
                mutableProfileState.update {
                    it.copy(
                        state = State.Loading,
                    )
                }
                val updatedProfileV2 = accountRepository.updateProfileV2(
                    profileState.editProfileForm,
                )

                // Success replaces profile with the server's reply but leaves editProfileForm as
                // it is.
                mutableProfileState.update {
                    it.copy(
                        state = State.Success,
                        profile = updatedProfileV2,
                    )
                }
            } catch (ex: Exception) {
                // update state for error
                CrashlyticsHolder.logException(ex)
                // Only HTTP failures are sent to analytics. The error state below is SERVER_ERROR
                // for every caught exception, including ones thrown before any response, and it
                // carries the exception message.
                if (ex is HttpException) {
                    val errorMessage = ex.message() ?: "Something went wrong"
                    analyticsWrapper.trackApiErrors(
                        errorMessage,
                        errorMessage,
                        apiResponseCode = ex.code().toString(),
                        apiName = "Edit Social Profile",
                        eventName = "account_edit_something_went_wrong",
                        message = errorMessage,
                        serviceCategoryName = "Social Profile",
                        serviceInitiatedName = "Social Profile",
                        pageName = "Social Profile|LIFE",
                    )
                }
                mutableProfileState.update {
                    it.copy(
                        state = State.Error(
                            error = ErrorDetails(
                                SERVER_ERROR,
                                message = ex.message,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Refreshes the profile from the network for SsoManager.userId. Unlike updateProfile, being
     * offline returns here with no state change at all.
     */
    fun fetchLatestSocialData() {
        if (NetWorkManager.isDisconnected()) {
            return
        }
        // Unlike the handler in updateProfile, this one also turns an escaping throwable into a
        // GENERIC_ERROR state.
        viewModelScope.launch(
            DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
                CrashlyticsHolder.logException(throwable)
                mutableProfileState.update {
                    it.copy(
                        state = State.Error(
                            error = ErrorDetails(
                                type = GENERIC_ERROR,
                                message = throwable.message,
                            ),
                        ),
                    )
                }
            },
        ) {
            try {
                mutableProfileState.update {
                    it.copy(
                        state = State.Loading,
                    )
                }
                // A null result means there is nothing to show. The state goes back to null, which
                // clears Loading, and the current profile is kept.
                val editSocialProfileRemote =
                    accountRepository.fetchLifeProfile(SsoManager.userId) ?: run {
                        mutableProfileState.update { it.copy(state = null) }
                        return@launch
                    }
                // Only profile is replaced. The form is not rebuilt from it, so any edits stay;
                // this is the difference from fetchLocalCachedData.
                mutableProfileState.update {
                    it.copy(
                        state = null,
                        profile = editSocialProfileRemote,
                    )
                }
            } catch (ex: Exception) {
                // Same analytics tracking as updateProfile, but the resulting state is
                // GENERIC_ERROR instead of SERVER_ERROR.
                if (ex is HttpException) {
                    val errorMessage = ex.message() ?: "Something went wrong"
                    analyticsWrapper.trackApiErrors(
                        errorMessage,
                        errorMessage,
                        apiResponseCode = ex.code().toString(),
                        apiName = "Edit Social Profile",
                        eventName = "account_edit_something_went_wrong",
                        message = errorMessage,
                        serviceCategoryName = "Social Profile",
                        serviceInitiatedName = "Social Profile",
                        pageName = "Social Profile|LIFE",
                    )
                }
                CrashlyticsHolder.logException(ex)
                mutableProfileState.update {
                    it.copy(
                        state = State.Error(
                            error = ErrorDetails(
                                type = GENERIC_ERROR,
                                message = ex.message,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Loads the cached profile without a Loading state. A null cache returns and leaves the state
     * untouched. When a profile is present, both profile and the form are replaced, so any typed
     * edits and picked files are overwritten.
     */
    fun fetchLocalCachedData() {
        viewModelScope.launch(
            DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
                CrashlyticsHolder.logException(throwable)
            },
        ) {
            val editSocialProfileLocal =
                accountRepository.fetchCachedLifeProfile() ?: return@launch
            mutableProfileState.update {
                it.copy(
                    state = null,
                    editProfileForm = initializeEditSocialProfileForm(editSocialProfileLocal),
                    profile = editSocialProfileLocal,
                )
            }
        }
    }

    /**
     * Maps the profile's show flags and social fields into a new form. imagePath starts empty, so
     * no picked files survive, and the username state fields keep the form's default values.
     */
    private fun initializeEditSocialProfileForm(profile: LifeProfile): EditSocialProfileForm =
        profile.run {
            EditSocialProfileForm(
                imagePath = ImagePath(),
                fullNameToggle = showFullName,
                nickname = nickname,
                position = socialJobPosition,
                company = socialCompanyName,
                biography = biography,
                birthDateToggle = showBirthDate,
                emailToggle = showEmail,
                phoneNumberToggle = showPhoneNumber,
                linkedInUsername = socialLinkedIn,
                facebookUsername = socialFaceBook,
                instagramUsername = socialInstagram,
                twitterXUsername = socialTwitter,
            )
        }

    /**
     * Stores the nickname at once so the text field reflects the input, then starts a coroutine on
     * IO that gets the view model and the same nickname. Each call launches a new coroutine and
     * none is cancelled here, so several can run when the user types quickly.
     */
    private fun validateAndUpdateNickname(nickname: String) {
        mutableProfileState.update {
            it.copy(
                editProfileForm = it.editProfileForm.copy(
                    nickname = nickname,
                ),
            )
        }
        viewModelScope.launch(DispatchersProvider.IO + ValidateAndUpdateNicknameExceptionHandler(CoroutineExceptionHandler)) {
            ValidateAndUpdateNicknameCoroutine(this@EditSocialProfileViewModel, nickname).run()
        }
    }

    /**
     * Routes one UI edit into the form. Toggles and plain text fields are stored as given.
     * Nickname and the four social usernames are handled only when focused is true; an unfocused
     * event is dropped without storing its value.
     */
    fun updateProfileField(type: FieldType) {
        when (type) {
            is FieldType.FullNameToggle -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            fullNameToggle = type.isChecked,
                        ),
                    )
                }
            }

            is FieldType.NickName -> {
                if (type.focused) {
                    validateAndUpdateNickname(type.value)
                }
            }

            is FieldType.Position -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            position = type.value,
                        ),
                    )
                }
            }

            is FieldType.Company -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            company = type.value,
                        ),
                    )
                }
            }

            is FieldType.Biography -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            biography = type.value,
                        ),
                    )
                }
            }

            is FieldType.BirthDateToggle -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            birthDateToggle = type.isChecked,
                        ),
                    )
                }
            }

            is FieldType.EmailToggle -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            emailToggle = type.isChecked,
                        ),
                    )
                }
            }

            is FieldType.MobileToggle -> {
                mutableProfileState.update {
                    it.copy(
                        editProfileForm = it.editProfileForm.copy(
                            phoneNumberToggle = type.isChecked,
                        ),
                    )
                }
            }

            is FieldType.LinkedInUsername -> {
                // Empty input counts as Valid. An invalid value is still stored, so the field
                // keeps showing what was typed. Example: "ab" fails the rule of 3 to 100 letters
                // or digits and is saved with Invalid.
                if (type.focused) {
                    val usernameValue = type.value
                    if (usernameValue.isNotEmpty() &&
                        linkedInUsernameRegex.matches(usernameValue).isFalse()
                    ) {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    linkedInUsername = usernameValue,
                                    linkedInUsernameState = UsernameState.Invalid,
                                ),
                            )
                        }
                    } else {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    linkedInUsername = usernameValue,
                                    linkedInUsernameState = UsernameState.Valid,
                                ),
                            )
                        }
                    }
                }
            }

            is FieldType.FacebookUsername -> {
                // Same Valid/Invalid rule as LinkedIn, checked against facebookUsernameRegex.
                if (type.focused) {
                    val usernameValue = type.value
                    if (usernameValue.isNotEmpty() &&
                        facebookUsernameRegex.matches(usernameValue).isFalse()
                    ) {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    facebookUsername = usernameValue,
                                    facebookUsernameState = UsernameState.Invalid,
                                ),
                            )
                        }
                    } else {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    facebookUsername = usernameValue,
                                    facebookUsernameState = UsernameState.Valid,
                                ),
                            )
                        }
                    }
                }
            }

            is FieldType.InstagramUsername -> {
                // Example: "My.Name" has uppercase letters, which the pattern of 1 to 30 lowercase
                // letters, digits and dots rejects, so it is stored with Invalid.
                if (type.focused) {
                    val usernameValue = type.value
                    if (usernameValue.isNotEmpty() &&
                        instagramUsernameRegex.matches(usernameValue).isFalse()
                    ) {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    instagramUsername = usernameValue,
                                    instagramUsernameState = UsernameState.Invalid,
                                ),
                            )
                        }
                    } else {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    instagramUsername = usernameValue,
                                    instagramUsernameState = UsernameState.Valid,
                                ),
                            )
                        }
                    }
                }
            }

            is FieldType.TwitterXUsername -> {
                // Example: "abc" has three characters, below the minimum of 4 to 15 letters,
                // digits and underscores, so it is stored as Invalid; "abcd" passes.
                if (type.focused) {
                    val usernameValue = type.value
                    if (usernameValue.isNotEmpty() &&
                        twitterXUsernameRegex.matches(usernameValue).isFalse()
                    ) {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    twitterXUsername = usernameValue,
                                    twitterXUsernameState = UsernameState.Invalid,
                                ),
                            )
                        }
                    } else {
                        mutableProfileState.update {
                            it.copy(
                                editProfileForm = it.editProfileForm.copy(
                                    twitterXUsername = usernameValue,
                                    twitterXUsernameState = UsernameState.Valid,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each subtype carries one UI edit. The text cases that are validated or checked also carry
     * focused, which updateProfileField uses to ignore events from fields that are not in focus.
     */
    sealed interface FieldType {
        data class FullNameToggle(
            val isChecked: Boolean,
        ) : FieldType

        data class NickName(
            val value: String,
            val focused: Boolean,
        ) : FieldType

        data class Position(
            val value: String,
        ) : FieldType

        data class Company(
            val value: String,
        ) : FieldType

        data class Biography(
            val value: String,
        ) : FieldType

        data class BirthDateToggle(
            val isChecked: Boolean,
        ) : FieldType

        data class EmailToggle(
            val isChecked: Boolean,
        ) : FieldType

        data class MobileToggle(
            val isChecked: Boolean,
        ) : FieldType

        data class LinkedInUsername(
            val value: String,
            val focused: Boolean,
        ) : FieldType

        data class FacebookUsername(
            val value: String,
            val focused: Boolean,
        ) : FieldType

        data class InstagramUsername(
            val value: String,
            val focused: Boolean,
        ) : FieldType

        data class TwitterXUsername(
            val value: String,
            val focused: Boolean,
        ) : FieldType
    }

    /**
     * The patterns are compiled once and shared by all instances. Because of the ^ and $ anchors,
     * each must match the whole value.
     */
    companion object {
        private val twitterXUsernameRegex = Regex("^[a-zA-Z0-9_]{4,15}\$")
        private val linkedInUsernameRegex = Regex("^[a-zA-Z0-9]{3,100}\$")
        /**
         * Accepts values that end in at least five lowercase letters, digits or dots. The two
         * negative lookaheads at the start reject some inputs before that check.
         */
        private val facebookUsernameRegex = Regex("^(?!.*(?:\\.com|\\.net|\\.org|\\.ie|\\.de|\\.ca|[.]).\$)(?!.*facebook|profile).*[a-z0-9.]{5,}\$")
        private val instagramUsernameRegex = Regex("^[a-z0-9.]{1,30}\$")
    }
}
