package com.lannotix.chat.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import chat.ui.callbacks.SetGroupDetailsClickListener
import chat.ui.callbacks.SetGroupDetailsObserver
import chat.ui.callbacks.SetGroupPhotoResultCallback
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentSetGroupDetailsBinding
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapter
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * SetGroupDetailsFragment provides an interface for setting group details like name, description, members, etc.
 * This fragment is also responsible for editing existing group details and creating a new group.
 */
class SetGroupDetailsFragment : BaseFragment<FragmentSetGroupDetailsBinding>() {

    /**
     * Starts as create mode; onViewCreated overwrites it from the "isEditGroupDetails" argument
     * before any click handler can run.
     */
    private var isEditMode = false
    /**
     * Must be assigned before the edit-mode branch of onGroupDetailsButtonClick runs; reading an
     * unset lateinit throws.
     */
    lateinit var groupChannel: GroupChannel
    private var channelId: String = ""
    var groupMembers: List<AddGroupMemberData> = emptyList()
    var isPhotoDeleted: Boolean = false
    var isPresetPhotoChosen: Boolean = false

    // Lazy initialisation of ViewModel
    val addGroupMembersViewModel: AddGroupMembersViewModel by lazy {
        // Resolved from the fragment's Koin scope on first access; later reads reuse that same
        // instance.
        getKoinScope().get<AddGroupMembersViewModel>()
    }

    /**
     * Shared with the host activity, so values set by other fragments of that activity are visible
     * here.
     */
    private val memberListViewModel: MemberListViewModel by sharedViewModel()
    private val stickersViewModel: StickersViewModel by sharedViewModel()
    private val chatViewModel: ChatViewModel by viewModel()

    override val layoutId = R.layout.fragment_set_group_details

    /**
     * The second argument tells the five observers apart; each one is attached to a different
     * LiveData in onViewCreated.
     */
    private val stickerObserver = SetGroupDetailsObserver(this, 0)

    private val channelObserver = SetGroupDetailsObserver(this, 1)

    private val memberListObserver = SetGroupDetailsObserver(this, 2)

    private val privateGroupChannelObserver = SetGroupDetailsObserver(this, 3)

    private val editGroupChannelObserver = SetGroupDetailsObserver(this, 4)

    /**
     * Activity result launchers have to be registered before the fragment is started, which is why
     * they are property initialisers.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SetGroupPhotoResultCallback(this, 0)
        )

    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            SetGroupPhotoResultCallback(this, 1)
        )

    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SetGroupPhotoResultCallback(this, 2)
        )

    /**
     * Creates a default group image file from an Android drawable resource.
     *
     * @return File object pointing to the created image file, or null if an error occurred
     */
    fun createDefaultGroupImageFile(): File? {
        val drawable = resources.getDrawable(R.drawable.ic_airasia_image_placeholder)
        //  Convert drawable to bitmap
        val bitmap = getBitmapFromDrawable(drawable)
        return try {
            // A null cache directory (fragment detached) makes createTempFile fall back to the
            // system temp directory.
            val file = File.createTempFile("groupicon", ".jpg", activity?.cacheDir)
            val bos = ByteArrayOutputStream()
            //  Compress bitmap to PNG format
            bitmap?.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapData = bos.toByteArray()
            //  Write compressed data to file
            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            file
        } catch (e: Exception) {
            // Handle permission errors, IO errors, etc.
            e.printStackTrace()
            // Any failure here yields null, and that null is then passed on as the group photo.
            null
        }
    }

    /**
     * Converts a Drawable to a Bitmap.
     * Handles different drawable types (Bitmap, Vector, etc.) and applies proper rendering.
     *
     * @param drawable The drawable to convert
     * @return Bitmap representation of the drawable
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
        // A non-bitmap drawable needs a positive intrinsic width and height; createBitmap rejects
        // zero or negative sizes.
        return if (drawable is BitmapDrawable) {
            //  If already a bitmap, return it directly
            drawable.bitmap
        } else {
            //  Create a new bitmap with dimensions matching the drawable
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            //  Draw the drawable onto the bitmap
            val canvas = Canvas(bitmap)
            // Draw uses the bounds, and a fresh drawable has empty bounds, so skipping this would
            // leave the bitmap blank.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Gets the instance of the AddGroupMembersViewModel.
     */
    val viewModel: AddGroupMembersViewModel
        get() = addGroupMembersViewModel

    /**
     * Configures UI elements for edit mode.
     * Sets the edit button text and shows the delete photo option.
     */
    fun showEditModeViews() {
        // Does nothing once the view binding is gone.
        binding?.let {
            it.tvError.text = getString(R.string.chat_btn_edit)
            it.tvDeletePhoto.show()
        }
    }

