/*
 * Implements many one-argument callbacks in one class: invoke picks a branch by index, casts
 * params, context and args to the types that branch expects, and acts on them. The branches cover
 * a stories page position, a referral screen's load states, multipart form parts, camera and
 * preview state changes, barcode results, socket request setup, deep-link routing, Koin startup,
 * HTTP cancellation, header merging, payment errors, a wallet cache rewrite and a login state
 * update. If the index and the captured values don't match, the first cast throws
 * ClassCastException. Only index 11 returns something other than Unit.
 */
package app.ui.actions2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.camera.core.CameraState
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.MutableLiveData
import app.home.callbacks.SwitchableFunction2
import com.lannotix.chat.client.remote.Base64
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.toJson
import com.lannotix.cnh.client.repositories.CnhClientRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.isSet
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.phoenix.pages.StoriesPageView
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.User
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.SuperplusRefferalFragment
import com.lannotix.util.DeepLinkRouter
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.WalletPageDao_Impl
import com.lannotix.wallet.data.WalletResponse
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.mrousavy.camera.core.CameraSession
import com.mrousavy.camera.core.CodeScannerFrame
import com.mrousavy.camera.core.CodeScannerPipeline
import com.mrousavy.camera.core.extensions.toCameraError
import com.mrousavy.camera.react.CameraView
import com.mrousavy.camera.react.invokeOnPreviewStarted
import com.mrousavy.camera.react.invokeOnPreviewStopped
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.core.toByteArray
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Single-argument callback whose behaviour is selected by [index];
 * [context] and [args] carry the values captured for that callback.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(val index: Int, val context: Any?, val args: Any?) : (Any?) -> Any? {
    override fun invoke(params: Any?): Any? {
        when (index) {
            0 -> {
                params as Int
                args as MutableIntState
                // Stores the new position in the Compose state first, so the callback below
                // already sees the updated value; the move is always reported as AUTO navigation.
                args.intValue = params
                context as (Int, StoriesPageView.NAVIGATION) -> Unit
                context(params, StoriesPageView.NAVIGATION.AUTO)
            }
            1 -> {
                params as Resource<*>
                context as SuperplusRefferalFragment
                // LOADING shows the dialog, SUCCESS fills the texts and then hides it, and any
                // other status (such as an error) only hides it.
                when(params.status) {
                    Resource.Status.LOADING -> {
                        context.apply {
                            showLoadingDialog(true)
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        context.apply {
                            val featureData = params.data as TelteZoHomeData?
                            if(featureData != null) {
                                // Only the first active pass and its first referral coupon are
                                // used; if either list is null or empty, nothing is written, but
                                // the dialog is still hidden.
                                featureData.userActivePassWithWidget?.activePass?.firstOrNull()?.let {
                                    it.referralCoupons?.firstOrNull()?.let { referralCoupon ->
                                        if(binding != null && binding?.referralCodeText != null) {
                                            // A coupon with a null code clears the label to an
                                            // empty string instead of leaving the old text.
                                            binding?.referralCodeText?.text = referralCoupon.code?:""
                                        }
                                        if(binding != null && binding?.termsText != null) {
                                            // A sheet text from args takes priority over the
                                            // bundled string resource, and it must contain one
                                            // placeholder for the count. A null redemptionCount is
                                            // shown as "0".
                                            val referralData = args as SuperPlusGsheetResponse?
                                            binding?.termsText?.text =
                                                String.format(referralData?.superPlusFriendsReferred?: getString(R.string.ud_friends_count),(referralCoupon.redemptionCount?:0).toString())
                                        }
                                        if(binding != null && binding?.titleText != null) {
                                            // Here maxRedemptionCount is passed through toString
                                            // without a default, so a null value is shown as the
                                            // text "null".
                                            val referralData = args as SuperPlusGsheetResponse?
                                            binding?.titleText?.text =
                                                String.format(referralData?.superPlusReferralTotalCount?:getString(R.string.ud_friends_max_count), referralCoupon.maxRedemptionCount.toString())
                                        }
                                    }
                                }
                            }
                            // Runs whether or not feature data arrived, so the dialog shown during
                            // LOADING never stays open after a success.
                            hideLoadingDialog()
                        }
                    }
                    else -> {
                        context.apply {
                            hideLoadingDialog()
                        }
                    }
                }
            }
            2 -> {
                val messageDto = context as MessageDto
                // The DTO is sent as raw JSON bytes instead of a form field, so the part gets its
                // own content type.
                val msgDto = messageDto.toJson().toByteArray()
                (params as FormBuilder).apply {
                    val commonRaw = msgDto
                    val headerRaw = Headers.build {
                        append(HttpHeaders.ContentType, "application/json")
                        // A filename in Content-Disposition makes the part go out as file content;
                        // the name itself is fixed.
                        append(HttpHeaders.ContentDisposition, "filename=${"j.json"}")
                    }
                    // The message part is always added, before the optional file part.
                    append("messageDto", commonRaw, headerRaw)
                    (args as FileRequest?)?.let { fileRequest ->
                        val bytes = Base64.getDecoder().decode(fileRequest.base64)
                        val headers = Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=${fileRequest.name}")
                        }
                        // Added only when args holds a FileRequest; its base64 text is decoded to
                        // bytes here, and invalid base64 throws out of the form builder.
                        append("file", bytes, headers)
                    }
                }
            }
            3 -> {
                params as CameraState
                // Only OPEN counts as started; OPENING, CLOSING and CLOSED all count as not open.
                val isOpen = params.type == CameraState.Type.OPEN
                Log.i("CameraSession", "Camera State: ${params.type} (has error: ${params.error != null})")
                // The BooleanRef holds the last state that was reported, so callbacks fire only on
                // changes. For example, OPENING, then OPEN, then OPEN gives a single onStarted
                // call.
                if (isOpen != (context as Ref.BooleanRef).element) {
                    if (isOpen) {
                        (args as CameraSession).callback.onStarted()
                    } else {
                        (args as CameraSession).callback.onStopped()
                    }

                    // Updated only after a callback has run, so the next call compares against
                    // what listeners were last told.
                    context.element = isOpen
                }
                // Errors are checked apart from the change test, so an error that comes with an
                // unchanged state is still forwarded.
                if (params.error != null) {
                    (args as CameraSession).callback.onError(params.error!!.toCameraError())
                }
            }
            4 -> {
                params as List<Barcode>
                // Empty scan results are dropped, so the listener only hears about frames that
                // contain codes.
                if (params.isNotEmpty()) {
                    // The frame size comes from the analysed image, so code positions stay in that
                    // image's coordinate space.
                    val frame = CodeScannerFrame((args as InputImage).width, args.height)
                    (context as CodeScannerPipeline).a.onCodeScanned(params, frame)
                }
            }
            5 -> {
                params as HttpRequestBuilder
                params.url {
                    // Uses the configured protocol name when it exists, and WSS when the config,
                    // builder or protocol is null. createOrDefault handles names it does not know.
                    protocol = (context as CnhClientRepository).config?.builder?.protocol
                        ?.let { URLProtocol.createOrDefault(it) }
                        ?: URLProtocol.WSS
                }
                // args is put into the header exactly as given, so any scheme prefix must already
                // be part of the string.
                params.header(HttpHeaders.Authorization, (args as String))
                // Only Android applies the extra URL step through SwitchableFunction2 index 8.
                if (getPlatform().type == Platform.Type.ANDROID) {
                    // The extra URL block runs after the protocol is set and receives the same
                    // token and repository.
                    params.url(SwitchableFunction2(8, args, context as CnhClientRepository) as URLBuilder.(URLBuilder) -> Unit)
                }
            }
            6 -> {
                (context as DeepLinkRouter).route(args as Context, "https://www.tallevel.com/pages/features/airasia-superapp/linking/terms-and-conditions/", "")
            }
            7 -> {
                (params as KoinApplication).apply {
                    // Only Koin errors are logged. The Application context is bound before the
                    // modules load, so definitions that need it can resolve it.
                    androidLogger(Level.ERROR)
                    androidContext(context as Application)
                    modules(args as ArrayList<Module>)
                }
            }
            8 -> {
                // A null throwable means the call finished normally, and nothing is raised.
                if((params as Throwable?) != null) {
                    (context as HttpClient).monitor.raise(HttpResponseCancelled, (args as HttpResponse))
                }
            }
            9 -> {
                params as HeadersBuilder
                // The context headers are appended first and the content's own headers after them.
                // appendAll adds values instead of replacing them, so a name found in both keeps
                // both values.
                params.appendAll(context as Headers)
                params.appendAll((args as OutgoingContent).headers)
            }
            10 -> {
                params as ClientException
                val apiErrorResponse = context
                // The view model hands its balance out read-only; it is the same MutableLiveData.
                val balanceLiveData = (apiErrorResponse as PaymentViewModel).getBriraZoBalanceLiveData() as MutableLiveData<Resource<Any?>>
                // The first error kind is handled by opening an external link instead of showing
                // an error. A code that from does not recognise gives null and goes to the error
                // branch.
                if (PaymentClientManager.Errors.from(params.errorCode)?.ordinal == 1) {
                    val launcher = Intent(Intent.ACTION_VIEW, Uri.parse("https://brirazo.onelink.me/b8MO/4oo91pi9"))
                    launcher.apply {
                        // Starting an activity from the application context needs the new-task
                        // flag; here it is added to the flags already set.
                        flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    }.let {
                        (apiErrorResponse as PaymentViewModel).applicationContext.startActivity(it)
                    }
                    // The link case counts as success, so observers don't show an error for it.
                    balanceLiveData.toSuccess()
                } else {
                    if (params.code.isSet()) {
                        // When both values exist they are joined with a pipe. For example,
                        // errorCode "E1" and code "42" give the message "E1|42".
                        balanceLiveData.toError(message = "${params.errorCode}|${params.code}")
                    } else {
                        // A null errorCode becomes an empty message instead of the text "null".
                        balanceLiveData.toError(message = params.errorCode ?: "")
                    }
                    CrashlyticsHolder.logException(params)
                }
                (args as () -> Unit)()
            }
            11 -> {
                // Runs the interface's default clear-then-insert body inside the transaction
                val dao = context as WalletPageDao_Impl
                // The block is started directly on the caller's continuation without a dispatcher.
                // It returns either the block's result or the suspension marker, and the caller
                // must pass that value on.
                return suspend { dao.clearWalletPage(); dao.insertWalletPage(args as WalletResponse) }
                    .startCoroutineUninterceptedOrReturn(params as Continuation<Unit>)
            }
            12 -> {
                val userResponse = params as User
                val oldState = (context as SsoViewModel).loginMutableState
                // The loop reads, copies and writes until no other update lands between the read
                // and the write, so concurrent changes to other fields are kept.
                while (true) {
                    val oldValue = oldState.value
                    if (oldState.compareAndSet(oldValue, oldValue.copy(
                            loginMethod = (args as LoginMethod),
                            user = userResponse
                        ))) break
                }
            }
            else -> {
                params as PreviewView.StreamState
                // Only STREAMING counts as started; the BooleanRef makes sure each change is
                // reported to the view once.
                val isOpen = params == PreviewView.StreamState.STREAMING
                Log.i("CameraView", "PreviewView Stream State changed to $params")
                if (isOpen != (context as Ref.BooleanRef).element) {
                    if (isOpen) {
                        (args as CameraView).invokeOnPreviewStarted()
                    } else {
                        (args as CameraView).invokeOnPreviewStopped()
                    }
                    context.element = isOpen
                }
            }
        }
        // Every branch except 11 falls through to here.
        return Unit
    }
}
