/*
 * Wraps a callback so one object can serve as either a no-argument or a one-argument function,
 * with kind fixed at construction choosing what is passed on. The one-argument form casts its
 * input to the type its kind expects, may log it, derives a value and calls the callback. It
 * returns Unit for every kind except 8. The same kind means different things in the two forms:
 * kind 2 sends null with no argument but the text of a TextFieldValue with one.
 */
package app.ui.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import com.brirazo.libs.models.BriraZoUserStatus
import com.brirazo.libs.models.PreLoginUserData
import com.brirazo.libs.utils.BriraZoLogger
import com.lannotix.phoenix.pages.StoriesPageView
import com.tallevel.litecore.models.OtpRequestError
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.WalletType
import com.tallevel.litecore.models.domain.AccountState
import com.tallevel.litecore.models.domain.DuitNowData
import com.tallevel.litecore.models.domain.ExternalUserStatus
import com.tallevel.litecore.models.domain.PreLoginStateData
import com.tallevel.litecore.models.domain.TransactionListData
import io.ktor.utils.io.core.canRead
import io.quateza.kmp.core.models.ClientException
import kotlinx.io.Buffer

// Adapts a value to the wrapped callback; kind selects the conversion.
class SwitchCallback(@JvmField val callback: Function1<Any?, Any?>, @JvmField val kind: Int) :
    Function1<Any?, Any?>, Function0<Any?> {

    // Zero-argument form: passes the value chosen by kind to the callback.
    override fun invoke(): Any? {
        // Kinds 3 and 7 send TRUE, and kinds 0 and 4 send FALSE. Kinds 1, 2, 5, 6 and 8 send null.
        // Any other kind, negatives included, sends StoriesPageView.NAVIGATION.AUTO, which is not
        // a Boolean.
        callback.invoke(
            when (kind) {
                0, 4 -> false
                3, 7 -> true
                1, 2, 5, 6, 8 -> null
                else -> StoriesPageView.NAVIGATION.AUTO
            }
        )
        // The callback's own result is discarded.
        return Unit
    }

    /**
     * A value of the wrong type makes the cast throw ClassCastException. A null input throws for
     * every kind except 19, whose cast to Double? lets null through.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            1 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            2 -> {
                // Kinds 2 to 4 forward only the text, dropping the selection and composition.
                callback.invoke((o as TextFieldValue).text)
                return Unit
            }
            3 -> {
                callback.invoke((o as TextFieldValue).text)
                return Unit
            }
            4 -> {
                callback.invoke((o as TextFieldValue).text)
                return Unit
            }
            5 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            6 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            7 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            8 -> {
                // The buffer is drained one byte per callback call, so a 3-byte buffer gives three
                // calls and is left empty. This is the only branch that returns true instead of
                // Unit.
                val buffer = o as Buffer
                while (buffer.canRead()) {
                    callback.invoke(buffer.readByte())
                }
                return true
            }
            9 -> {
                callback.invoke(o as Boolean)
                return Unit
            }
            10 -> {
                // The exception is only checked by the cast and then dropped, so the callback
                // always gets false.
                o as ClientException
                callback.invoke(false)
                return Unit
            }
            11 -> {
                val state = o as AccountState
                // Success values for kinds 11, 16, 21, 24, 26 and 28 are logged at debug level
                // before they are forwarded.
                BriraZoLogger.d(state.toString())
                callback.invoke(state)
                return Unit
            }
            12 -> {
                val e = o as ClientException
                // Kinds that receive a ClientException log it at error level, except 10, 14 and
                // 20, which forward without logging.
                BriraZoLogger.e(e.toString())
                // Kinds 12, 17, 20, 22, 23 and any kind outside 0 to 28 forward the raw code.
                // Kinds 14, 25 and 27 forward the message instead.
                callback.invoke(e.code)
                return Unit
            }
            13 -> {
                callback.invoke(o as DuitNowData)
                return Unit
            }
            14 -> {
                val e = o as ClientException
                callback.invoke(e.message)
                return Unit
            }
            15 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                // Kind 15 maps the code through OtpValidationError.from and kind 18 through
                // OtpRequestError.from, so the callback gets an error value rather than the raw
                // code.
                callback.invoke(OtpValidationError.from(e.code))
                return Unit
            }
            16 -> {
                val data = o as PreLoginStateData
                BriraZoLogger.d(data.toString())
                // Only preLoginState and the two passcode fields are copied into a new
                // PreLoginUserData.
                callback.invoke(
                    PreLoginUserData(
                        preLoginState = data.preLoginState,
                        passcodeTriesRemaining = data.passcodeTriesRemaining,
                        passcodeTimeoutTill = data.passcodeTimeoutTill
                    )
                )
                return Unit
            }
            17 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.code)
                return Unit
            }
            18 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(OtpRequestError.from(e.code))
                return Unit
            }
            19 -> {
                // Null is allowed here and forwarded as null.
                callback.invoke(o as Double?)
                return Unit
            }
            20 -> {
                val e = o as ClientException
                callback.invoke(e.code)
                return Unit
            }
            21 -> {
                val unit = o as Unit
                BriraZoLogger.d(unit.toString())
                callback.invoke(unit)
                return Unit
            }
            22 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.code)
                return Unit
            }
            23 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.code)
                return Unit
            }
            24 -> {
                val status = o as ExternalUserStatus
                BriraZoLogger.d(status.toString())
                // Only walletType, loginType and phoneNumber are carried into BriraZoUserStatus.
                callback.invoke(BriraZoUserStatus(status.walletType, status.loginType, status.phoneNumber))
                return Unit
            }
            25 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.message)
                return Unit
            }
            26 -> {
                val type = o as WalletType
                BriraZoLogger.d(type.toString())
                callback.invoke(type)
                return Unit
            }
            27 -> {
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.message)
                return Unit
            }
            28 -> {
                val data = o as TransactionListData
                BriraZoLogger.d(data.toString())
                // Only the list is forwarded, not the wrapping TransactionListData.
                callback.invoke(data.transactionList)
                return Unit
            }
            else -> {
                // Negative kinds also land here.
                val e = o as ClientException
                BriraZoLogger.e(e.toString())
                callback.invoke(e.code)
                return Unit
            }
        }
    }
}