    /**
     * Updates the existing group in edit mode, otherwise creates a new group
     * with the selected members and the current user.
     */
    fun onGroupDetailsButtonClick() {
        if (isEditMode) {
            // The photo is read on the main thread before switching to IO, so the coroutine uses
            // this snapshot.
            val photo = viewModel.filePhotoUploadLiveData.value
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updatePrivateGroupConversationChannel(
                    groupChannel,
                    binding?.groupNameField?.text.toString(),
                    binding?.groupDescriptionField?.text.toString(),
                    photo
                )
            }
        } else {
            val memberIds = ArrayList<String>()
            val currentUserIds = ArrayList<String>()
            // Members without an SSO id are silently left out of the member list.
            for (member in groupMembers) {
                val ssoUserId = member.ssoUserId
                if (ssoUserId != null) {
                    memberIds.add(ssoUserId)
                }
            }
            // The current user is passed separately and is never added to memberIds.
            currentUserIds.add(SsoManager.getUserId())
            // Fall back to the placeholder image when no photo was chosen
            val photo = viewModel.filePhotoUploadLiveData.value ?: createDefaultGroupImageFile()
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.createPrivateGroupConversationChannel(
                    binding?.groupNameField?.text.toString(),
                    memberIds.toMutableList(),
                    currentUserIds.toMutableList(),
                    photo
                )
            }
        }
    }

    /**
     * Lifecycle method called when fragment's view is created.
     * Sets up observers for ViewModel LiveData and initializes UI components.
     *
     * @param view The created view
     * @param savedInstanceState Previously saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This changes the host activity's window, not only this fragment's views.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and re-added on recreation.
        viewModel.privateGroupChannelLiveData.observe(viewLifecycleOwner, privateGroupChannelObserver)
        memberListViewModel.getMemberListLiveData().observe(viewLifecycleOwner, memberListObserver)
        viewModel.editGroupChannelLiveData.observe(viewLifecycleOwner, editGroupChannelObserver)

        stickersViewModel.selectedStickerLiveData.observe(viewLifecycleOwner, stickerObserver)

        // Extract arguments from the bundle to determine edit mode and channel ID
        isEditMode = arguments?.getBoolean("isEditGroupDetails", false) == true
// A missing id becomes an empty string, which is still sent to fetchChannel in edit mode.
channelId = arguments?.getString("channel_id")?:""

        // Set up RecyclerView for displaying group members
        binding?.rvContacts?.apply {
    setHasFixedSize(true)
    adapter = GroupMembersListAdapter()
}

        // Set up more options button click listener
        binding?.btnMoreOptions?.setOnClickListener(
            SetGroupDetailsClickListener(this@SetGroupDetailsFragment, 0)
        )

        if (isEditMode) {
            binding?.apply {
                tvTitle.text = resources.getString(R.string.edit_group_details_title)
                tvError.text = resources.getString(R.string.chat_btn_edit)
                tvBtnSubHeader.hide()
                tvDeletePhoto.show()

                llBtnCreateGroupchat.show()

                btnMoreOptions.text = resources.getString(R.string.chat_btn_save)
                llDescription.show()
                llGroupMembers.hide()
            }
            // The channel is fetched and observed only in edit mode; create mode never loads an
            // existing channel.
            chatViewModel.channelLiveData.observe(viewLifecycleOwner, channelObserver)
            chatViewModel.fetchChannel(channelId)
        }

        binding?.apply {
            setOnCloseClicked(
                SetGroupDetailsClickListener(this@SetGroupDetailsFragment, 1)
            )

            setOnUploadClicked(
                SetGroupDetailsClickListener(this@SetGroupDetailsFragment, 2)
            )

            setOnDeletePhotoClicked(
                SetGroupDetailsClickListener(this@SetGroupDetailsFragment, 3)
            )

            setOnChoosePresetClicked(
                SetGroupDetailsClickListener(this@SetGroupDetailsFragment, 4)
            )

            groupNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // handle form validation
                    llBtnCreateGroupchat.isVisible = s.isNotEmpty()
                    val groupDetail =   groupNameField
                    // The name limit is 30 characters: a 30-character name keeps the button
                    // enabled, and 31 disables it and shows the error.
                    btnMoreOptions.isEnabled = s.length <= 30 &&
                        groupDescriptionField.text.toString().length <= 180
                    if (s.length > 30) {
                        groupDetail.setError(groupDetail.resources.getString(
                            R.string.group_name_error_char_limit_reached
                        ))
                        setShowGroupNameErrorIcon(true)
                    } else {
                        setShowGroupNameErrorIcon(false)
                        groupDetail.setError("")
                    }
                }

            })

            groupDescriptionField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    tvDescCount.text = getString(R.string.edit_desc_with_count, s?.length.toString())
                 val groupDetail =   groupDescriptionField
                    // The description limit is 180 characters. s is assumed non-null here, and a
                    // null value would throw.
                    btnMoreOptions.isEnabled = s!!.length <= 180 &&
                        groupNameField.text.toString().length <= 30
                    if (s.length > 180) {
                        groupDetail.setError(getString(
                            R.string.group_desc_error_char_limit_reached
                        ))
                        // While the description is over the limit, the counter is hidden and the
                        // field error is shown instead.
                        tvDescCount.hide()
                    } else {
                        tvDescCount.show()
                        groupDetail.setError("")
                    }
                }

            })

        }


    }
    companion object


}
