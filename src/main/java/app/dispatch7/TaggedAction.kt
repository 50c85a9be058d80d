/*
 * Maps each integer tag from 0 to 28, plus a default, to one small action that runs against a
 * target object of the type that tag expects. invoke casts the target to that type, so a target
 * that does not match its tag fails with a ClassCastException when the action runs, not when it is
 * built. Branches that only cause an effect, such as navigating, dismissing, finishing an activity
 * or retrying a load, return Unit. The others build and return a value, such as a service, a
 * dialog, a database, a flow or a decoded image. Any tag outside 0 to 28 is treated as a back
 * press on a ChildMenuFragmentV2.
 */
package app.dispatch7

import android.app.AlertDialog
import android.app.job.JobScheduler
import androidx.credentials.CredentialManager
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.request.maxBitmapSize
import coil3.size.isOriginal
import coil3.svg.SvgDecoder
import coil3.svg.internal.density
import coil3.svg.internal.parseSvg
import coil3.toBitmap
import com.lannotix.avalon.models.Order
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragment
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionViewModel
import com.lannotix.bigrewards.zenlaLinHistory.pagination.RecentTransactionPagingSource
import com.lannotix.chat.R
import com.lannotix.chat.ui.dialog.ChatReportDialogFragment
import com.lannotix.chat.ui.dialog.MuteNotificationDurationsFragment
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.chat.ui.fragment.JoinFlightChannelFragment
import com.lannotix.chat.ui.fragment.NewChatOptionsFragment
import com.lannotix.chat.ui.fragment.ProfileQrCodeV2Fragment
import com.lannotix.core.utils.onBackPressed
import com.lannotix.faces.ui.intro.FirstIntroFragment
import com.lannotix.faces.ui.intro.FirstIntroFragmentDirections
import com.lannotix.faces.ui.intro.SecondIntroFragment
import com.lannotix.faces.ui.intro.SecondIntroFragmentDirections
import com.lannotix.faces.ui.introGuest.FirstIntroGuestFragment
import com.lannotix.faces.ui.introGuest.FirstIntroGuestFragmentDirections
import com.lannotix.faces.ui.introGuest.SecondIntroGuestFragment
import com.lannotix.faces.ui.introGuest.SecondIntroGuestFragmentDirections
import com.lannotix.faces.ui.steps.SelfieStepFragment
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.ui.stepsGuest.SelfieStepGuestFragment
import com.lannotix.faces.utils.Utils
import com.lannotix.fragment.ChildMenuFragmentV2
import com.lannotix.push.RideNotificationHelper
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.settings.client.settings
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.client.PassKeyManager
import com.lannotix.sso.client.cache.SettingsManager
import com.lannotix.sso.client.cache.SimpleModelDatabase
import com.lannotix.sso.models.RegisteredPasskey
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.ui.fragment.AccountLinkFragment
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import com.swmansion.gesturehandler.core.NativeViewGestureHandler
import app.vallelia.DialogClickListener
import app.setup.AppConfigBlock
import expo.modules.kotlin.sharedobjects.SharedRefTypeConverter
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.SettingsImpl
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [Function0] whose work is chosen by [`$tag`] and runs against [`$target`].
 */
