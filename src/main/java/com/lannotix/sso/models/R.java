package com.lannotix.sso.models;

public final class R {
  private R() {}
}
