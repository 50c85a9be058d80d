/*
 * Builds a listener on demand for the contacts screen: type 0 gives a search-query listener bound
 * to the fragment's lifecycle with a 300 ms debounce, and any other type gives a FloatExtension
 * for the fragment.
 */
package chat.ui.callbacks

import app.callbacks3.CallbackDispatcher
import app.setup.AppConfigBlock
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.core.utils.DebouncingQueryTextListener

class ContactsListenerFactory(
    val fragment: ContactsFragment,
    val type: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (type) {
            0 -> DebouncingQueryTextListener(
                this.fragment.getLifecycle(),
                AppConfigBlock(7),
                CallbackDispatcher(this.fragment, 27),
                debouncePeriod = 300L,
            )
            else -> FloatExtension(this.fragment, 0)
        }
}
