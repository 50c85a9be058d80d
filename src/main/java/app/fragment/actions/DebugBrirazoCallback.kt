/*
 * Reports the result of unlinking Brirazo from the debug screen. Kind 0 is the success path and
 * any other kind is the failure path. Both paths hide the fragment's loading dialog and then show
 * a short toast, and the failure toast includes the exception message.
 */
package app.fragment.actions

import android.widget.Toast
import com.lannotix.fragment.DebugFragment
import io.quateza.kmp.core.models.ClientException

class DebugBrirazoCallback(val fragment: DebugFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            // The success result is ignored, and only completion is reported.
            0 -> {
                fragment.hideLoadingDialog()
                Toast.makeText(fragment.requireContext(), "Brirazo Unlinked !", Toast.LENGTH_SHORT).show()
            }
            else -> {
                fragment.hideLoadingDialog()
                // In the failure kind, result must be a ClientException. requireContext throws if the
                // fragment is detached.
                Toast.makeText(
                    fragment.requireContext(),
                    "Brirazo Unlinked failed, ${(result as ClientException).message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
