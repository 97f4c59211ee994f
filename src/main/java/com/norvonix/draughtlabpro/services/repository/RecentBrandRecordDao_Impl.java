/*
 * Keeps a record of recently used brands, each with the time it was last used, and exposes the
 * newest ones as observable data. insert writes one record and replaces any row it clashes with.
 * get builds a LiveData that reruns its query each time the recent_brands table changes.
 * Timestamps pass through one DatabaseConverters instance in both directions: an Instant becomes a
 * Long when bound, and a Long becomes an Instant when read.
 */
package com.norvonix.draughtlabpro.services.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentBrandRecordDao_Impl implements RecentBrandRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentBrandRecord> __insertionAdapterOfRecentBrandRecord;

  // This instance is used both by the adapter's bind and by the row mapping in get.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  public RecentBrandRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentBrandRecord = new EntityInsertionAdapter<RecentBrandRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and writes this one
        // in its place; it does not throw.
        return "INSERT OR REPLACE INTO `recent_brands` (`brandId`,`lastUsedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentBrandRecord value) {
        if (value.getBrandId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBrandId());
        }
        // When the converter yields a null Long, NULL is bound instead of a number.
        final Long _tmp = __databaseConverters.instantToTimestamp(value.getLastUsedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final RecentBrandRecord brand) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the single record inside its own transaction, which is committed only when the
      // insert returns normally.
      __insertionAdapterOfRecentBrandRecord.insert(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentBrandRecord>> get(final int limit) {
    // Sorted newest first. A limit of 5 returns the five most recent rows, and SQLite treats a
    // negative limit as no limit.
    final String _sql = "SELECT * FROM recent_brands ORDER BY lastUsedAt DESC LIMIT ?";
    // The statement is bound once here and reused by every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Watches only recent_brands and runs outside a transaction. Each write to that table reruns
    // call and emits a new list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_brands"}, false, new Callable<List<RecentBrandRecord>>() {
      @Override
      public List<RecentBrandRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name lets SELECT * work whatever the column order is; a missing
          // column throws here.
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedAt");
          final List<RecentBrandRecord> _result = new ArrayList<RecentBrandRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentBrandRecord _item;
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final Instant _tmpLastUsedAt;
            final Long _tmp;
            // A NULL lastUsedAt reaches the converter as a null Long.
            if (_cursor.isNull(_cursorIndexOfLastUsedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUsedAt);
            }
            _tmpLastUsedAt = __databaseConverters.fromTimestamp(_tmp);
            _item = new RecentBrandRecord(_tmpBrandId,_tmpLastUsedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the callable is collected, because every
        // rerun needs it still bound.
        _statement.release();
      }
    });
  }

  // Empty because the converter instance is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
