package com.lannotix.settings.models;

public final class R {
    private R() {
    }
}
