/*
 * Handles taps on the set-group-details screen; returnEarly selects the action, so one listener
 * instance serves each button. Mode 0 shows the loader, marks a preset photo as chosen and hands
 * off to the fragment's group-details handler; mode 1 goes back. Mode 2 builds a two-entry
 * photo-source menu, registers an UploadSheetActionListener on the base activity and opens the
 * photo selection dialog with that menu. Mode 3 resets the avatar to the placeholder and flags the
 * photo as deleted, and any other value opens the GIF bottom sheet.
 */
package chat.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragment
import com.lannotix.chat.ui.fragment.SetGroupDetailsFragmentDirections
import com.lannotix.chat.ui.fragment.UploadSheetActionListener
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.show

class SetGroupDetailsClickListener(val fragment: SetGroupDetailsFragment, val returnEarly: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (returnEarly) {
            0 -> {
                fragment.binding?.loadingView?.show()
                // The flag is set before onGroupDetailsButtonClick runs, so that call already sees
                // the preset choice.
                fragment.isPresetPhotoChosen = true
                fragment.onGroupDetailsButtonClick()
            }
            1 -> {
                fragment.findNavController().navigateUp()
            }
            2 -> {
                // Starting a new photo choice cancels any earlier delete.
                fragment.isPhotoDeleted = false
                val actionArrayList = ArrayList<ActionModel>()
                // 1 = take a photo, 2 = pick one from the album
                actionArrayList.add(ActionModel(1, fragment.getString(R.string.chat_btn_take_photo)))
                actionArrayList.add(ActionModel(2, fragment.getString(R.string.chat_btn_select_from_album)))
                val menu = MoreActionModel("", actionArrayList)
                // The listener is registered before navigating, so it is in place when the sheet
                // opens.
                fragment.baseActivity()?.setMoreActionBottomSheetEvents(UploadSheetActionListener(fragment))
                fragment.findNavController().safeNavigate(SetGroupDetailsFragmentDirections.actionToPhotoSelectionDialog(menu))
            }
            3 -> {
                fragment.isPhotoDeleted = true
                fragment.binding?.let {
                    // Only the views and isPhotoDeleted change here; no view-model state is
                    // touched, so the removal is recorded only through the flag.
                    it.ivAvatar.setImageResource(R.drawable.ic_airasia_image_placeholder)
                    it.tvError.text = fragment.getString(R.string.chat_btn_upload_photo)
                    it.tvDeletePhoto.hide()
                }
            }
            else -> {
                fragment.findNavController().navigate(SetGroupDetailsFragmentDirections.actionShowGifsBottomSheet("comingFrom"))
            }
        }
    }
}
