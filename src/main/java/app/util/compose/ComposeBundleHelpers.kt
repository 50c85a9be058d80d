/*
 * A stateless helper object of small wrappers called from other code. They cover bundle key
 * checks, Compose composer group and node calls, remembered state creation, activity-scoped
 * ViewModel plumbing, and string building for logs, headers and parcels. Nothing is shared between
 * calls, and each function works only on its arguments. The composer helpers end and start groups
 * in a fixed order, so a caller must only use them where that matches the groups currently open.
 */
package app.util.compose

import android.database.sqlite.SQLiteStatement
import android.os.Bundle
import android.os.Parcel

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.mvvm.Resource
import com.lannotix.phoenix.models.Theme
import com.clevertap.android.sdk.Logger
import com.moengage.core.internal.authorization.AuthorizationHandler

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder

import java.io.File

object ComposeBundleHelpers {
    fun hasBundleKey(bundle: Bundle, clazz: Class<*>, key: String): Boolean {
        // Setting the class loader before containsKey lets the bundle unparcel values whose
        // classes only clazz's loader can resolve.
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }

    /** The generated Args classes' form, naming the argument ("bundle") that holds the key. */
    fun hasBundleKey(bundle: Bundle, argument: String, clazz: Class<*>, key: String): Boolean =
        hasBundleKey(bundle, clazz, key)

    /**
     * Two nested nodes are closed, then the tracing flag is returned so the caller can decide
     * whether to end a trace section.
     */
    fun endDoubleNode(composer: Composer): Boolean {
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * The current replace group is closed before a new one opens under key. changedInstance
     * therefore records the fragment in the new group and reports whether the instance differs
     * from the last one.
     */
    fun replaceGroupChanged(composer: Composer, key: Int, fragment: AccountFragmentV3): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(fragment)
    }

    /**
     * Opens a replace group under key and reports whether composition tracing is active.
     */
    fun startThemeGroup(theme: Theme, composer: Composer, key: Int): Boolean {
        composer.startReplaceGroup(key)
        return isTraceInProgress()
    }

    /**
     * Ordinals follow the declaration order of Resource.Status, so reordering its constants
     * changes which branch PlanListingObserver takes.
     */
    fun getStatusOrdinal(resource: Resource<*>): Int {
        return resource.status.ordinal
    }

    /**
     * A fresh state is created on every call, so this belongs only where the current slot has no
     * remembered value yet.
     */
    fun rememberSnackbarHostState(composer: Composer): SnackbarHostState {
        val state = SnackbarHostState()
        composer.updateRememberedValue(state)
        return state
    }

