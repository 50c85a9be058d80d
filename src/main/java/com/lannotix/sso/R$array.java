/*
 * Holds three public static int fields whose values run consecutively from 0x7f030004 to
 * 0x7f030006.
 */
package com.lannotix.sso;

public abstract class R$array {
  public static int emergency_relationship = 0x7f030004;

  public static int exo_controls_playback_speeds = 0x7f030005;

  public static int guardian_relationship = 0x7f030006;
}
