/*
 * Holds a packed notification value and a progress value, and splits them with bit masks.
 */
package com.ralnevio.documentreader.api.results;

public class DocumentReaderNotification {
  public int value;
  public int progressValue;

  public DocumentReaderNotification() {
  }

  public int getDataFileType() {
    // Keeps the low 16 bits, so a value of 0x00010002 gives 2.
    int parcedValue = this.value & '\uffff';
    return parcedValue;
  }

  public int getNotificationCode() {
    // Keeps the high 16 bits without shifting them, so 0x00010002 gives 0x00010000, not 1.
    int parcedValue = this.value & 0xFFFF0000;
    return parcedValue;
  }

  public int getProgress() {
    // Clears the low 4 bits, so a progressValue of 37 gives 32.
    int parcedValue = this.progressValue & 0xFFFFFFF0;
    return parcedValue;
  }
}
