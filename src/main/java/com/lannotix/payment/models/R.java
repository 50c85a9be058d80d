package com.lannotix.payment.models;

public final class R {
    private R() {
    }
}
