package com.lannotix.core.utils

import android.content.Context
import app.ui.lambdas.ActionDispatcher
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.java.KoinJavaComponent
import unnamed.MultiActionFunction0

/**
 * The launcher icon of the app: one of the launcher aliases is enabled at a time, and the icon that
 * is applied is kept in the preferences.
 */
object AppIconUtils {

    /** In alias order: the default icon, then the Raya, Songkran and ASEAN icons. */
    enum class IconType { MAIN, MOVEV1, MOVEV2, ASEAN }

    /** The preferences that hold the applied icon, resolved on first use. */
    val selectedIcon: Lazy<IPreferenceHelper> = KoinJavaComponent.inject(IPreferenceHelper::class.java)

    val preferenceHelper: IPreferenceHelper get() = selectedIcon.value

    /** Records the icon and enables its launcher alias, disabling the others. */
    fun changeAppIcon(context: Context, iconName: String, iconType: IconType) {
        MultiActionFunction0(iconName, 15, context, iconType).invoke()
    }

    /**
     * Picks the icon of the user's country from the remote icon list (or the list given in a
     * push), falling back to the "OT" entry and then to the default icon.
     */
    fun handleDynamicIcon(context: Context, appIcons: String?) {
        ActionDispatcher(28, appIcons, context).invoke()
    }
}
