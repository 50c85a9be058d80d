/*
 * Implements several unrelated listener interfaces in one class, so that a single instance built
 * from a target object and a mode number can serve as any of them. Each callback casts target to
 * the type it expects. Where a callback serves more than one use, mode picks the target type and
 * the action. A target that does not match the callback or mode fails with ClassCastException when
 * the callback fires. onCheckedChanged, onComplete, onConfigureTab and onResult ignore mode.
 */
package app.listeners2

import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.callbacks.LambdaDispatcher as ClickLambdaDispatcher
import app.compose.ActionLambda
import app.dbmapping.ModuleSetupLambda
import app.callbacks4.SplashAnalyticsCallback
import app.callbacks4.SplashAdsIdCallback
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Event
import com.lannotix.core.utils.CameraUtils
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.dialog.generic.command.GenericDialogCommand
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentTabFragment
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentsFragment
import com.lannotix.postbooking.myorders.OrdersPageFragment
import com.lannotix.ui.menu.AddCardFragment
import com.lannotix.ui.menu.creditAccount.CreditAccountFragment
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import com.clevertap.android.sdk.task.OnSuccessListener
import com.datavisor.vangogh.face.DVTokenClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

/** Shared callback that, depending on [mode], forwards each interface call to the wrapped [target]. */
class MultiCallbackAdapter(
    target: Any?,
    mode: Int
) : Action, OnSuccessListener<Any?>, DVTokenClient.InitResultListener, ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>, OnCompleteListener<Any?>, ChipGroup.OnCheckedChangeListener {

    /**
     * Read only by onActivityResult, onRefresh, onSuccess and run. In each of them, values not
     * listed fall to the else branch.
     */
    val mode: Int = mode
    val target: Any? = target

    override fun onActivityResult(result: Any?) {
        when (mode) {
            4 -> {
                // In mode 4 the result is a picked Uri, possibly null. Only a non-null file from
                // CameraUtils is applied to the fragment.
                val uri = result as Uri?
                val fragment = target as InAppFeedbackHomeFragment
                val filePhotoFromStorage = CameraUtils.getFilePhotoFromStorage(uri, fragment.context)
                if (filePhotoFromStorage != null) {
                    Timber.d("Set Image URI $filePhotoFromStorage")
                    fragment.setImageFile(filePhotoFromStorage)
                }
            }
            else -> {
                // Other modes expect an ActivityResult and pass on only its resultCode; the
                // returned data Intent is not read.
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                (target as MainActivity2).handleLoginCheckInRequest(resultCode)
            }
        }
    }

    /**
     * Passes the group and the checked id unchanged to the target dispatcher.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        (target as ClickLambdaDispatcher).invoke(group, checkedId)
    }

    override fun onComplete(task: Task<Any?>) {
        // The target must be a Ref.ObjectRef. ActionLambda mode 14 receives it together with the
        // completed task, and the call runs inside tryRun.
        tryRun(block = { ActionLambda(14, task, target as Ref.ObjectRef<*>).invoke() })
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment: Fragment = target as BoardingPassSegmentTabFragment
        // Position 0 is labelled upcoming flights and every other position flown flights.
        tab.setText(
            if (position == 0) fragment.getString(R.string.postbooking_upcoming_flights)
            else fragment.getString(R.string.postbooking_flown_flights)
        )
        // The description is looked up by position, so acc_passes_tabs needs an entry for every
        // tab position or this indexing throws.
        tab.setContentDescription(fragment.resources.getStringArray(R.array.acc_passes_tabs)[position])
    }

    override fun onRefresh() {
        when (mode) {
            6 -> {
                val fragment = target as BoardingPassSegmentsFragment
                // When offline no refresh is started, so the spinner has to be stopped here by
                // hand before the error dialog is shown.
                if (NetWorkManager.isDisconnected()) {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                    fragment.showErrorMessageDialog(fragment.getString(R.string.error_network_connection))
                } else {
                    fragment.viewModel.refreshBoardingPassList()
                }
            }
            17 -> (target as AddCardFragment).viewModel.fetchAllCards(SsoManager.userId, false, true)
            27 -> {
                val fragment = target as CreditAccountFragment
                // The analytics wrapper is resolved from the fragment's Koin scope, and the
                // refresh is tracked before the history fetch starts.
                fragment.getKoinScope().get<AnalyticsWrapper>().trackCreditAccountRefresh()
                fragment.viewModel.fetchCreditHistoryDetails()
            }
            else -> {
                // Every unlisted mode treats the target as an OrdersPageFragment and refreshes its
                // current order type.
                val fragment = target as OrdersPageFragment
                fragment.viewModel.onRefresh(fragment.orderType)
            }
        }
    }

    override fun onResult(token: String?, resultCode: Int) {
        val preferences = target as SharedPreferences
        // A token is stored only when resultCode is 0 and the token is set. Otherwise the same key
        // is overwritten with an empty string, so a token from an earlier run is not kept. apply()
        // writes asynchronously.
        if (resultCode == 0 && token.isSet()) {
            Timber.i("initDataVisorSDK() -> dataVisortoken received")
            preferences.edit().putString("data_visor_token", token).apply()
        } else {
            Timber.e("initDataVisorSDK() Error ")
            preferences.edit().putString("data_visor_token", "").apply()
        }
    }

    /**
     * Modes 21, 22 and the default forward the result.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            21 -> (target as ModuleSetupLambda).invoke(result)
            22 -> (target as SplashAdsIdCallback).invoke(result)
            else -> (target as SplashAnalyticsCallback).invoke(result)
        }
    }

    override fun run() {
        // Mode 0 clears the stored wallet contacts. Every other mode posts OnTimerCompleted by
        // setting value on the dialog view model's command, which must be a MutableLiveData.
        // LiveData allows setting value only on the main thread.
        when (mode) {
            0 -> (target as WalletRecentContactsCacheImpl).storage.clearWalletContactsData()
            else -> ((target as GenericDialogViewModel).command as MutableLiveData).value = Event(GenericDialogCommand.OnTimerCompleted)
        }
    }
}
