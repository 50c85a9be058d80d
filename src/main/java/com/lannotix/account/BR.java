package com.lannotix.account;

/**
 * The binding variable ids that the data binding compiler generates for this package, with only
 * the ids the account bindings name; the values are those of DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;
}
