/*
 * When the repository does not allow idling yet has an idle duration, starts watching how many
 * collectors the messages flow has. That count is passed through a transforming flow, consecutive
 * repeats are dropped, and each remaining value goes to a handler built with the repository.
 * Collection is launched in the scope ContextScope.b gives for the Default dispatcher. Otherwise
 * nothing starts; both paths return Unit.
 */
package com.lannotix.cnh.client.repositories;

import io.quateza.kmp.core.ContextScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class IdleSubscriptionCollector implements Function0<Object> {
  public final CnhClientRepository repository;

  public IdleSubscriptionCollector(CnhClientRepository repository) {
    this.repository = repository;
  }

  @Override
  public final Object invoke() {
    CnhClientRepository repository = this.repository;
    if (!repository.allowIdle && repository.idleDuration != null) {
      // Watch subscriber count changes of the messages flow to handle idling.
      StateFlow subscriptionCount = repository.messagesFlow.getSubscriptionCount();
      Flow flow = FlowKt.onEach(FlowKt.distinctUntilChanged(new CnhClientRepository$handleIdle_delegate$lambda$1$$inlined$map$1(subscriptionCount)), new CnhClientRepository$handleIdle$2$2(repository, null));
      FlowKt.launchIn(flow, ContextScope.b.get(Dispatchers.getDefault()));
    }

    return Unit.INSTANCE;
  }
}
