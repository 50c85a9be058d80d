/*
 * Runs one of several unrelated handlers chosen by caseId, reinterpreting the five untyped slots
 * (target, state, input, extra, callback) per branch and casting the invoke argument to what that
 * branch expects. The secondary constructors fix the slot order for cases 4 and 5; for example,
 * case 5 stores groups in target and pinnedItems in callback, where that branch reads them. Other
 * cases use the primary constructor directly, and a slot of the wrong type throws only when invoke
 * runs. Cases 2 and 3 return a newly built view, and every other branch returns Unit.
 */
package app.lambdas

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.core.utils.getStringArrayForLocale
import com.lannotix.phoenix.adapters.LabelsViewAdapter
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.widgets.ExpandableListItem
import com.lannotix.phoenix.widgets.ExpandableTextListView
import com.lannotix.phoenix.widgets.ExpandableTextListViewAdapter
import com.lannotix.phoenix.widgets.LabelsView
import com.lannotix.sso.R
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.remote.login.model.LoginRequest
import app.sso.callbacks2.SsoViewModelCallback
import com.brirazo.libs.ui.components.GroupItem
import com.brirazo.libs.ui.components.ListModel
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.util.HashMap
import java.util.Locale

// caseId ごとに処理を切り替える
class MultiCaseAction(
    val target: Any?,
    val state: Any?,
    val input: Any?,
    val extra: Any?,
    val callback: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    // 分岐 4 用の5引数
    constructor(
        selectedText: MutableState<String>,
        textFieldValue: MutableState<TextFieldValue>,
        onRelationshipSelected: (String) -> Unit,
        options: List<String>,
        context: Context
    ) : this(textFieldValue, selectedText, options, context, onRelationshipSelected, caseId = 4)

    // 分岐 5 用の5引数
    constructor(
        searchValue: MutableState<TextFieldValue>,
        items: List<ListModel>,
        groups: SnapshotStateList<GroupItem>,
        pinnedTitle: String?,
        pinnedItems: List<ListModel>?
    ) : this(groups, searchValue, items, pinnedTitle, pinnedItems, caseId = 5)

    // invoke は 0：入力完了, 1：WebSocket 要求, 2：展開リスト, 3：ラベル,
    // 4：続柄選択, 5：検索の絞り込み, それ以外：OTP 要求
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // 全桁が入力済みの場合のみ完了扱い
                val digits = target as SnapshotStateList<String>
                // A single empty entry means a digit is missing, so ["1","","3"] returns at once;
                // only a full list clears the flag, hides the keyboard, drops focus and passes the
                // joined string such as "123" to the callback.
                if (digits.any { it.isEmpty() }) return Unit
                (state as MutableState<Boolean>).value = false
                (input as SoftwareKeyboardController?)?.hide()
                (extra as FocusManager).clearFocus()
                (callback as (String) -> Any?)(digits.joinToString(""))
                Unit
            }
            1 -> {
                val builder = p1 as HttpRequestBuilder
                val method = target as HttpMethod
                val host = state as String
                val port = input as Int
                val path = extra as String
                val function = callback as (HttpRequestBuilder) -> Unit
                builder.method = method
                builder.url("ws", host, port, path)
                // The callback runs after method and WebSocket URL are set, so any changes it
                // makes take precedence.
                function(builder)
                Unit
            }
            2 -> {
                val context = p1 as Context
                // Builds a fresh view on each invoke from the Context argument; the last two slots
                // may be null when passed to setExpandableListTextView.
                ExpandableTextListView(context).apply {
                    setAdapter(target as ExpandableTextListViewAdapter)
                    setChildData(state as ExpandableListItem)
                    setParentData(input as ExpandableListItem)
                    setExpandableListTextView(extra as List<String>?, callback as HashMap<String, List<String>>?)
                }
            }
            3 -> {
                val context = p1 as Context
                LabelsView(context).apply {
                    adapter = target as LabelsViewAdapter
                    (state as List<com.lannotix.phoenix.models.LabelModel>?)?.let { setList(it) }
                    // A null label list skips setList, while the two nullable Float slots are
                    // passed through unchanged.
                    setLabelLayout(input as LabelsView.ListOrientation, extra as Float?, callback as Float?)
                }
            }
            4 -> {
                val model = p1 as ListView.Model
                // A model without primaryText is ignored entirely, leaving both text states and
                // the callback untouched.
                if (model.primaryText != null) {
                    (state as MutableState<String>).value = model.primaryText ?: ""
                    (target as MutableState<TextFieldValue>).value = TextFieldValue(model.primaryText ?: "")
                    // Only text equal to the first option maps to entry 0 of the English
                    // relationship array, and any other option maps to entry 1; an empty options
                    // list throws here, and Locale.ROOT lowercasing avoids locale-specific case
                    // rules.
                    val isFirst = model.primaryText == (input as List<String>)[0]
                    val context = extra as Context
                    val relationship = if (isFirst) {
                        context.getStringArrayForLocale(R.array.guardian_relationship, Locale.ENGLISH)[0]
                            .lowercase(Locale.ROOT)
                    } else {
                        context.getStringArrayForLocale(R.array.guardian_relationship, Locale.ENGLISH)[1]
                            .lowercase(Locale.ROOT)
                    }
                    (callback as (String) -> Any?)(relationship)
                }
                Unit
            }
            5 -> {
                val value = p1 as TextFieldValue
                (state as MutableState<TextFieldValue>).value = value
                val text = value.text
                var filtered = input as List<ListModel>
                if (text.length != 0) {
                    filtered = filtered.filter { item -> item.primaryText?.contains(text, ignoreCase = true) ?: false }
                }
                val title = extra as String?
                val pinnedItems = callback as List<ListModel>?
                val pinnedGroup = if (text.isNotEmpty() && !pinnedItems.isNullOrEmpty() && title != null) {
                    val matched = pinnedItems.filter { item -> item.primaryText?.contains(text, ignoreCase = true) ?: false }
                    if (matched.isNotEmpty()) GroupItem(title, matched) else null
                } else if (!pinnedItems.isNullOrEmpty() && title != null) {
                    GroupItem(title, pinnedItems)
                } else {
                    null
                }
                // 先頭文字ごとにまとめる
                val grouped = filtered.sortedBy { it.primaryText }
                    .groupBy { item -> item.primaryText?.first() }
                // Clearing and rebuilding keeps the pinned group first; for text "an" and items
                // Anna, Bob, Dan, the groups become A:[Anna] then D:[Dan], since groupBy keeps
                // sorted order.
                val groups = target as SnapshotStateList<GroupItem>
                groups.clear()
                if (pinnedGroup != null) {
                    groups.add(pinnedGroup)
                }
                if (grouped.isNotEmpty()) {
                    for ((key, items) in grouped) {
                        groups.add(GroupItem(key.toString(), items))
                    }
                }
                Unit
            }
            else -> {
                val otpOptions = p1 as Array<OtpOptions>
                val isEmail = OtpOptions.EMAIL in otpOptions
                val vm = target as SSOViewModel
                // With EMAIL present, the OTP request outcome goes to SsoViewModelCallback as case
                // 11 on success or 12 on failure and the other slots are unread; otherwise they
                // supply preferences, two strings and a LoginRequest.
                if (isEmail) {
                    vm.ssoClientManager.requestOtp()
                        .onSuccess { SsoViewModelCallback(vm, 11)(it) }
                        .onFailure { SsoViewModelCallback(vm, 12)(it) }
                } else {
                    val loginRequest = callback as LoginRequest
                    vm.loginWithCredentials(
                        state as SharedPreferences,
                        input as String,
                        extra as String,
                        loginRequest
                    )
                }
                Unit
            }
        }
    }
}
