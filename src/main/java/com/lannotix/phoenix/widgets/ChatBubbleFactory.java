/*
 * Builds a chat bubble view from a captured model and the Context passed at call time; index 0
 * creates the recipient bubble and any other index creates the sender bubble.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ChatBubbleFactory implements Function1 {
    // Selects which chat bubble view is created.
    public final int index;
    public final ChatBubbleModel model;

    public ChatBubbleFactory(ChatBubbleModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches receive the same model, so one model instance can back either side of the
        // chat.
        switch (this.index) {
            case 0:
                return RecipientChatBubbleView.Companion.createView(this.model, (Context) obj);
            default:
                return SenderChatBubbleView.Companion.createView(this.model, (Context) obj);
        }
    }
}
