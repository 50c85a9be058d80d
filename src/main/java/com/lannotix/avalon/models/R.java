package com.lannotix.avalon.models;

public final class R {
  private R() {
  }
}
