package com.lannotix.bigrewards.zenlaLinHistory;

/**
 * The binding variable ids that the data binding compiler generates for this package, with only
 * the id the points history bindings name; the value is that of DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;
}
