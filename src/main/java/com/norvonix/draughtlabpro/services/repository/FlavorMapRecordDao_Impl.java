/*
 * Stores flavor_maps rows and loads one map together with its flavors, children, related entries
 * and training entries. insert (INSERT OR REPLACE) and delete each write in their own transaction.
 * Reads come in pairs: the LiveData variants register a Callable with the invalidation tracker,
 * which reruns it in a transaction whenever a listed table changes, while the blocking variants
 * run the same private reader once on the calling thread and then release their statement.
 * __readWithFlavors collects ids from the parent cursor, the four fetch helpers fill one list per
 * id with chunked IN queries, and the first row is then combined with those lists.
 * DatabaseConverters turns Instants into Long timestamps for writing and turns them back for
 * reading.
 */
package com.norvonix.draughtlabpro.services.repository;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlavorMapRecordDao_Impl implements FlavorMapRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlavorMapRecord> __insertionAdapterOfFlavorMapRecord;

  // One converter instance serves both directions: binding turns each Instant into a Long, and
  // __readFlavorMapRecord turns the stored Long back into an Instant.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  public FlavorMapRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlavorMapRecord = new EntityInsertionAdapter<FlavorMapRecord>(__db) {
      @Override
      public String createQuery() {
        // A record whose id clashes with a stored row replaces that row instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `flavor_maps` (`id`,`name`,`version`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlavorMapRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The version has no null branch and is bound straight as a number.
        stmt.bindLong(3, value.getVersion());
        // The timestamp columns take whatever Long the converter returns; when that Long is null
        // the column gets SQL NULL rather than a number.
        final Long _tmp = __databaseConverters.instantToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __databaseConverters.instantToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(final List<FlavorMapRecord> records) {
    // Checks that the call is not made from within a suspending transaction before it blocks on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlavorMapRecord.insert(records);
      // Reached only if every record was written; otherwise endTransaction rolls the whole list
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM flavor_maps WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction opens; only its execution sits
    // inside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<FlavorMapWithFlavorRecord> getWithFlavors(final String id) {
    final String _sql = "SELECT * FROM flavor_maps WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"flavors","flavor_children","flavor_related","flavor_training","flavor_maps"}, true, new Callable<FlavorMapWithFlavorRecord>() {
      @Override
      public FlavorMapWithFlavorRecord call() throws Exception {
        // The parent query and the four relation queries run in one transaction, so they all read
        // the same state of the database.
        __db.beginTransaction();
        try {
          final FlavorMapWithFlavorRecord _result = __readWithFlavors(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is shared by every rerun, so it is released only once the Callable itself is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FlavorMapWithFlavorRecord getWithFlavorsBlocking(final String id) {
    final String _sql = "SELECT * FROM flavor_maps WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      try {
        final FlavorMapWithFlavorRecord _result = __readWithFlavors(_statement);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Released in the inner finally, so the statement goes back before the transaction ends,
        // whether the read succeeded or threw.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FlavorMapRecord>> getAll() {
    final String _sql = "SELECT * FROM flavor_maps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"flavor_maps"}, true, new Callable<List<FlavorMapRecord>>() {
      @Override
      public List<FlavorMapRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<FlavorMapRecord> _result = __readAll(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FlavorMapRecord> getAllBlocking() {
    final String _sql = "SELECT * FROM flavor_maps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      try {
        final List<FlavorMapRecord> _result = __readAll(_statement);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are listed here; DatabaseConverters is created directly as a field of this
    // class.
    return Collections.emptyList();
  }

  /**
   * Runs a "SELECT * FROM flavor_maps" statement and reads every row. The caller holds the
   * transaction and releases the statement.
   */
  private List<FlavorMapRecord> __readAll(final RoomSQLiteQuery _statement) {
    // The cursor is closed in the finally, so an exception while mapping a row does not leave it
    // open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // getCount only sizes the list; rows are added as the cursor advances, in the order the
      // query returns them.
      final List<FlavorMapRecord> _result = new ArrayList<FlavorMapRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlavorMapRecord _item = __readFlavorMapRecord(_cursor, _cursorIndexOfId, _cursorIndexOfName, _cursorIndexOfVersion, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a "SELECT * FROM flavor_maps WHERE id=?" statement and loads the four relations of the
   * first row, or returns null when no row matches. The caller holds the transaction and releases
   * the statement.
   */
  private FlavorMapWithFlavorRecord __readWithFlavors(final RoomSQLiteQuery _statement) {
    // Reads the parent cursor twice: the first pass collects keys for the relation queries, the
    // second builds the result from the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Each map is keyed by flavor map id and holds the list that the matching fetch helper will
      // fill; all four get the same keys.
      final ArrayMap<String, ArrayList<FlavorRecord>> _collectionAllFlavors = new ArrayMap<String, ArrayList<FlavorRecord>>();
      final ArrayMap<String, ArrayList<FlavorChildRecord>> _collectionAllChildren = new ArrayMap<String, ArrayList<FlavorChildRecord>>();
      final ArrayMap<String, ArrayList<FlavorRelatedRecord>> _collectionAllRelated = new ArrayMap<String, ArrayList<FlavorRelatedRecord>>();
      final ArrayMap<String, ArrayList<FlavorTrainingRecord>> _collectionTraining = new ArrayMap<String, ArrayList<FlavorTrainingRecord>>();
      while (_cursor.moveToNext()) {
        // A row with a null id gets no entry, so no relation query covers it.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // A repeated id keeps the list already registered, so each id appears once among the
          // bound keys.
          if (_collectionAllFlavors.get(_tmpKey) == null) {
            _collectionAllFlavors.put(_tmpKey, new ArrayList<FlavorRecord>());
          }
          if (_collectionAllChildren.get(_tmpKey) == null) {
            _collectionAllChildren.put(_tmpKey, new ArrayList<FlavorChildRecord>());
          }
          if (_collectionAllRelated.get(_tmpKey) == null) {
            _collectionAllRelated.put(_tmpKey, new ArrayList<FlavorRelatedRecord>());
          }
          if (_collectionTraining.get(_tmpKey) == null) {
            _collectionTraining.put(_tmpKey, new ArrayList<FlavorTrainingRecord>());
          }
        }
      }
      // Rewinds the cursor after the key pass so it can be read again once the relation queries
      // are done.
      _cursor.moveToPosition(-1);
      // Each helper adds rows to the lists already stored in its map, in place; these are the same
      // list objects later handed to the result.
      __fetchRelationshipflavorsAscomNorvonixDraughtlabproServicesRepositoryFlavorRecord(_collectionAllFlavors);
      __fetchRelationshipflavorChildrenAscomNorvonixDraughtlabproServicesRepositoryFlavorChildRecord(_collectionAllChildren);
      __fetchRelationshipflavorRelatedAscomNorvonixDraughtlabproServicesRepositoryFlavorRelatedRecord(_collectionAllRelated);
      __fetchRelationshipflavorTrainingAscomNorvonixDraughtlabproServicesRepositoryFlavorTrainingRecord(_collectionTraining);
      final FlavorMapWithFlavorRecord _result;
      // Only the first row becomes the result; if the query returned no rows the method returns
      // null.
      if(_cursor.moveToFirst()) {
        final FlavorMapRecord _tmpFlavorMapRecord;
        // The map record is null only when all five columns are null; any single non-null column
        // yields a record.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
          _tmpFlavorMapRecord = __readFlavorMapRecord(_cursor, _cursorIndexOfId, _cursorIndexOfName, _cursorIndexOfVersion, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
        } else {
          _tmpFlavorMapRecord = null;
        }
        ArrayList<FlavorRecord> _tmpAllFlavorsCollection = null;
        ArrayList<FlavorChildRecord> _tmpAllChildrenCollection = null;
        ArrayList<FlavorRelatedRecord> _tmpAllRelatedCollection = null;
        ArrayList<FlavorTrainingRecord> _tmpTrainingCollection = null;
        // Looks the lists up by the row's id; with a null id all four stay null here.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpAllFlavorsCollection = _collectionAllFlavors.get(_tmpKey_1);
          _tmpAllChildrenCollection = _collectionAllChildren.get(_tmpKey_1);
          _tmpAllRelatedCollection = _collectionAllRelated.get(_tmpKey_1);
          _tmpTrainingCollection = _collectionTraining.get(_tmpKey_1);
        }
        // Missing lists become new empty lists, so the result never carries a null relation list.
        if (_tmpAllFlavorsCollection == null) {
          _tmpAllFlavorsCollection = new ArrayList<FlavorRecord>();
        }
        if (_tmpAllChildrenCollection == null) {
          _tmpAllChildrenCollection = new ArrayList<FlavorChildRecord>();
        }
        if (_tmpAllRelatedCollection == null) {
          _tmpAllRelatedCollection = new ArrayList<FlavorRelatedRecord>();
        }
        if (_tmpTrainingCollection == null) {
          _tmpTrainingCollection = new ArrayList<FlavorTrainingRecord>();
        }
        _result = new FlavorMapWithFlavorRecord(_tmpFlavorMapRecord,_tmpAllFlavorsCollection,_tmpAllChildrenCollection,_tmpAllRelatedCollection,_tmpTrainingCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds one FlavorMapRecord from the cursor's current row at the column positions the caller
  // found. The text and timestamp columns are checked with isNull first, while the version is read
  // with getInt and no null check.
  private FlavorMapRecord __readFlavorMapRecord(final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfName, final int _cursorIndexOfVersion,
      final int _cursorIndexOfCreatedAt, final int _cursorIndexOfUpdatedAt) {
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final int _tmpVersion;
    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
    final Instant _tmpCreatedAt;
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
    }
    // The NULL case reaches fromTimestamp as a null Long rather than as 0, and the same holds for
    // updatedAt below.
    _tmpCreatedAt = __databaseConverters.fromTimestamp(_tmp);
    final Instant _tmpUpdatedAt;
    final Long _tmp_1;
    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    _tmpUpdatedAt = __databaseConverters.fromTimestamp(_tmp_1);
    return new FlavorMapRecord(_tmpId,_tmpName,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt);
  }

  // Gives null for a NULL column instead of calling getString on it; the relation readers use it
  // for every text column.
  private static String __readString(final Cursor _cursor, final int _index) {
    if (_cursor.isNull(_index)) {
      return null;
    } else {
      return _cursor.getString(_index);
    }
  }

  /**
   * Binds the keys of the map as the IN list of the relation query. Maps larger than SQLite's
   * bind limit are queried in chunks by the callers.
   */
  private RoomSQLiteQuery __acquireRelationQuery(final String _select, final Set<String> __mapKeySet) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_select);
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: a select ending in IN ( with keys m1 and m2 becomes ... IN (?,?)
    // once the closing parenthesis is appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the set's iteration order from index 1; the count matches the placeholders
    // because both come from the same set.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The caller must release the returned query after reading its cursor.
    return _stmt;
  }

  // Adds to each list in the map the flavors whose flavorMapId equals that list's key. A map
  // larger than the bind limit is split into chunks that are handled by recursive calls, and each
  // call below the limit runs a single IN query.
  private void __fetchRelationshipflavorsAscomNorvonixDraughtlabproServicesRepositoryFlavorRecord(
      final ArrayMap<String, ArrayList<FlavorRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: with 2 × limit + 5 keys, the loop makes two recursive calls with full chunks of
      // limit keys and a final call with the remaining 5. Each inner map holds the same list
      // objects as _map, so rows found per chunk land in the caller's lists.
      ArrayMap<String, ArrayList<FlavorRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipflavorsAscomNorvonixDraughtlabproServicesRepositoryFlavorRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; a size that is an exact multiple of the limit leaves nothing
      // for this call.
      if(_tmpIndex > 0) {
        __fetchRelationshipflavorsAscomNorvonixDraughtlabproServicesRepositoryFlavorRecord(_tmpInnerMap);
      }
      // Returns so the whole map is not queried a second time after its chunks.
      return;
    }
    // Column names follow the flavors table that AppDatabase_Impl creates.
    final RoomSQLiteQuery _stmt = __acquireRelationQuery("SELECT `id`,`flavorMapId`,`parentId`,`name`,`category`,`level`,`dataType`,`dataField`,`required`,`archived` FROM `flavors` WHERE `flavorMapId` IN (", __mapKeySet);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Only the key column is looked up by name; the other columns use fixed positions that must
      // match the order of the SELECT above. If the key column is absent, no rows are added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flavorMapId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFlavorMapId = 1;
      final int _cursorIndexOfParentId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfCategory = 4;
      final int _cursorIndexOfLevel = 5;
      final int _cursorIndexOfDataType = 6;
      final int _cursorIndexOfDataField = 7;
      final int _cursorIndexOfRequired = 8;
      final int _cursorIndexOfArchived = 9;
      // Each row is added only to the list of its own map id, so one query serves every key in the
      // chunk.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose key has no list in this map is skipped.
          ArrayList<FlavorRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FlavorRecord _item_1;
            final String _tmpId = __readString(_cursor, _cursorIndexOfId);
            final String _tmpFlavorMapId = __readString(_cursor, _cursorIndexOfFlavorMapId);
            final String _tmpParentId = __readString(_cursor, _cursorIndexOfParentId);
            final String _tmpName = __readString(_cursor, _cursorIndexOfName);
            final String _tmpCategory = __readString(_cursor, _cursorIndexOfCategory);
            final String _tmpLevel = __readString(_cursor, _cursorIndexOfLevel);
            final String _tmpDataType = __readString(_cursor, _cursorIndexOfDataType);
            final String _tmpDataField = __readString(_cursor, _cursorIndexOfDataField);
            final boolean _tmpRequired;
            final int _tmp;
            // required and archived are read as integers: any non-zero value becomes true and 0
            // becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final boolean _tmpArchived;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_1 != 0;
            _item_1 = new FlavorRecord(_tmpId,_tmpFlavorMapId,_tmpParentId,_tmpName,_tmpCategory,_tmpLevel,_tmpDataType,_tmpDataField,_tmpRequired,_tmpArchived);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      // Both the cursor and the relation query are freed on every exit, including the early return
      // and exceptions.
      _stmt.release();
    }
  }

  // Fills each list with the flavor_children rows of its map id, chunking and recursing in the
  // same way as the flavors fetch.
  private void __fetchRelationshipflavorChildrenAscomNorvonixDraughtlabproServicesRepositoryFlavorChildRecord(
      final ArrayMap<String, ArrayList<FlavorChildRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FlavorChildRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorChildRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipflavorChildrenAscomNorvonixDraughtlabproServicesRepositoryFlavorChildRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorChildRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipflavorChildrenAscomNorvonixDraughtlabproServicesRepositoryFlavorChildRecord(_tmpInnerMap);
      }
      return;
    }
    // Column names follow the flavor_children table that AppDatabase_Impl creates.
    final RoomSQLiteQuery _stmt = __acquireRelationQuery("SELECT `flavorMapId`,`parentId`,`childId`,`ordinal` FROM `flavor_children` WHERE `flavorMapId` IN (", __mapKeySet);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flavorMapId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the four selected columns, with ordinal read by getInt at position 3.
      final int _cursorIndexOfFlavorMapId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfChildId = 2;
      final int _cursorIndexOfOrdinal = 3;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<FlavorChildRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FlavorChildRecord _item_1;
            final String _tmpFlavorMapId = __readString(_cursor, _cursorIndexOfFlavorMapId);
            final String _tmpParentId = __readString(_cursor, _cursorIndexOfParentId);
            final String _tmpChildId = __readString(_cursor, _cursorIndexOfChildId);
            final int _tmpOrdinal;
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
            // Rows are appended in the order the query returns them; the query has no ORDER BY, so
            // ordinal is carried as data and this code does not sort by it.
            _item_1 = new FlavorChildRecord(_tmpFlavorMapId,_tmpParentId,_tmpChildId,_tmpOrdinal);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same chunked fetch as for children, reading flavor_related rows, which have relatedId where
  // children have childId.
  private void __fetchRelationshipflavorRelatedAscomNorvonixDraughtlabproServicesRepositoryFlavorRelatedRecord(
      final ArrayMap<String, ArrayList<FlavorRelatedRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FlavorRelatedRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorRelatedRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipflavorRelatedAscomNorvonixDraughtlabproServicesRepositoryFlavorRelatedRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorRelatedRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipflavorRelatedAscomNorvonixDraughtlabproServicesRepositoryFlavorRelatedRecord(_tmpInnerMap);
      }
      return;
    }
    // Column names follow the flavor_related table that AppDatabase_Impl creates.
    final RoomSQLiteQuery _stmt = __acquireRelationQuery("SELECT `flavorMapId`,`parentId`,`relatedId`,`ordinal` FROM `flavor_related` WHERE `flavorMapId` IN (", __mapKeySet);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flavorMapId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 match the four selected columns in order.
      final int _cursorIndexOfFlavorMapId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfRelatedId = 2;
      final int _cursorIndexOfOrdinal = 3;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<FlavorRelatedRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FlavorRelatedRecord _item_1;
            final String _tmpFlavorMapId = __readString(_cursor, _cursorIndexOfFlavorMapId);
            final String _tmpParentId = __readString(_cursor, _cursorIndexOfParentId);
            final String _tmpRelatedId = __readString(_cursor, _cursorIndexOfRelatedId);
            final int _tmpOrdinal;
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
            _item_1 = new FlavorRelatedRecord(_tmpFlavorMapId,_tmpParentId,_tmpRelatedId,_tmpOrdinal);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same chunked fetch for flavor_training, whose rows have three columns: map id, flavor id and
  // ordinal.
  private void __fetchRelationshipflavorTrainingAscomNorvonixDraughtlabproServicesRepositoryFlavorTrainingRecord(
      final ArrayMap<String, ArrayList<FlavorTrainingRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FlavorTrainingRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorTrainingRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipflavorTrainingAscomNorvonixDraughtlabproServicesRepositoryFlavorTrainingRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FlavorTrainingRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipflavorTrainingAscomNorvonixDraughtlabproServicesRepositoryFlavorTrainingRecord(_tmpInnerMap);
      }
      return;
    }
    // Column names follow the flavor_training table that AppDatabase_Impl creates.
    final RoomSQLiteQuery _stmt = __acquireRelationQuery("SELECT `flavorMapId`,`flavorId`,`ordinal` FROM `flavor_training` WHERE `flavorMapId` IN (", __mapKeySet);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flavorMapId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed positions 0 to 2 match the three selected columns.
      final int _cursorIndexOfFlavorMapId = 0;
      final int _cursorIndexOfFlavorId = 1;
      final int _cursorIndexOfOrdinal = 2;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<FlavorTrainingRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FlavorTrainingRecord _item_1;
            final String _tmpFlavorMapId = __readString(_cursor, _cursorIndexOfFlavorMapId);
            final String _tmpFlavorId = __readString(_cursor, _cursorIndexOfFlavorId);
            final int _tmpOrdinal;
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
            _item_1 = new FlavorTrainingRecord(_tmpFlavorMapId,_tmpFlavorId,_tmpOrdinal);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed before the query is released, on every exit path.
      _cursor.close();
      _stmt.release();
    }
  }
}
