/*
 * Stores the signed-in user together with their tenants, each tenant's features and each tenant's
 * configuration values, and reads them back as one nested structure. Four insertion adapters write
 * to users, users_tenants, users_tenant_features and users_tenant_configuration, and all four
 * replace rows they clash with. deleteUser clears users with one reusable statement. getUser reads
 * at most one user row, loads tenants by user id, and then loads features and configuration by
 * tenant id. Each level collects its keys into a map of empty lists, queries all keys at once and
 * fills those lists in place, all inside one transaction.
 */
package com.norvonix.draughtlabpro.services.repository;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared by every adapter, the delete statement and the queries below; each public method opens
  // and ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserRecord> __insertionAdapterOfUserRecord;

  private final EntityInsertionAdapter<UserTenantRecord> __insertionAdapterOfUserTenantRecord;

  private final EntityInsertionAdapter<UserTenantFeatureRecord> __insertionAdapterOfUserTenantFeatureRecord;

  private final EntityInsertionAdapter<TenantConfigurationRecord> __insertionAdapterOfTenantConfigurationRecord;

  // Holds one compiled DELETE that acquire lends out and release takes back, so repeated deletes
  // reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // recordId is auto-generated: a 0 is bound as NULL so SQLite assigns the next id.
    this.__insertionAdapterOfUserRecord = new EntityInsertionAdapter<UserRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored user row that clashes on a key and writes this one in its
        // place.
        return "INSERT OR REPLACE INTO `users` (`id`,`email`,`name`,`isGlobalAdmin`,`currentTenantId`,`accessToken`,`refreshToken`,`recordId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // isGlobalAdmin is stored as an integer: true binds 1 and false binds 0.
        final int _tmp = value.isGlobalAdmin() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCurrentTenantId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentTenantId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshToken());
        }
        // Bound into the nullif placeholder. A nonzero recordId such as 7 is written as is, and OR
        // REPLACE then swaps out any row it clashes with.
        stmt.bindLong(8, value.getRecordId());
      }
    };
    this.__insertionAdapterOfUserTenantRecord = new EntityInsertionAdapter<UserTenantRecord>(__db) {
      @Override
      public String createQuery() {
        // Tenant rows also replace any row they clash with, so saving a tenant again overwrites
        // its name, logo and flags.
        return "INSERT OR REPLACE INTO `users_tenants` (`id`,`userId`,`name`,`logo`,`isOwner`,`isAdmin`,`isSubscriptionDisabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTenantRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        // The three tenant flags are stored as 1 or 0, in the column order isOwner, isAdmin,
        // isSubscriptionDisabled.
        final int _tmp = value.isOwner() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isSubscriptionDisabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfUserTenantFeatureRecord = new EntityInsertionAdapter<UserTenantFeatureRecord>(__db) {
      @Override
      public String createQuery() {
        // Each row pairs one tenant id with one feature string; a clashing row is replaced.
        return "INSERT OR REPLACE INTO `users_tenant_features` (`tenantId`,`feature`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTenantFeatureRecord value) {
        if (value.getTenantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTenantId());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeature());
        }
      }
    };
    this.__insertionAdapterOfTenantConfigurationRecord = new EntityInsertionAdapter<TenantConfigurationRecord>(__db) {
      @Override
      public String createQuery() {
        // Each row pairs a tenant id with one configuration value; a clashing row is replaced.
        return "INSERT OR REPLACE INTO `users_tenant_configuration` (`tenantId`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenantConfigurationRecord value) {
        if (value.getTenantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTenantId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in users. This statement does not touch the tenant, feature or
        // configuration tables.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void saveUser(final UserRecord user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The user is written inside its own transaction and committed only if the insert returns
      // normally.
      __insertionAdapterOfUserRecord.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTenants(final List<UserTenantRecord> tenants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every tenant in the list is written in one transaction, so an exception rolls back the
      // whole list.
      __insertionAdapterOfUserTenantRecord.insert(tenants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTenantFeatures(final List<UserTenantFeatureRecord> features) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The features are written in one transaction, so one failing row undoes the rest of the
      // list.
      __insertionAdapterOfUserTenantFeatureRecord.insert(features);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTenantConfigurationSettings(
      final List<TenantConfigurationRecord> configurations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The configuration values are written in one transaction; an exception rolls back the whole
      // list.
      __insertionAdapterOfTenantConfigurationRecord.insert(configurations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in finally after it ends, so it
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public List<UserWithTenantsRecord> getUser() {
    // Returns at most one row, yet the result is a list: it is empty when no user is stored.
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the user, tenant, feature and configuration queries on one consistent
    // view of the data. The reads also run on the same connection.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsGlobalAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobalAdmin");
        final int _cursorIndexOfCurrentTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTenantId");
        final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
        final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
        final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
        // Maps each user id to the list its tenants will be added to. The lists start empty and
        // the tenant fetch fills them in place.
        final ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>> _collectionTenants = new ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>>();
        while (_cursor.moveToNext()) {
          // A row with a NULL id gets no entry here, so the second pass gives it an empty tenant
          // list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<UserTenantWithFeaturesRecord> _tmpTenantsCollection = _collectionTenants.get(_tmpKey);
            if (_tmpTenantsCollection == null) {
              _tmpTenantsCollection = new ArrayList<UserTenantWithFeaturesRecord>();
              _collectionTenants.put(_tmpKey, _tmpTenantsCollection);
            }
          }
        }
        // Rewinds to before the first row so that the second pass starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run before the second pass, because that pass hands the filled lists to each
        // result.
        __fetchRelationshipusersTenantsAscomNorvonixDraughtlabproServicesRepositoryUserTenantWithFeaturesRecord(_collectionTenants);
        final List<UserWithTenantsRecord> _result = new ArrayList<UserWithTenantsRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UserWithTenantsRecord _item;
          final UserRecord _tmpUserRecord;
          // The user record is null only when every column in the row is NULL; one non-null column
          // is enough to build it.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsGlobalAdmin) && _cursor.isNull(_cursorIndexOfCurrentTenantId) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfRecordId))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsGlobalAdmin;
            final int _tmp;
            // The flag is read with getInt, so any nonzero value reads as true and a NULL reads as
            // 0, which gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsGlobalAdmin);
            _tmpIsGlobalAdmin = _tmp != 0;
            final String _tmpCurrentTenantId;
            if (_cursor.isNull(_cursorIndexOfCurrentTenantId)) {
              _tmpCurrentTenantId = null;
            } else {
              _tmpCurrentTenantId = _cursor.getString(_cursorIndexOfCurrentTenantId);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _tmpUserRecord = new UserRecord(_tmpId,_tmpEmail,_tmpName,_tmpIsGlobalAdmin,_tmpCurrentTenantId,_tmpAccessToken,_tmpRefreshToken);
            final int _tmpRecordId;
            // recordId is not a constructor argument, so it is set on the record after it is
            // built.
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            _tmpUserRecord.setRecordId(_tmpRecordId);
          } else {
            _tmpUserRecord = null;
          }
          ArrayList<UserTenantWithFeaturesRecord> _tmpTenantsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpTenantsCollection_1 = _collectionTenants.get(_tmpKey_1);
          }
          // A user whose id has no map entry still gets an empty tenant list, never null.
          if (_tmpTenantsCollection_1 == null) {
            _tmpTenantsCollection_1 = new ArrayList<UserTenantWithFeaturesRecord>();
          }
          _item = new UserWithTenantsRecord(_tmpUserRecord,_tmpTenantsCollection_1);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception before this point reaches
        // endTransaction without success and rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor and the pooled statement are both released even when mapping fails.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column read here is a string or an integer flag, and no converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the feature rows whose tenantId equals that list's key. The lists
  // are the caller's own objects, so the caller sees the results without any return value.
  private void __fetchRelationshipusersTenantFeaturesAscomNorvonixDraughtlabproServicesRepositoryUserTenantFeatureRecord(
      final ArrayMap<String, ArrayList<UserTenantFeatureRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN list, so the method returns without querying.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<UserTenantFeatureRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserTenantFeatureRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersTenantFeaturesAscomNorvonixDraughtlabproServicesRepositoryUserTenantFeatureRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserTenantFeatureRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial chunk; when the key count is an exact multiple of the cap,
      // nothing is left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipusersTenantFeaturesAscomNorvonixDraughtlabproServicesRepositoryUserTenantFeatureRecord(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `tenantId`,`feature` FROM `users_tenant_features` WHERE `tenantId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: 3 keys give IN (?,?,?) and are bound as parameters 1 to 3 in
    // key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tenantId");
      // If the result has no tenantId column, no row can be matched, so every list stays as it
      // was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the column order in the SELECT built above.
      final int _cursorIndexOfTenantId = 0;
      final int _cursorIndexOfFeature = 1;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<UserTenantFeatureRecord> _tmpRelation = _map.get(_tmpKey);
          // A row whose key has no list in this map is skipped.
          if (_tmpRelation != null) {
            final UserTenantFeatureRecord _item_1;
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpFeature;
            if (_cursor.isNull(_cursorIndexOfFeature)) {
              _tmpFeature = null;
            } else {
              _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
            }
            _item_1 = new UserTenantFeatureRecord(_tmpTenantId,_tmpFeature);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Works like the feature fetch but reads users_tenant_configuration. It appends each value row
  // to the list keyed by that row's tenantId, splitting oversized key sets into chunks the same
  // way.
  private void __fetchRelationshipusersTenantConfigurationAscomNorvonixDraughtlabproServicesRepositoryTenantConfigurationRecord(
      final ArrayMap<String, ArrayList<TenantConfigurationRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no tenant ids there is nothing to look up.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TenantConfigurationRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<TenantConfigurationRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersTenantConfigurationAscomNorvonixDraughtlabproServicesRepositoryTenantConfigurationRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TenantConfigurationRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipusersTenantConfigurationAscomNorvonixDraughtlabproServicesRepositoryTenantConfigurationRecord(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `tenantId`,`value` FROM `users_tenant_configuration` WHERE `tenantId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is appended for each tenant id, and the ids are bound in key-set order
    // starting at 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tenantId");
      // Without a tenantId column the rows cannot be matched, so the method leaves the lists
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTenantId = 0;
      final int _cursorIndexOfValue = 1;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<TenantConfigurationRecord> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose tenantId has a list in this map are kept.
          if (_tmpRelation != null) {
            final TenantConfigurationRecord _item_1;
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item_1 = new TenantConfigurationRecord(_tmpTenantId,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Loads tenants for the user ids in _map and appends each tenant, along with its features and
  // configuration, to its user's list. It queries tenants first, then runs the two nested fetches
  // keyed by tenant id, and finally builds each tenant record from the same cursor.
  private void __fetchRelationshipusersTenantsAscomNorvonixDraughtlabproServicesRepositoryUserTenantWithFeaturesRecord(
      final ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersTenantsAscomNorvonixDraughtlabproServicesRepositoryUserTenantWithFeaturesRecord(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserTenantWithFeaturesRecord>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipusersTenantsAscomNorvonixDraughtlabproServicesRepositoryUserTenantWithFeaturesRecord(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Tenants are selected by userId, so this map is keyed by user id, while the two nested maps
    // below are keyed by tenant id.
    _stringBuilder.append("SELECT `id`,`userId`,`name`,`logo`,`isOwner`,`isAdmin`,`isSubscriptionDisabled` FROM `users_tenants` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // A result without a userId column cannot be attached to users, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfLogo = 3;
      final int _cursorIndexOfIsOwner = 4;
      final int _cursorIndexOfIsAdmin = 5;
      final int _cursorIndexOfIsSubscriptionDisabled = 6;
      // Each tenant row loads its features and configuration rows, keyed by the tenant id.
      final ArrayMap<String, ArrayList<UserTenantFeatureRecord>> _collectionFeatures = new ArrayMap<String, ArrayList<UserTenantFeatureRecord>>();
      final ArrayMap<String, ArrayList<TenantConfigurationRecord>> _collection_configuration = new ArrayMap<String, ArrayList<TenantConfigurationRecord>>();
      while (_cursor.moveToNext()) {
        // A tenant id seen on several rows shares one list. A NULL id gets no entry and later
        // receives empty lists.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<UserTenantFeatureRecord> _tmpFeaturesCollection = _collectionFeatures.get(_tmpKey);
          if (_tmpFeaturesCollection == null) {
            _tmpFeaturesCollection = new ArrayList<UserTenantFeatureRecord>();
            _collectionFeatures.put(_tmpKey, _tmpFeaturesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<TenantConfigurationRecord> _tmp_configurationCollection = _collection_configuration.get(_tmpKey_1);
          if (_tmp_configurationCollection == null) {
            _tmp_configurationCollection = new ArrayList<TenantConfigurationRecord>();
            _collection_configuration.put(_tmpKey_1, _tmp_configurationCollection);
          }
        }
      }
      // Rewinds so that the second pass reads the tenant rows again from the start.
      _cursor.moveToPosition(-1);
      // Both nested fetches must finish before the second pass, which gives their filled lists to
      // each tenant record.
      __fetchRelationshipusersTenantFeaturesAscomNorvonixDraughtlabproServicesRepositoryUserTenantFeatureRecord(_collectionFeatures);
      __fetchRelationshipusersTenantConfigurationAscomNorvonixDraughtlabproServicesRepositoryTenantConfigurationRecord(_collection_configuration);
      while(_cursor.moveToNext()) {
        // Tenants are attached to their user through userId. A row whose userId has no list in
        // _map is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          ArrayList<UserTenantWithFeaturesRecord> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final UserTenantWithFeaturesRecord _item_1;
            final UserTenantRecord _tmpUserTenantRecord;
            // The tenant record is null only when all seven columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfIsAdmin) && _cursor.isNull(_cursorIndexOfIsSubscriptionDisabled))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final boolean _tmpIsOwner;
              final int _tmp;
              // Flags are read with getInt, so 1 gives true and 0 or NULL gives false.
              _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp != 0;
              final boolean _tmpIsAdmin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp_1 != 0;
              final boolean _tmpIsSubscriptionDisabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscriptionDisabled);
              _tmpIsSubscriptionDisabled = _tmp_2 != 0;
              _tmpUserTenantRecord = new UserTenantRecord(_tmpId,_tmpUserId,_tmpName,_tmpLogo,_tmpIsOwner,_tmpIsAdmin,_tmpIsSubscriptionDisabled);
            } else {
              _tmpUserTenantRecord = null;
            }
            ArrayList<UserTenantFeatureRecord> _tmpFeaturesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpFeaturesCollection_1 = _collectionFeatures.get(_tmpKey_3);
            }
            // A tenant without features gets an empty list, never null; the configuration list
            // below follows the same rule.
            if (_tmpFeaturesCollection_1 == null) {
              _tmpFeaturesCollection_1 = new ArrayList<UserTenantFeatureRecord>();
            }
            ArrayList<TenantConfigurationRecord> _tmp_configurationCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              _tmp_configurationCollection_1 = _collection_configuration.get(_tmpKey_4);
            }
            if (_tmp_configurationCollection_1 == null) {
              _tmp_configurationCollection_1 = new ArrayList<TenantConfigurationRecord>();
            }
            // Each tenant record is built from the current row together with the feature and
            // configuration lists keyed by its id.
            _item_1 = new UserTenantWithFeaturesRecord(_tmpUserTenantRecord,_tmpFeaturesCollection_1,_tmp_configurationCollection_1);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor and the pooled statement are released even if building a tenant throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
