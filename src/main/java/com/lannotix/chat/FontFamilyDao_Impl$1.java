package com.lannotix.chat;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.chat.model.chat.FontFamily;

/**
 * Binds one FontFamily to the insert statement. Bind indexes 1 to 8 follow the column order in the
 * query.
 */
class FontFamilyDao_Impl$1 extends EntityInsertionAdapter<FontFamily> {
  public FontFamilyDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    // OR REPLACE deletes a row that conflicts on a unique key and writes the new one, so inserting
    // the same key twice keeps the later values.
    return "INSERT OR REPLACE INTO `font_family_dao` (`id`,`name`,`bold`,`medium`,`regular`,`semiBold`,`isSelected`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, FontFamily value) {
    if ((value.getId() == null)) {
      statement.bindNull(1);
    }
    else {
      statement.bindString(1, value.getId());
    }
    if ((value.getName() == null)) {
      statement.bindNull(2);
    }
    else {
      statement.bindString(2, value.getName());
    }
    if ((value.getBold() == null)) {
      statement.bindNull(3);
    }
    else {
      statement.bindString(3, value.getBold());
    }
    if ((value.getMedium() == null)) {
      statement.bindNull(4);
    }
    else {
      statement.bindString(4, value.getMedium());
    }
    if ((value.getRegular() == null)) {
      statement.bindNull(5);
    }
    else {
      statement.bindString(5, value.getRegular());
    }
    if ((value.getSemiBold() == null)) {
      statement.bindNull(6);
    }
    else {
      statement.bindString(6, value.getSemiBold());
    }
    // true is stored as 1, false as 0 and null as SQL NULL, which matches the isSelected = 1
    // filter used by the reads.
    final Integer _tmp = value.isSelected() == null ? null : (value.isSelected() ? 1 : 0);
    if ((_tmp == null)) {
      statement.bindNull(7);
    }
    else {
      statement.bindLong(7, _tmp);
    }
    final Integer _tmp_1 = value.isDownloaded() == null ? null : (value.isDownloaded() ? 1 : 0);
    if ((_tmp_1 == null)) {
      statement.bindNull(8);
    }
    else {
      statement.bindLong(8, _tmp_1);
    }
  }
}
