package com.lannotix.mobile

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** StartWalk's steps on Compose screens: their texts, a click on a text, typing into a field named by its label. */
object ComposeWalk {

    fun texts(view: View): List<String> = nodes(view).flatMap { names(it) }

    /** What a device's draw pass does for the Compose screens of all windows, which Robolectric doesn't draw: measure and place what changed. */
    fun layout() = roots(null).forEach { it.measureAndLayoutForTest() }

    /** Texts and test tags, as a step may name them. */
    private fun names(node: SemanticsNode): List<String> = words(node) + listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    /** Clicks the node under [view] (null: in any window) that shows [text] (or its clickable child, or its nearest clickable parent); false when none shows it. */
    fun click(view: View?, text: String): Boolean {
        val found = nodes(view).firstOrNull { text in names(it) } ?: return false
        var node: SemanticsNode? = found.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: found
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Types [value] into the text field whose label or hint is [label]; false when there is none. */
    fun type(view: View, label: String, value: String): Boolean {
        val field = nodes(view).firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && label in names(it)
        } ?: return false
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) ?: false
    }

    private fun words(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }

    /** The Compose nodes under [view] (null: of all windows), in tree order. */
    fun nodes(view: View?): List<SemanticsNode> = roots(view).flatMap { tree(it.semanticsOwner.rootSemanticsNode) }

    /** [node] and all nodes under it, in tree order. */
    fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** The Compose roots under [view]; null: those of all windows shown (the activity's, dialogs', sheets'). */
    fun roots(view: View?): List<ViewRootForTest> = when {
        view == null -> WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
