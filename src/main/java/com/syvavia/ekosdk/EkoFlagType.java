/*
 * Wraps a flag category string that can only be created through its Builder. Two package-level
 * constants give ready-made categories.
 */
package com.syvavia.ekosdk;

public class EkoFlagType {

  /**
   * Built once at class load and shared, so the same instances are reused.
   */
  final static EkoFlagType SPAM = new EkoFlagType.Builder("spam").build();
  final static EkoFlagType HATE_SPEECH = new EkoFlagType.Builder("hate_speech").build();

  private final String type;

  private EkoFlagType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public static class Builder {

    private final String type;

    public Builder(String type) {
      this.type = type;
    }

    public EkoFlagType build() {
      return new EkoFlagType(type);
    }
  }
}