public class TaggedAction(@JvmField public val `$target`: Any, @JvmField public val `$tag`: Int) : Function0<Any?> {
  /**
   * No result is cached, so each call repeats the work. Branches that construct an object, such as
   * tags 19, 20 and 24, return a new one every time.
   */
  public override fun invoke(): Any? = when (`$tag`) {
      0 -> (`$target` as ImageLoader).diskCache
      1 -> {
          val fragment = `$target` as ChatReportDialogFragment
          // The dialog is built but not shown, so the caller must show it. requireContext throws
          // if the fragment is not attached. Item clicks go to a DialogClickListener bound to this
          // same fragment with tag 2.
          AlertDialog.Builder(fragment.requireContext())
              .setTitle(R.string.category)
              .setItems(R.array.report_categories, DialogClickListener(fragment, 2))
              .create()
      }
      // If the fragment has no dialog, the null-checked call skips the dismiss and the branch
      // still returns Unit.
      2 -> {
          (`$target` as MuteNotificationDurationsFragment).dialog?.dismiss()
          Unit
      }
      // Looks up the service by its string name. A null result would make the non-null cast throw.
      3 -> (`$target` as RideNotificationHelper).context.getSystemService("jobscheduler") as JobScheduler
      4 -> {
          (`$target` as AccountLinkFragment).requireActivity().finish()
          Unit
      }
      5 -> {
          val fragment = `$target` as FirstIntroFragment
          Utils.trackFacesTapEvent("EnrolmentStart", "Get started")
          // The binding is read once into a local, so the null check and the three uses below all
          // see the same value.
          val binding = fragment.binding
          // shared element transitions for the intro illustration, when the view is still there
          val extras = if (binding != null) {
              // Each pair ties a view to a transition name taken from resources, so those views
              // can animate as shared elements. With no binding, navigation still happens, with
              // empty extras.
              FragmentNavigatorExtras(
                  binding.mobilePersonParent1 to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person_parent_1),
                  binding.mobilePersonParent2 to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person_parent_2),
                  binding.mobilePerson to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person)
              )
          } else {
              FragmentNavigatorExtras()
          }
          fragment.findNavController()
              .navigate(FirstIntroFragmentDirections.actionFirstIntroFragmentToSecondIntroFragment(), extras)
          Unit
      }
      6 -> {
          val fragment = `$target` as SecondIntroFragment
          Utils.trackFacesTapEvent("EnrolmentGetReady", "I'm Ready")
          fragment.findNavController()
              .navigate(SecondIntroFragmentDirections.actionSecondIntroFragmentToSelfieStepFragment())
          Unit
      }
      7 -> {
          // Worked example: "05/03/1990" parses and then formats to "05031990". A null dob gives
          // null, and a string that does not match the input pattern makes parse throw a
          // ParseException.
          val dob = (`$target` as ProfileInfoViewModel).userScreenInfo.value.dob
          // dd/MM/yyyy in, ddMMyyyy out
          dob?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(it) }
              ?.let { SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(it) }
      }
      8 -> (`$target` as GroupDetailFragment).requireActivity().packageManager
      9 -> {
          (`$target` as JoinFlightChannelFragment).activity?.onBackPressed()
          Unit
      }
      // Returns null when the fragment has no arguments or no "channel_id" string in them.
      10 -> (`$target` as NewChatOptionsFragment).arguments?.getString("channel_id")
      11 -> {
          (`$target` as ProfileQrCodeV2Fragment).findNavController().navigateUp()
          Unit
      }
      12 -> {
          val fragment = `$target` as FirstIntroGuestFragment
          val binding = fragment.binding
          // This is the same shared-element setup as tag 5, applied to the guest flow. Unlike tag
          // 5, no tap event is tracked before navigating.
          val extras = if (binding != null) {
              FragmentNavigatorExtras(
                  binding.mobilePersonParent1 to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person_parent_1),
                  binding.mobilePersonParent2 to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person_parent_2),
                  binding.mobilePerson to fragment.getString(com.lannotix.faces.R.string.transition_mobile_person)
              )
          } else {
              FragmentNavigatorExtras()
          }
          fragment.findNavController()
              .navigate(FirstIntroGuestFragmentDirections.actionFirstIntroGuestFragmentToSecondIntroGuestFragment(), extras)
          Unit
      }
      13 -> {
          val fragment = `$target` as SecondIntroGuestFragment
          Utils.trackFacesTapEvent("EnrolmentGetReady", "I'm Ready")
          fragment.findNavController()
              .navigate(SecondIntroGuestFragmentDirections.actionSecondIntroGuestFragmentToSelfieStepGuestFragment())
          Unit
      }
      14 -> CredentialManager.create((`$target` as PassKeyManager).context)
      15 -> {
          (`$target` as ReviewViewModel).reviewResult.value = ResponseData(State.SUCCESS)
          Unit
      }
      16 -> SharedRefTypeConverter.a(`$target` as SharedRefTypeConverter<*>)
      17 -> {
          (`$target` as SettingsImpl).removeExpiredKeys()
          Unit
      }
      18 -> {
          val decoder = `$target` as SvgDecoder
          // use closes the source once parsing ends, even if parseSvg throws.
          val svg = decoder.a.source().use { it.parseSvg() }
          val viewBox = svg.viewBox
          var width: Float
          var height: Float
          // Worked example: when c is true, a viewBox of [10, 20, 34, 44] gives 24 by 24, and the
          // SVG's own width and height are ignored. With no viewBox, or when c is false, those
          // width and height are used as they stand.
          if (decoder.c && viewBox != null) {
              width = viewBox[2] - viewBox[0]
              height = viewBox[3] - viewBox[1]
          } else {
              width = svg.width
              height = svg.height
          }
          val options = decoder.b
          // Worked example: a width of 24 at density 2 becomes 48. A zero or negative dimension is
          // left unscaled, so it still counts as missing for the 512 fallback below.
          if (decoder.e && options.size.isOriginal) {
              val density = options.context.density
              if (width > 0f) {
                  width *= density
              }
              if (height > 0f) {
                  height *= density
              }
          }
          // 512px stands in for a missing intrinsic dimension
          val dstSize = DecodeUtils.computeDstSize(
              if (width > 0f) width.roundToInt() else 512,
              if (height > 0f) height.roundToInt() else 512,
              options.size,
              options.scale,
              options.maxBitmapSize
          )
          var dstWidth = dstSize.first
          var dstHeight = dstSize.second
          // The size is reworked to keep the SVG's aspect ratio only when both dimensions are
          // known. Worked example: for 20 by 10, if computeDstSize returns 100 by 100 and the
          // scale is FIT, the multiplier is 5, giving 100 by 50.
          if (width > 0f && height > 0f) {
              val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, options.scale)
              dstWidth = (multiplier * width).toInt()
              dstHeight = (multiplier * height).toInt()
              // Without a viewBox, one matching the SVG's own width and height is set, so the 100%
              // width and height below scale the drawing instead of clipping it.
              if (viewBox == null) {
                  svg.viewBox(floatArrayOf(0f, 0f, svg.width, svg.height))
              }
          }
          // With the document set to 100% on both axes, it fills whatever size asImage is given,
          // here dstWidth by dstHeight.
          svg.width("100%")
          svg.height("100%")
          svg.options(options)
          val image = svg.asImage(dstWidth, dstHeight)
          // d decides both whether the image goes through toBitmap and the value passed as the
          // second DecodeResult argument.
          val renderToBitmap = decoder.d
          DecodeResult(if (renderToBitmap) image.toBitmap().asImage() else image, renderToBitmap)
      }
      // A new database object is built on every call, over the manager's settings and the
      // "sso_passkeys" name.
      19 -> SimpleModelDatabase(
          (`$target` as SettingsManager).settings,
          "sso_passkeys",
          RegisteredPasskey.serializer(),
          AppConfigBlock(24)
      )
      20 -> {
          val database = `$target` as SimpleModelDatabase<*>
          // Reads the JSON stored under the database's key. When nothing is stored, the default
          // "{}" decodes to an empty map.
          val json = database.settings.getString(database.key, "{}")
          // toMutableMap copies the decoded map, so the flow starts from a map that can be changed
          // without altering the decoded result.
          MutableStateFlow((Http.ktorConfigJson.decodeFromString(database.mapSerializer, json) as Map<*, *>).toMutableMap())
      }
      // Returns true as soon as one order has isLoading equal to true. A null isLoading counts as
      // not loading, and an empty list gives false. An element that is not an Order makes the cast
      // throw.
      21 -> ((`$target` as androidx.compose.runtime.State<*>).value as Iterable<*>)
          .any { (it as Order).isLoading == true }
      22 -> {
          (`$target` as SelfieStepFragment).takeSelfie()
          Unit
      }
      23 -> {
          (`$target` as PointTransactionFragment).transactionAdapter.retry()
          Unit
      }
      // Reading lazyRepository.value creates the repository on first access. A new paging source
      // is made on each call, because Paging needs a fresh PagingSource after each invalidation.
      24 -> RecentTransactionPagingSource((`$target` as PointTransactionViewModel).lazyRepository.value)
      // When facesViewModel is null, the fetch is skipped and Unit is still returned.
      25 -> {
          (`$target` as StepsAdapter).facesViewModel?.fetchFacesProfile(true)
          Unit
      }
      26 -> {
          (`$target` as SelfieStepGuestFragment).takeSelfie()
          Unit
      }
      // A new SettingsManager is built from the imported settings only when the client has no
      // manager.
      27 -> (`$target` as SettingsClientManager).client.manager
          ?: com.lannotix.settings.client.cache.SettingsManager(settings)
      // Drives the handler through begin, activate and end within one call, in that order.
      28 -> {
          val handler = `$target` as NativeViewGestureHandler
          handler.begin()
          handler.activate()
          handler.end()
          Unit
      }
      else -> {
          (`$target` as ChildMenuFragmentV2).onBackPressed()
          Unit
      }
  }
}
