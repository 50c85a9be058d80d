package listeners

import android.view.View
import com.clevertap.android.sdk.CleverTapAPI

/** A tap on a home toolbar icon; [kind] 0 opens the CleverTap app inbox. */
class InboxClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        CleverTapAPI.getDefaultInstance(view.context)?.showAppInbox()
    }
}
