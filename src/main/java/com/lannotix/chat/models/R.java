package com.lannotix.chat.models;

public final class R {
    private R() {
    }
}
