/*
 * Holds five public static int values for raw entries, 2131952123 through 2131952127, each one
 * apart in declaration order.
 */
package com.lannotix.phoenix;

public abstract class R$raw {
  public static int phoenix_circle_loader = 2131952123;
  
  public static int phoenix_confetti = 2131952124;
  
  public static int phoenix_heart = 2131952125;
  
  public static int phoenix_lazy_load_account = 2131952126;
  
  public static int phoenix_loading_card_view = 2131952127;
}
