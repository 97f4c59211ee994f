/*
 * Stores batches of links between flavors in the flavor_related table, each link holding a map id,
 * a parent id, a related id and an ordinal. insert passes the whole list to one insertion adapter
 * inside a single transaction, so a failing row undoes the whole batch.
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
public final class FlavorRelatedRecordDao_Impl implements FlavorRelatedRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlavorRelatedRecord> __insertionAdapterOfFlavorRelatedRecord;

  public FlavorRelatedRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column names follow the flavor_related table that AppDatabase_Impl creates.
    this.__insertionAdapterOfFlavorRelatedRecord = new EntityInsertionAdapter<FlavorRelatedRecord>(__db) {
      @Override
      public String createQuery() {
        // No id column is written. Under OR ABORT, a row that clashes with a key or constraint
        // makes the insert throw; the stored row is not replaced.
        return "INSERT OR ABORT INTO `flavor_related` (`flavorMapId`,`parentId`,`relatedId`,`ordinal`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlavorRelatedRecord value) {
        // The three string ids bind NULL when absent, and placeholders 1 to 3 follow the column
        // order above.
        if (value.getFlavorMapId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFlavorMapId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getRelatedId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelatedId());
        }
        // ordinal has no null branch. It is bound as a number, so an ordinal of 2 is stored as the
        // integer 2.
        stmt.bindLong(4, value.getOrdinal());
      }
    };
  }

  @Override
  public void insert(final List<FlavorRelatedRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception thrown by any row skips setTransactionSuccessful, so endTransaction discards
      // the earlier rows of the same list.
      __insertionAdapterOfFlavorRelatedRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No external type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
