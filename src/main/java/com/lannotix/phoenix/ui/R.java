package com.lannotix.phoenix.ui;

public final class R {

  private R() {
  }
}
