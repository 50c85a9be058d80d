package listeners

import android.view.View
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.LoginBanner

/**
 * A tap on a home banner. With a login banner [item], either of its buttons; without one, [kind] 0
 * and 1 are the faces banner's primary and text buttons, 2 and 3 the super plus banner's button
 * and whole card.
 */
class BannerClickListener(
    private val item: LoginBanner?,
    private val listener: HomeAdapterListener,
    private val kind: Int
) : View.OnClickListener {

    constructor(kind: Int, listener: HomeAdapterListener) : this(null, listener, kind)

    override fun onClick(view: View?) {
        when {
            item != null -> listener.onLoginBannerButtonClicked()
            kind < 2 -> listener.onFacesBannerButtonClicked()
            else -> listener.onSuperPlusBannerButtonClicked()
        }
    }
}
