/*
 * Wraps a no-argument callback as a one-argument function whose behaviour is chosen by an integer
 * kind. Kind 0 builds an error view whose retry button runs the callback through
 * ClickActionListener. Every other kind casts the argument to the type that branch expects, may
 * log, and then runs the callback.
 */
package app.ui.lambdas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannotix.chat.models.GroupChannel
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding
import com.lannotix.sso.models.User
import com.brirazo.libs.utils.BriraZoLogger
import io.quateza.kmp.core.Log

/**
 * kind is a val read on each invoke, so one instance always takes the same branch.
 */
class CallbackAdapter(
    val callback: () -> Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNUSED_VARIABLE")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> { val context = p1 as Context
                    // Inflated with a null parent and attachToRoot false, so the caller must add
                    // the returned root to a parent itself.
                    val binding = LayoutSomethingWentWrongBinding.inflate(
                        LayoutInflater.from(context), null as ViewGroup?, false)
                    // ClickActionListener kind 0 casts its target to a function and calls it, so a
                    // retry click runs callback.
                    binding.retryButton.setOnClickListener(
                        ClickActionListener(callback, 0))
                    binding.root }
            // The cast only checks the type and the value is unused; an argument of another type
            // throws ClassCastException before callback runs.
            1 -> { val groupChannel = p1 as GroupChannel
                    callback()
                    Unit }
            2 -> { val userProfileModel = p1 as String
                    callback()
                    Unit }
            3 -> { val unit = p1 as Unit
                    // Unit.toString() is "kotlin.Unit", so this logs that same text every time.
                    BriraZoLogger.d(unit.toString())
                    callback()
                    Unit }
            4 -> { val unit = p1 as Unit
                    BriraZoLogger.d(unit.toString())
                    callback()
                    Unit }
            5 -> { val unit = p1 as Unit
                    BriraZoLogger.d(unit.toString())
                    callback()
                    Unit }
            6 -> { val unit = p1 as Unit
                    BriraZoLogger.d(unit.toString())
                    callback()
                    Unit }
            7 -> { val unit = p1 as Unit
                    callback()
                    Unit }
            8 -> { val unit = p1 as Unit
                    BriraZoLogger.d(unit.toString())
                    callback()
                    Unit }
            9 -> { val e = p1 as Throwable?
                    callback()
                    Unit }
            // Returns whatever callback returns, not Unit.
            10 -> { callback() }
            11 -> { val email = p1 as String
                    callback()
                    Unit }
            12 -> { val url = p1 as String
                    callback()
                    Unit }
            13 -> { val it = p1 as String
                    callback()
                    Unit }
            14 -> { val otp = p1 as String
                    callback()
                    Unit }
            15 -> { val pin = p1 as String
                    callback()
                    Unit }
            16 -> { val user = p1 as User
                    Log.d("Sso", "login success")
                    callback()
                    Unit }
            else -> { val email = p1 as String
                    callback()
                    Unit }
        }
}
