/*
 * Shows the social profile editing screen in Compose and handles the photo flows started from it.
 * Page events go to helper objects that each wrap this fragment and an index, and the view model's
 * state flow drives what the page shows. Choosing a photo goes through openUploadBottomSheet, then
 * the camera or gallery launcher, then EditSocialProfileResultCallback, which gets index 0 for
 * camera results and 1 for gallery results. A local Compose state holds the image type waiting to
 * be deleted and shows a confirmation dialog while it is set. When the view is created, the
 * fragment refetches data on a back-stack signal and loads cached data if there is no profile yet.
 */
package com.lannotix.account.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.account.EditSocialProfileAction
import app.account.EditSocialProfileFieldUpdater
import app.account.EditSocialProfileResultCallback
import app.account.EditSocialProfileTextFieldUpdater

import com.lannotix.account.AccountAnalytics
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.R
import com.lannotix.account.ui.socialprofile.EditSocialProfilePage
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.safeNavigate
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.widgets.DialogView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class EditSocialProfileV2Fragment : ThemedFragment() {

    /**
     * Resolved lazily through Koin on first access, so the page, the dialog and onViewCreated all
     * share one instance.
     */
    val viewModel: EditSocialProfileViewModel by viewModel()
    val accountAnalytics: AccountAnalytics by inject()
    /**
     * Enabled from construction, so system back always navigates up through the navigation
     * controller.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }
    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment reaches STARTED. The result goes to EditSocialProfileResultCallback with
     * index 0, which marks it as a camera result.
     */
    val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            EditSocialProfileResultCallback(this, 0).onActivityResult(result)
        }
    /**
     * PickVisualMedia yields a Uri, or null if the user cancels. The value is passed on unchanged
     * with index 1.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            EditSocialProfileResultCallback(this, 1).onActivityResult(uri)
        }
    /**
     * Only a grant goes on to the camera. A denial ends the flow silently, with no message.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                imageCaptureLauncher.launch(intent)
            }
        }


    @Composable
    override fun ThemedContent(theme: Theme) {
        PhoenixTheme(theme = theme) {
            // Collects only while the lifecycle is at least STARTED, and each new state recomposes
            // the page.
            val socialProfileState = viewModel.socialProfileStateFlow.collectAsStateWithLifecycle()
            // Null means no dialog. Otherwise it holds the ImageType chosen for deletion. It is
            // remembered across recompositions, but not saved across configuration changes.
            val deletePhotoState = remember {
                mutableStateOf<Any?>(null)
            }
            var isDeletePhoto by deletePhotoState

            // Arguments are positional, so this order must match the page's parameter order.
            // Objects of the same helper class differ only by the index passed with the fragment.
            EditSocialProfilePage(
                socialProfileState.value,
                EditSocialProfileTextFieldUpdater(this, 0),
                EditSocialProfileFieldUpdater(this, 1),
                EditSocialProfileFieldUpdater(this, 2),
                EditSocialProfileFieldUpdater(this, 3),
                EditSocialProfileTextFieldUpdater(this, 1),
                EditSocialProfileTextFieldUpdater(this, 2),
                EditSocialProfileTextFieldUpdater(this, 3),
                EditSocialProfileTextFieldUpdater(this, 4),
                EditSocialProfileAction(this, 1),
                EditSocialProfileAction(this, 2),
                EditSocialProfileAction(this, 0),
                EditSocialProfileAction(this, 3),
                { isDeletePhoto = EditSocialProfileViewModel.ImageType.Avatar }, { isDeletePhoto = EditSocialProfileViewModel.ImageType.Background },
                EditSocialProfileFieldUpdater(this, 4),
                EditSocialProfileFieldUpdater(this, 5),
                EditSocialProfileFieldUpdater(this, 6),
                EditSocialProfileFieldUpdater(this, 7),
                EditSocialProfileAction(this, 4)
                )


            // The two lambdas above are the only places that set a non-null value, and both set an
            // ImageType. That is why the delete button's cast to ImageType holds.
            if (isDeletePhoto != null) {
                // Delete, cancel and dismiss all reset the state to null, which removes the dialog
                // on the next recomposition.
                DialogView(
                    modifier = Modifier,
                    primaryText = getRemoteString(R.string.account_social_profile_dialog_delete_photo_title),
                    primaryButton = ButtonView.ButtonModel(
                        text = getRemoteString(R.string.account_social_profile_button_delete),
                        onClick = { viewModel.deleteImage(isDeletePhoto as EditSocialProfileViewModel.ImageType);deletePhotoState.value=null },
                        modifier = Modifier.width(280.dp),
                        style = ButtonView.Styles.PRIMARY
                    ),
                    secondaryButton = ButtonView.ButtonModel(
                        modifier = Modifier.width(280.dp),
                        text = getRemoteString(R.string.account_social_profile_button_cancel),
                        onClick = { deletePhotoState.value=null },
                        style = ButtonView.Styles.SECONDARY
                    ),
                    secondaryTextAlign = TextAlign.Center,
                    onDismissRequest = { deletePhotoState.value=null }
                )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value posted under this key on the current entry's saved state causes a fresh fetch.
        // LiveData also delivers a value already stored there when observation starts, and
        // viewLifecycleOwner ends the observation when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
            "success_info_update"
        )
            ?.observe(viewLifecycleOwner) {
                    viewModel.fetchLatestSocialData()
            }
        // Cached data is loaded only when no profile has been loaded yet. Returning to the screen
        // with state already in the view model leaves that state alone.
        if (viewModel.socialProfileStateFlow.value.profile == null) {
            viewModel.fetchLocalCachedData()
        }
    }

    /**
     * With the permission already granted, the camera opens at once. Otherwise the request goes to
     * permissionLauncher, which opens the camera only on a grant.
     */
    private fun checkForCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If the activity is gone or has no package manager, nothing is launched.
            activity?.takeIf {
                it.packageManager != null
            }?.let {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                imageCaptureLauncher.launch(intent)
            }

        } else
            permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun openGallery() {
        Timber.d("gallery opened edit social profile")
        val pickMedia =
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        galleryLauncher.launch(pickMedia)
    }

    /**
     * Builds the two options, registers the click listener on the base activity, then navigates to
     * the selection dialog. If baseActivity() returns null, the dialog still opens but no listener
     * is set.
     */
    fun openUploadBottomSheet() {
        val listOfActions = mutableListOf<ActionModel>()
        listOfActions.add(
            ActionModel(
                id = ACTION_TAKE_PHOTO,
                name = getRemoteString(R.string.account_social_profile_dialog_take_photo_option)
            )
        )
        listOfActions.add(
            ActionModel(
                id = ACTION_GALLERY,
                name = getRemoteString(R.string.account_social_profile_dialog_select_from_album_option)
            )
        )
        val moreActionModel = MoreActionModel(title = "", actions = listOfActions)
        baseActivity()?.setMoreActionBottomSheetEvents(object :
            MoreActionBottomSheet.MoreActionBottomSheetEvents() {
            // Ids other than the two constants launch nothing, but they still close the dialog
            // below.
            override fun onClickAction(item: ActionModel) {
                when (item.id) {
                    ACTION_TAKE_PHOTO -> {
                        checkForCameraPermission()
                    }

                    ACTION_GALLERY -> {
                        openGallery()
                    }
                }
                // Pops the selection dialog off the back stack after the camera or gallery launch
                // has been requested.
                findNavController().popBackStack()
            }
        })
        findNavController().safeNavigate(
            EditSocialProfileV2FragmentDirections.actionToPhotoSelectionDialog(
                moreActionModel
            )

        )
    }

    companion object {
        /**
         * These ids link the options built in openUploadBottomSheet to the when branches in its
         * listener.
         */
        private const val ACTION_TAKE_PHOTO = 1
        private const val ACTION_GALLERY = 2
    }

}
