/*
 * Applies remote strings to a RemoteToolbar. Kind 0 resolves toolbar.a through getRemoteString
 * into the title, and any other kind resolves toolbar.b into the subtitle. A null key leaves the
 * current text unchanged.
 */
package app.ui.postactions

import io.quateza.android.getRemoteString
import io.quateza.android.views.RemoteToolbar

class ToolbarTextRunnable(val toolbar: RemoteToolbar, val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0 -> {
                toolbar.a?.let { title ->
                    toolbar.title = toolbar.getRemoteString(title)
                }
            }
            else -> {
                toolbar.b?.let { subtitle ->
                    toolbar.subtitle = toolbar.getRemoteString(subtitle)
                }
            }
        }
    }
}
