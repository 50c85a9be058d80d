/*
 * Runs one fixed callback per instance, chosen by an integer kind and applied to a stored target,
 * for whatever argument a caller passes in. The callbacks are unrelated: disposing Rx or coroutine
 * handles, cancelling a job, updating a font-settings preview, forwarding a country search,
 * matching country items or friends, reacting to a lost client connection, rendering voucher load
 * states, opening address details, adding an OkHttp interceptor and closing a response body. The
 * only shared state is the two constructor fields, read on every call; target is cast to the type
 * its branch needs each time.
 */
package app.callbacks8

import android.util.TypedValue
import androidx.navigation.fragment.findNavController
import com.lannotix.account.fragments.FontSettingsFragment
import com.lannotix.account.fragments.VisitedCountrySelectionFragment
import com.lannotix.account.models.CountryItem
import com.lannotix.chat.model.VoucherData
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.removeWhiteSpaces
import com.lannotix.core.utils.show
import com.lannotix.gift.R
import com.lannotix.gift.voucher.VoucherFragment
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setWidth
import com.lannotix.phoenix.models.Voucher
import okhttp3.ResponseBody

// Single Function1 that runs one of several callbacks, picked by [kind], against [target].
class CallbackDispatcher(
    target: Any?,
    kind: Int,
) : (Any?) -> Any? {
    /**
     * Fixed at construction; invoke reads it on every call. Kind 2 has no branch and falls to the
     * else case.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Only kind 9 checks this for null; the other branches cast it directly, so a null target
     * throws as soon as a branch reaches its cast.
     */
    @JvmField
    val target: Any? = target

    /**
     * The kind picks the branch; any value from 13 up or below 0 does nothing. Each cast
     * throws ClassCastException if target or p1 has another type. Kinds 4 and 10
     * return Boolean, and the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 is ignored; the Rx disposable held as target is disposed.
        0 -> {
            (target as io.reactivex.disposables.Disposable).dispose()
        }
        1 -> {
            // The generic cast is unchecked, so wrong element types pass here and only fail when a
            // part is used.
            val (fontFamily, fontSize) = p1 as Pair<FontFamily?, FontSize?>

            // Runs only for a non-null, non-empty family name, hiding the loading dialog before
            // passing that name to recursivelyFindChildren on the binding root.
            if (!fontFamily?.name.isNullOrEmpty()) {
                (target as FontSettingsFragment).apply {
                    hideLoadingDialog()
                    binding?.root?.recursivelyFindChildren(fontFamily?.name)
                }
            }
            // Runs only when fontSize.value is non-null. That value is only a fallback; the
            // fragment's selectedFontSize wins. Example: selectedFontSize null and value 16 gives
            // a 24 dp avatar and 16 sp text.
            fontSize?.value?.toInt()?.let {
                with((target as FontSettingsFragment)) {
                    binding?.ivChatroom?.apply {
                        // Width and height share one size, so the avatar stays square.
                        setWidth(Utils.dpToPx(selectedFontSize?.avatarSize ?: 24))
                        setHeight(Utils.dpToPx(selectedFontSize?.avatarSize ?: 24))
                    }
                    // Sender and receiver previews get the same size in SP units.
                    binding?.tvSender?.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedFontSize?.value?.toFloat() ?: it.toFloat())
                    binding?.tvReceiver?.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedFontSize?.value?.toFloat() ?: it.toFloat())
                }
            }
            Unit
        }
        // A null query is skipped; otherwise whitespace is stripped before the view model
        // searches.
        3 -> {
            (p1 as String?)?.let {
                (target as VisitedCountrySelectionFragment).accountViewModelV2.searchCountry(
                    it.removeWhiteSpaces()
                )
            }
            Unit
        }
        // Items match by firstLine alone; two null items, or two null firstLines, compare equal.
        4 -> {
            (p1 as CountryItem).item?.firstLine == (target as CountryItem).item?.firstLine
        }
        // The order matters: status and session are cleared before reconnect runs, so reconnect
        // starts with no session.
        5 -> {
            val ex = p1 as io.quateza.kmp.core.models.ClientException
            (target as com.lannotix.cnh.client.repositories.CnhClientRepository)._status.value = com.lannotix.cnh.models.Status.DISCONNECTED
            (target as com.lannotix.cnh.client.repositories.CnhClientRepository).session = null
            io.quateza.kmp.core.Log.d("CnhClientManager", "Connection lost!, ${ex.message}")
            (target as com.lannotix.cnh.client.repositories.CnhClientRepository).reconnect()
            Unit
        }
        6 -> {
            val resource = p1 as com.lannotix.core.mvvm.Resource<*>

            when (resource.status) {
                // Clears list, error and empty views while loading. The dialog appears only when
                // refreshLayout reports not refreshing; a null binding makes the comparison false,
                // so no dialog shows.
                com.lannotix.core.mvvm.Resource.Status.LOADING -> {
                    (target as VoucherFragment).apply {
                        showEmptyState(false, true)
                        showErrorState(false)
                        binding?.voucherList?.hide()
                        if (hasHeader) {
                            binding?.voucherHeader?.hide()
                        }
                        if (binding?.refreshLayout?.isRefreshing == false) {
                            showLoadingDialog(true)
                        }
                    }
                }
                // Content is shown and the refresh spinner stopped before the data is checked.
                com.lannotix.core.mvvm.Resource.Status.SUCCESS -> {
                    (target as VoucherFragment).apply {
                        hideLoadingDialog()
                        binding?.refreshLayout?.isRefreshing = false
                        binding?.voucherList?.show()
                        showErrorState(false)
                    }

                    val vouchersView = (target as VoucherFragment).binding?.voucherList
                    // Null data leaves the list as it was, with neither the empty state nor a new
                    // list.
                    val vouchers = resource.data as List<VoucherData>?
                    if (vouchers != null && vouchers.isEmpty()) {
                        (target as VoucherFragment).showEmptyState(true, false)
                    } else if (vouchers != null) {
                        val voucherList: MutableList<Voucher> = mutableListOf()

                        (target as VoucherFragment).binding?.voucherList?.show()

                        // One Voucher per item, in order. Status 1 or 2 sets the flag; the label
                        // reads "used" only for 1 and "expired" for every other status, including
                        // ones that leave the flag false.
                        vouchers.forEachIndexed { _, voucherData ->
                            voucherList.add(
                                Voucher(
                                    voucherData.voucherIssuanceKey,
                                    voucherData.reference,
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_212124, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_212124, null),
                                    voucherData.availableAmount.toString(),
                                    "${(target as VoucherFragment).context?.getRemoteString(R.string.gift_voucher_text_valid_until)} ${(target as VoucherFragment).voucherViewModel.getVoucherExpiryDate(voucherData.expiration)}",
                                    voucherData.type,
                                    (target as VoucherFragment).context?.getRemoteString(R.string.gift_voucher_text_copy_code),
                                    voucherData.currencyCode,
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_4B4FA6, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_white, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_4B4FA6, null),
                                    1,
                                    100f,
                                    voucherData.status == 1 || voucherData.status == 2,
                                    if (voucherData.status == 1) (target as VoucherFragment).context?.getRemoteString(R.string.gift_voucher_text_used) else (target as VoucherFragment).context?.getRemoteString(R.string.gift_voucher_text_expired),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_F8F8F8, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_C5C9D0, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_white, null),
                                    (target as VoucherFragment).resources.getColor(R.color.phoenix_color_75767A, null),
                                    12f,
                                    4f,
                                )
                            )
                        }
                        // The fragment becomes the list's listener after the list is set.
                        vouchersView?.setList(voucherList)
                        vouchersView?.setListener((target as VoucherFragment))
                    }
                }
                else -> {
                    (target as VoucherFragment).apply {
                        // Any status other than LOADING or SUCCESS lands here, showing only the
                        // error state and stopping both loading indicators.
                        hideLoadingDialog()
                        showErrorState(true)
                        showEmptyState(false, false)
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }
            }
            Unit
        }
        7 -> {
            val address = p1 as com.lannotix.sso.userInfo.model.ShippingAddress

            // The address is the navigation argument for the details screen.
            val directions = com.lannotix.sso.account.addresses.view.AddressBookFragmentV2Directions.actionAddressBookFragmentToAddressDetailsV2Fragment(address)
            (target as com.lannotix.sso.account.addresses.view.AddressBookFragmentV2).findNavController().navigate(directions)
        }
        8 -> {
            // The builder passed in is changed in place by adding target as an interceptor.
            val builder = p1 as okhttp3.OkHttpClient.Builder
            builder.addInterceptor(target as okhttp3.Interceptor)
            Unit
        }
        9 -> {
            // A null target is skipped instead of cast.
            target?.let { (it as ResponseBody).close() }
            Unit
        }
        10 -> {
            val friend = p1 as com.lannotix.sso.account.models.SocialFriend
            // True when no friend in the list shares p1's loyaltyId, and true for an empty list.
            // Each element is cast as all reaches it, so iteration stops at the first match, e.g.
            // ids [3, 7] against 3 stop after one element and return false.
            val result = (target as List<Any>).all {
                (it as com.lannotix.sso.account.models.SocialFriend).loyaltyId != friend.loyaltyId
            }
            result
        }
        // The coroutine handle is disposed; p1 is ignored.
        11 -> {
            (target as kotlinx.coroutines.DisposableHandle).dispose()
        }
        // The job is cancelled with no cause given; p1 is ignored.
        12 -> {
            (target as kotlinx.coroutines.Job).cancel()
        }
        else -> Unit
    }
}
