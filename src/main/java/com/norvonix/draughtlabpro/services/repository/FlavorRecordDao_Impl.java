/*
 * Writes batches of flavor records into the flavors table. The constructor builds one insertion
 * adapter whose bind copies each record's ten fields into the ten placeholders in column order.
 * insert runs that adapter over the whole list inside one transaction, so a batch is stored whole
 * or not at all.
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
public final class FlavorRecordDao_Impl implements FlavorRecordDao {
  // Shared by the adapter and by insert, which opens and ends its transactions on this handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlavorRecord> __insertionAdapterOfFlavorRecord;

  public FlavorRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column names follow the flavors table that AppDatabase_Impl creates.
    this.__insertionAdapterOfFlavorRecord = new EntityInsertionAdapter<FlavorRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that clashes with an existing key or breaks a constraint makes the
        // insert throw; it does not overwrite the stored row.
        return "INSERT OR ABORT INTO `flavors` (`id`,`flavorMapId`,`parentId`,`name`,`category`,`level`,`dataType`,`dataField`,`required`,`archived`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlavorRecord value) {
        // Each nullable string binds NULL when absent. The placeholder numbers here must stay in
        // step with the column list in createQuery, or values land in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFlavorMapId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlavorMapId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLevel());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataType());
        }
        if (value.getDataField() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDataField());
        }
        // Booleans are stored as integers: required true binds 1 and false binds 0, and archived
        // below follows the same rule.
        final int _tmp = value.getRequired() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.getArchived() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
  }

  @Override
  public void insert(final List<FlavorRecord> records) {
    // Refuses to run inside a suspending transaction, because this method opens its own blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any record fails, the exception skips setTransactionSuccessful, and endTransaction then
      // rolls back the records of this batch that were already written.
      __insertionAdapterOfFlavorRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because this DAO binds only strings and booleans and needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
