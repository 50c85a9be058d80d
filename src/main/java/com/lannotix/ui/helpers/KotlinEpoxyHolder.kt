package com.lannotix.ui.helpers

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The holder of the communities and messages rows: Epoxy hands it the row's view, and each
 * `val x by bind<V>(id)` finds its child view once, on first read.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> = ViewLookup(id)

    private class ViewLookup<V : View>(private val id: Int) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var found: V? = null

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V =
            found ?: thisRef.view.findViewById<V>(id)?.also { found = it }
                ?: throw IllegalStateException("View ${property.name} (id $id) is not in the row")
    }
}
