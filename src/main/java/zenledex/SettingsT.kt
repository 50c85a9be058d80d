/*
 * Holds one SettingsT row; its Adapter supplies the codec that turns the settings column into
 * SettingData.
 */
package zenledex

import app.cash.sqldelight.ColumnAdapter
import com.lannotix.settings.models.SettingData

public data class SettingsT(
  public val key: String,
  public val value_: String?,
  public val localValue: String?,
  public val settings: SettingData?,
) {
  public class Adapter(
    public val settingsAdapter: ColumnAdapter<SettingData, String>,
  )
}
