package com.lannotix.wallet;

/**
 * The binding variable ids that the data binding compiler generates for this package, with only
 * the ids the wallet bindings name; the values are those of DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 69;
}