    /**
     * With defaultMask 6, 6 and 2 is 2, so the structural policy is used. With defaultMask 4 the
     * given policy is used, and policy!! throws if it is null.
     */
    fun rememberMutableState(value: Boolean, policy: SnapshotMutationPolicy<Boolean>?, defaultMask: Int, composer: Composer): MutableState<Boolean> {
        // Bit 2 of the mask selects the default structural-equality policy
        val state = mutableStateOf(value, if (defaultMask and 2 != 0) structuralEqualityPolicy() else policy!!)
        composer.updateRememberedValue(state)
        return state
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the same
     * holds for the store and extras below. Together the three give ViewModels scoped to the
     * activity and shared by its fragments.
     */
    fun getActivityViewModelFactory(fragment: Fragment): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun getActivityViewModelStore(fragment: Fragment): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    fun getActivityCreationExtras(fragment: Fragment): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

    /**
     * Debugging in the remote config follows CoreManager's debug flag.
     */
    fun buildRemoteConfig(builder: RemoteConfig.Builder): RemoteConfig {
        return builder.enableDebugging(CoreManager.isDebug()).build()
    }

    /**
     * Returns the numeric HTTP status, for example 404.
     */
    fun getStatusCode(response: HttpResponse): Int {
        return response.status.value
    }

    /**
     * Returns null when the key is absent.
     */
    fun getBundleValue(bundle: Bundle, argument: String, key: String): Any? {
        return bundle.get(key)
    }

    /**
     * For example, text "[abc]" with both trims set to 1 gives "abc". Trims that add up to more
     * than the length throw StringIndexOutOfBoundsException.
     */
    fun substringTrimmed(endTrim: Int, startTrim: Int, text: String): String {
        return text.substring(startTrim, text.length - endTrim)
    }
    /**
     * copyOf(count) truncates or pads with nulls. With three args and count 2 only the first two
     * are formatted, and with count 4 a trailing null is added.
     */
    fun formatArgs(count: Int, format: String, args: Array<Any?>): String {
        return java.lang.String.format(format, *args.copyOf(count))
    }
    /**
     * The builder is changed in place, so the returned string includes whatever it held before.
     */
    fun appendAuthTag(handler: AuthorizationHandler, builder: StringBuilder, suffix: String): String {
        builder.append(handler.tag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appending the File uses its toString, which is its path.
     */
    fun appendFile(file: File, prefix: String): String {
        return StringBuilder(prefix).append(file).toString()
    }

    /**
     * Class.toString adds a prefix such as "class " or "interface " before the name.
     */
    fun classConcat(clazz: Class<*>, suffix: String): String {
        return clazz.toString() + suffix
    }

    /**
     * The list renders as in "[a, b]".
     */
    fun joinWithList(prefix: String, suffix: String, list: List<*>): String {
        return StringBuilder(prefix).append(list).append(suffix).toString()
    }

    /**
     * A start greater than the text length throws StringIndexOutOfBoundsException.
     */
    fun appendSubstring(builder: StringBuilder, start: Int, text: String): String {
        builder.append(text.substring(start))
        return builder.toString()
    }

    /**
     * A null value is appended as "null".
     */
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The binary name is used, so a nested class appears with "$", as in "Outer$Inner".
     */
    fun appendClassName(builder: StringBuilder, suffix: String, obj: Any): String {
        builder.append(obj.javaClass.name)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The builder is returned instead of a string so the caller can keep appending.
     */
    fun buildLogMessage(prefix: String, number: Int, first: String, second: String, third: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(first).append(second).append(third)
    }

    /**
     * The flag is written as int 1 or 0, so a reader must read two ints in this order.
     */
    fun writeIntAndBoolean(parcel: Parcel, number: Int, flag: Boolean) {
        parcel.writeInt(number)
        parcel.writeInt(if (flag) 1 else 0)
    }

    /**
     * The order is fixed: the group ends, then its node, then a new group opens under key.
     */
    fun endReplaceGroupAndNode(composer: Composer, key: Int) {
        composer.endReplaceGroup()
        composer.endNode()
        composer.startReplaceGroup(key)
    }

    /**
     * Writes into the caller's builder and returns nothing, and a null value appears as "null".
     */
    fun appendFourValues(value: Boolean?, first: String, second: String, third: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * The header value is prefix plus value, for example "Bearer " and "abc" give "Bearer abc". A
     * null value becomes "null".
     */
    fun appendHeaderValue(prefix: String, value: Any?, builder: HeadersBuilder, name: String) {
        builder.append(name, StringBuilder(prefix).append(value).toString())
    }

    /**
     * The message is logged before execute, so it is written even if the statement then throws.
     */
    fun logAndExecute(message: String, suffix: String, statement: SQLiteStatement) {
        Logger.v(StringBuilder(message).append(suffix).toString())
        statement.execute()
    }

    /**
     * Appends the two ints with the separator between them and the suffix after, all into the
     * caller's builder.
     */
    fun appendIntPair(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * Null flags are appended as "null".
     */
    fun appendBooleanPair(builder: StringBuilder, first: Boolean?, separator: String, second: Boolean?, suffix: String) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }
}
