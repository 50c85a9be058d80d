/*
 * Routes many unrelated Android, media, camera, database and React Native callback interfaces
 * through one class. Each instance holds only a target object and an integer kind, and each
 * override casts the target, and often its arguments, to the type that kind implies before calling
 * into it. Only onRefresh, accept, invoke and onActivityResult read kind; the other overrides
 * always treat target as one fixed type. A kind that no branch matches falls into that when's else
 * branch, and a target of the wrong type fails with ClassCastException at the cast. The creator
 * must pair each kind with a matching target and register the instance only for the interface that
 * kind serves.
 */
package app.dispatch6

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.widget.NestedScrollView
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.text.CuesWithTiming
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragment
import com.lannotix.chat.ui.dialog.ChatImageSendDialogFragment
import com.lannotix.chat.ui.fragment.ChannelsTabFragment
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.CommunitiesFragment
import com.lannotix.core.utils.RealPathUtil
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment
import com.lannotix.favourites.FavouritesTabFragment
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.mobile.databinding.FragmentUpdateDetailBinding
import com.lannotix.galmero.GalmeroFragment
import com.lannotix.galmero.GalmeroViewModel
import com.lannotix.rn.ConnectionCallBack
import com.lannotix.rn.DeepLinkAPICallBack
import com.lannotix.ui.sso.RequestOtpFragment
import com.lannotix.ui.sso.UpdateDetailFragment
import com.lannotix.universalsearch.ui.InitialSearchFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.bridge.UIManagerProvider
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.fabric.FabricUIManagerProviderImpl
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerRegistry
import com.facebook.react.uimanager.ViewManagerResolver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList
import io.reactivex.functions.Consumer
import timber.log.Timber
import chat.ui.callbacks.ChatFragmentAction
import chat.ui.callbacks.ChatFragmentAction2

/**
 * Shared callback implementation; [kind] selects which behaviour each callback runs
 * against the captured [target].
 */
class TaggedCallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : UIManagerProvider,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>,
    Consumer<Any>,
    ConnectionCallBack.GetObjectCallBack,
    ImageAnalysis.Analyzer,
    androidx.media3.common.util.Consumer<Any>,
    SupportSQLiteOpenHelper.Factory,
    NestedScrollView.OnScrollChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ListenerSet.Event<Any> {

    /**
     * Swipe-to-refresh handler: kind 2 reloads the Galmero homepage, 3 reloads channels, 6 reloads
     * communities, and every other kind is treated as a PointTransactionFragment refresh.
     */
    override fun onRefresh() {
        when (kind) {
            2 -> {
                (target as GalmeroFragment).apply {
                    viewModel.fetchHomepage(true)
                }
            }

            3 -> {
                val ssoManager = SsoManager
                // The reload runs only for a logged-in user whose stored loyalty value is
                // non-empty. Otherwise the gesture starts no reload from here.
                if (ssoManager.isLoggedIn() &&
                    !(target as ChannelsTabFragment).iPreferenceHelper.userLoyalty.isNullOrEmpty()
                ) {
                    (target as ChannelsTabFragment).refreshChannels()
                }
            }

            6 -> {
                val ssoManager = SsoManager
                // The same login and loyalty gate as kind 3 applies before the communities are
                // fetched.
                if (ssoManager.isLoggedIn() &&
                    !(target as CommunitiesFragment).iPreferenceHelper.userLoyalty.isNullOrEmpty()
                ) {
                    (target as CommunitiesFragment).communitiesViewModel.getCommunities()
                }
            }

            else -> {
                (target as PointTransactionFragment).apply {
                    // The pending flag is set before any of the three reloads start. The list
                    // adapter, the points-expiry data and the member profile are then requested in
                    // that order.
                    isRefreshPending = true
                    recentTransactionAdapter.refresh()
                    viewModel.getPointsExpiryTransactions()
                    viewModel.getMemberProfile()
                }
            }
        }
    }

    /**
     * One override serves both the RxJava Consumer and the media3 Consumer, because both declare
     * accept with the same shape.
     */
    override fun accept(p0: Any) {
        when (kind) {
            // For kind 7, the target is a Kotlin function and the value is passed straight to it.
            // Its return value is dropped.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(
                    p0
                )
            }

            else -> {
                // For any other kind, the target is a Guava list builder and each value must be a
                // CuesWithTiming. Values are appended in the order they arrive.
                @Suppress("UNCHECKED_CAST")
                (target as ImmutableList.Builder<CuesWithTiming>).add(
                    p0 as CuesWithTiming
                )
            }
        }
    }

    /**
     * Implements ListenerSet.Event, so p0 is each Player.Listener being notified and target is the
     * payload captured when the event was queued.
     */
    override fun invoke(p0: Any) {
        return when (kind) {
            // Kind 27 delivers a CueGroup.
            27 -> {
                (target as CueGroup).let {
                    (p0 as Player.Listener).onCues(it)
                }
            }

            // Kind 28 delivers Metadata.
            28 -> {
                (target as Metadata).let {
                    (p0 as Player.Listener).onMetadata(it)
                }
            }

            else -> {
                (target as List<*>).let {
                    // Any other kind delivers a plain cue list through the deprecated List<Cue>
                    // overload of onCues.
                    @Suppress("UNCHECKED_CAST", "DEPRECATION")
                    (p0 as Player.Listener).onCues(it as List<Cue>)
                }
            }
        }
    }

    /**
     * Any scroll movement hides the keyboard on the search fragment, whatever the offsets are.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        (target as InitialSearchFragment).closeKeyboard()
    }

    /**
     * Converts a connection result into a deep-link callback. This method ignores kind and always
     * treats target as a DeepLinkAPICallBack.GetCallBack.
     */
    override fun connectionDidFinished(
        result: ConnectionCallBack.ConnResult,
        key: String?,
        obj: Any?
    ) {
        val callback = target as DeepLinkAPICallBack.GetCallBack
        if (result == ConnectionCallBack.ConnResult.SUCCESS) {
            // On success, obj must be a String, and the cast throws otherwise.
            val deepLinkURL = obj as String
            Timber.d("openPWADeepLinkURL Response Flight-> deepLinkURL : $deepLinkURL")
            callback.deepLinkAPIDidFinished(ConnectionCallBack.ConnResult.SUCCESS, deepLinkURL)
        } else if (obj is Int) {
            callback.deepLinkAPIDidFinished(
                ConnectionCallBack.ConnResult.FAILED, obj.toString()
            )
        } else {
            callback.deepLinkAPIDidFinished(ConnectionCallBack.ConnResult.FAILED, null)
        }
    }

    /**
     * The result type is Any? because one ActivityResultCallback type covers every launcher. Kinds
     * 4 and 5 expect a Uri, and all other kinds expect an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        val realPathUtil = RealPathUtil
        when (kind) {
            4 -> {
                // The send dialog is created only when getRealPath returns a non-null path for the
                // picked Uri.
                val uri = result as Uri?
                val activity = (target as ChatFragment).requireActivity()
                uri.let { it1 ->
                    realPathUtil.getRealPath(activity, it1)?.let {
                        (target as ChatFragment).apply {
                            // The dialog is kept on the fragment and receives the resolved path
                            // plus the text currently in the chat input, which can be null when
                            // the binding is gone.
                            sendImageDialog =
                                ChatImageSendDialogFragment.newInstance(
                                    it,
                                    binding?.chatInputView?.text
                                )
                            // apply returns the dialog, so show is chained onto it. The dialog is
                            // shown in the child fragment manager under the tag
                            // "chatImageSendDialog".
                            sendImageDialog.apply {
                                listener = sendImageListener
                                // When the picked video exceeds the length limit,
                                // ChatFragmentAction with code 5 is invoked against this fragment.
                                onVideoLengthMaxLimitExceed = { ChatFragmentAction(
                                    target,
                                    5
                                )() }
                            }
                                .show(
                                    childFragmentManager,
                                    "chatImageSendDialog"
                                )
                        }
                    }
                }
            }

            5 -> {
                val uri = result as Uri?
                val activity = (target as ChatFragmentV6).requireActivity()
                uri.let { it1 ->
                    realPathUtil.getRealPath(activity, it1)?.let {
                        (target as ChatFragmentV6).apply {
                            // Unlike kind 4, this dialog is built without the chat input text.
                            sendImageDialog =
                                ChatImageSendDialogFragment.newInstance(
                                    it,
                                    ""
                                )
                            sendImageDialog.apply {
                                // ChatFragmentV6 wires its listener through setListener, and a
                                // video over the limit runs ChatFragmentAction2 with code 2.
                                setListener(imageSendListener)
                                onVideoLengthMaxLimitExceed = { ChatFragmentAction2(
                                    target,
                                    2
                                )() }
                            }
                                .show(
                                    childFragmentManager,
                                    "chatImageSendDialog"
                                )
                        }
                    }
                }
            }

            // Kind 11 forwards the result code and intent to the form only when the binding is a
            // FragmentStepSolleBexConfirmBinding. The is check is false for null, so a missing
            // binding skips the call.
            11 -> {
                (result as ActivityResult).apply {
                    val binding = (target as SolleBexConfirmStepFragment).binding
                    if (binding is FragmentStepSolleBexConfirmBinding) {
                        binding.apply {
                            solleBexForm?.registerForActivityResult(resultCode, data)
                        }
                    }
                }
            }

            12 -> {
                (result as ActivityResult).apply {
                    (target as RequestOtpFragment).apply {
                        // Only RESULT_OK updates the dialing code, formatted as "+ " followed by
                        // the code, so "1" becomes "+ 1". If the extra or its code is missing,
                        // String.format writes "+ null".
                        if (resultCode == Activity.RESULT_OK) {
                            this.viewModel.dialingCode.value = String.format(
                                "+ %s",
                                data?.getParcelableExtra<CountryListingModel>(
                                    "key_country_listing"
                                )?.dialingCode
                            )
                        }
                    }
                }
            }

            13 -> {
                (result as ActivityResult).apply {
                    // Kind 13 needs both RESULT_OK and a country extra before touching the views.
                    // It then sets the dial-code text and uses the country name as the field hint.
                    if (resultCode == Activity.RESULT_OK) {
                        data?.getParcelableExtra<CountryListingModel>(
                            "key_country_listing"
                        )?.let { countryModel ->
                            (target as UpdateDetailFragment).apply {
                                (binding as FragmentUpdateDetailBinding?)?.editTextDialCode?.text =
                                    "+ " + countryModel.dialingCode
                                (binding as FragmentUpdateDetailBinding?)?.textInputDialCode?.hint =
                                    countryModel.countryName
                            }
                        }
                    }
                }
            }

            else -> {
                (result as ActivityResult).apply {
                    // The fallback for every other kind mirrors kind 11, but it reads the binding
                    // of the guest variant of the confirm step.
                    val binding = (target as SolleBexConfirmStepGuestFragment).binding
                    if (binding is FragmentStepSolleBexConfirmBinding) {
                        binding.apply {
                            solleBexForm?.registerForActivityResult(resultCode, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels each tab from the fragment's favouriteLobs list. A position past the end of the list
     * leaves the tab untouched.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val favourites = (target as FavouritesTabFragment).favouriteLobs
        if (favourites.size > position) {
            // Only the "GALMERO" and "HOTEL" entries get a label, and any other entry gets blank
            // text.
            when (favourites[position]) {
                "GALMERO" -> {
                    tab.text = "Red Toons"
                }

                "HOTEL" -> {
                    tab.text = "Hotels"
                }

                else -> {
                    tab.text = ""
                }
            }
        }
    }

    /**
     * Passes each frame unchanged to the target analyzer, which handles the image and its closing.
     */
    override fun analyze(image: ImageProxy) {
        (target as ImageAnalysis.Analyzer).analyze(image)
    }

    /**
     * Builds the helper from the target Context rather than the configuration's own context. Only
     * the name and callback are copied across.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = (target as Context).let { SupportSQLiteOpenHelper.Configuration.builder(it) }
        // The database is placed in the no-backup directory, and data loss is allowed when the
        // framework recovers from corruption.
        builder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true)
            .allowDataLossOnRecovery(true)

        return FrameworkSQLiteOpenHelperFactory()
            .create(builder.build())
    }

    /**
     * Builds the Fabric UI manager. The default components are registered into a fresh
     * ComponentFactory before the provider is created.
     */
    override fun createUIManager(reactContext: ReactApplicationContext): UIManager {
        val componentFactory = ComponentFactory()
        DefaultComponentsRegistry.register(
            componentFactory
        )
        return FabricUIManagerProviderImpl(
            componentFactory,
            (target as DefaultReactNativeHost).let { defaultReactNativeHost ->
                if (defaultReactNativeHost.lazyViewManagersEnabled) {
                    // When the host enables lazy view managers, the registry looks each one up by
                    // name on first use instead of creating all of them up front.
                    ViewManagerRegistry(
                        // Resolves view managers on demand from the host's instance manager.
                        object : ViewManagerResolver {
                            override fun getViewManager(viewManagerName: String): ViewManager<*, *>? =
                                defaultReactNativeHost.reactInstanceManager
                                    .createViewManager(viewManagerName)

                            override fun getViewManagerNames(): Collection<String> =
                                defaultReactNativeHost.reactInstanceManager.viewManagerNames
                        }
                    )
                } else {
                    // Otherwise every view manager is created, or reused, up front through the
                    // instance manager for this React context.
                    ViewManagerRegistry(
                        defaultReactNativeHost
                            .reactInstanceManager
                            .getOrCreateViewManagers(reactContext)
                    )
                }
            }
        )
            .createUIManager(reactContext)
    }
}
