package com.lannotix.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** StartWalk's steps on Compose screens: their texts, a click on a text, typing into a field named by its label. */
object ComposeWalk {

    fun texts(view: View): List<String> = nodes(view).flatMap { names(it) }

    /** What a device's draw pass does for Compose screens, which Robolectric doesn't draw: measure and place what changed. */
    fun layout(view: View) = roots(view).forEach { it.measureAndLayoutForTest() }

    /** Texts and test tags, as a step may name them. */
    private fun names(node: SemanticsNode): List<String> = words(node) + listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    /** Clicks the node that shows [text] (or its clickable child, or its nearest clickable parent); false when none shows it. */
    fun click(view: View, text: String): Boolean {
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

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        roots(view).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun roots(view: View): List<ViewRootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
