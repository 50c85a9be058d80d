package com.lannotix.cnh.models;

public final class R {
  private R() {}
}
