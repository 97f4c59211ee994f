/*
 * Stores batches of flavor training entries in the flavor_training table, each pairing a map id
 * and a flavor id with an ordinal. insert writes the whole list through one adapter inside one
 * transaction, so a failing row rolls back the batch.
 */
package com.norvonix.draughtlabpro.services.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlavorTrainingRecordDao_Impl implements FlavorTrainingRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlavorTrainingRecord> __insertionAdapterOfFlavorTrainingRecord;

  public FlavorTrainingRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column names follow the flavor_training table that AppDatabase_Impl creates.
    this.__insertionAdapterOfFlavorTrainingRecord = new EntityInsertionAdapter<FlavorTrainingRecord>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a clashing row makes the insert throw and leaves the stored row
        // untouched.
        return "INSERT OR ABORT INTO `flavor_training` (`flavorMapId`,`flavorId`,`ordinal`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlavorTrainingRecord value) {
        // Both ids bind NULL when absent. Placeholders 1 and 2 follow the column order in
        // createQuery.
        if (value.getFlavorMapId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFlavorMapId());
        }
        if (value.getFlavorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlavorId());
        }
        // The ordinal is bound directly as a number, with no null branch.
        stmt.bindLong(3, value.getOrdinal());
      }
    };
  }

  @Override
  public void insert(final List<FlavorTrainingRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one record throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the rows already inserted from this list.
      __insertionAdapterOfFlavorTrainingRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
