/*
 * Defers a tab selection as a no-argument function. It passes the same counter, index, content and
 * model to one of three helpers chosen by kind, and any kind other than 0 or 1 goes to
 * TabsView4.selectTab.
 */
package com.lannotix.phoenix.components

import kotlin.jvm.internal.Ref

class TabsLambda(
    val counter: Ref.IntRef,
    val index: Int,
    val content: Function2<*, *, *>,
    val model: TabsView.Model,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> TabsView3.selectTabAndNotify(counter, index, content, model)
            1 -> TabsView3.selectTabAndNotifyAlt(counter, index, content, model)
            else -> TabsView4.selectTab(counter, index, content, model)
        }
    }
}
