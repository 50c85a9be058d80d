/*
 * Base Epoxy holder: bindView stores the item view, and bind and bindRoot return property
 * delegates that find a child view by id or a data binding on that view. Each delegate reads the
 * view only on first access and then caches the result, so it must not be read before bindView has
 * run.
 */
package com.lannotix.core.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> = Lazy<V> { epoxyHolder: KotlinEpoxyHolder, _: KProperty<*> ->
        epoxyHolder.view.findViewById<V>(id)!!
    }

    fun <B : ViewBinding> bindRoot(): ReadOnlyProperty<KotlinEpoxyHolder, B> = Lazy<B> { epoxyHolder: KotlinEpoxyHolder, _: KProperty<*> ->
        @Suppress("UNCHECKED_CAST")
        DataBindingUtil.bind<ViewDataBinding>(epoxyHolder.view) as B
    }

    @SuppressLint("ResourceType")
    override fun bindView(itemView: View) {
        this.view = itemView
    }

    class Lazy<V>(
        private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<KotlinEpoxyHolder, V> {

        private object EMPTY

        /**
         * A private sentinel rather than null marks "not yet computed", so each delegate instance
         * runs its initializer once and then returns the cached value.
         */
        private var value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) value = initializer(thisRef, property)
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
