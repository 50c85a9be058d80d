/*
 * Gives each XML resource name an int id in the 0x7f18 range through non-final public static
 * fields. The values ascend but skip, for example from 0x0001 to 0x0003.
 */
package com.lannotix.core;

public abstract class R$xml {
  public static int appsflyer_backup_rules = 0x7f180000;
  public static int appsflyer_data_extraction_rules = 0x7f180001;
  public static int com_moengage_backup_descriptor = 0x7f180003;
  public static int com_moengage_backup_descriptor_encrypted = 0x7f180004;
  public static int com_moengage_data_extraction_rules = 0x7f180005;
  public static int com_moengage_data_extraction_rules_encrypted = 0x7f180006;
  public static int ga_ad_services_config = 0x7f180009;
  public static int remote_config_default = 0x7f180010;
}
