/*
 * Zero-argument function that fetches an AnalyticsWrapper from Koin on every invoke, looking in
 * the component's own scope first and falling back to the root scope.
 */
package com.lannotix.home.viewmodel

import com.lannotix.analytics.AnalyticsWrapper
import di.MoshiAdapterHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomePageViewModelInjectDefault4(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: (() -> ParametersHolder)?
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    val component2: KoinComponent = component
    // Components without their own scope resolve from the root scope
    val scope = if (component2 is KoinScopeComponent) component2.scope else MoshiAdapterHelper.getRootScope(this.component)
    // Qualifier and parameter supplier are forwarded unchanged; with both null the default
    // definition is built without parameters.
    return scope.get(AnalyticsWrapper::class, qualifier, function)
  }
}
