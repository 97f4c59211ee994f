/*
 * Implements the Room database for the signed-in user's account data, in four tables: users, their
 * tenants, each tenant's features and each tenant's configuration. createOpenHelper supplies the
 * callback that creates, drops, validates and opens the schema. createInvalidationTracker names
 * the tables whose changes are reported to observers. clearAllTables empties every table in one
 * transaction, and userDao creates the DAO once and reuses it. Opening a connection turns foreign
 * keys on, so deleting a tenant row also removes its feature and configuration rows.
 */
package com.norvonix.draughtlabpro.services.repository;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUserDatabase_Impl extends AppUserDatabase {
  // Volatile so that the double-checked creation in userDao publishes a fully built UserDao_Impl
  // to other threads.
  private volatile UserDao _userDao;

  // Wraps the schema callbacks below in a RoomOpenHelper, then asks the configured factory for a
  // helper that opens the named file and routes its create, open and upgrade events through those
  // callbacks.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1, built from UserRecord, UserTenantRecord, UserTenantFeatureRecord and
    // TenantConfigurationRecord.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all four tables and the identity row. RoomOpenHelper calls this for a new file,
      // and again after dropAllTables during a destructive migration.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // recordId is the auto-generated key; the user id itself is not unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `isGlobalAdmin` INTEGER NOT NULL, `currentTenantId` TEXT, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The primary key is the tenant id alone, so this table cannot hold two rows with the same
        // id, even for different userId values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_tenants` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `isOwner` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isSubscriptionDisabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Features and configuration rows are removed with their tenant row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_tenant_features` (`tenantId` TEXT NOT NULL, `feature` TEXT NOT NULL, PRIMARY KEY(`tenantId`, `feature`), FOREIGN KEY(`tenantId`) REFERENCES `users_tenants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // tenantId is the whole primary key, so each tenant has at most one configuration row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_tenant_configuration` (`tenantId` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`tenantId`), FOREIGN KEY(`tenantId`) REFERENCES `users_tenants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keeps the identity hash that RoomOpenHelper compares on each open to detect a file whose
        // schema differs from this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '806d4b8a7d0bb8d265a883620e322ba4')");
      }

      // Used by destructive migration: every table is dropped, and each registered callback is
      // then told through onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `users_tenants`");
        db.execSQL("DROP TABLE IF EXISTS `users_tenant_features`");
        db.execSQL("DROP TABLE IF EXISTS `users_tenant_configuration`");
        // The callback list is null-checked because it may be absent.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and passes the event to every registered callback
      // in list order.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first, so the tracker setup and the callbacks below work with
        // an open database.
        mDatabase = db;
        // The ON DELETE CASCADE rules below only fire with foreign keys on for this connection.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up what the invalidation tracker needs to notice writes to the four tables it
        // watches.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty, so nothing further happens once a migration finishes.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The columns, keys and indices here must mirror the CREATE statements above exactly.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column here is given as name, type, notNull, primary-key position, default and
        // origin. recordId is the only key column, at position 1, and currentTenantId is the only
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isGlobalAdmin", new TableInfo.Column("isGlobalAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("currentTenantId", new TableInfo.Column("currentTenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key and index sets are empty, so the table read from the file must
        // have none for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live columns, keys and indices of the table from the open database.
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        // On any difference, the message names the table and its record class and prints the
        // expected and found shapes, and opening the database fails with it.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.norvonix.draughtlabpro.services.repository.UserRecord).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersTenants = new HashMap<String, TableInfo.Column>(7);
        // Here id is the key, at position 1, and logo is the only nullable column.
        _columnsUsersTenants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenants.put("isSubscriptionDisabled", new TableInfo.Column("isSubscriptionDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersTenants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersTenants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersTenants = new TableInfo("users_tenants", _columnsUsersTenants, _foreignKeysUsersTenants, _indicesUsersTenants);
        final TableInfo _existingUsersTenants = TableInfo.read(db, "users_tenants");
        if (! _infoUsersTenants.equals(_existingUsersTenants)) {
          return new RoomOpenHelper.ValidationResult(false, "users_tenants(com.norvonix.draughtlabpro.services.repository.UserTenantRecord).\n"
                  + " Expected:\n" + _infoUsersTenants + "\n"
                  + " Found:\n" + _existingUsersTenants);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersTenantFeatures = new HashMap<String, TableInfo.Column>(2);
        // tenantId and feature are positions 1 and 2 of a composite key, so each feature is stored
        // once per tenant.
        _columnsUsersTenantFeatures.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenantFeatures.put("feature", new TableInfo.Column("feature", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersTenantFeatures = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, on-delete action, on-update action, child columns and
        // parent columns: tenantId refers to users_tenants.id, with delete CASCADE and update NO
        // ACTION.
        _foreignKeysUsersTenantFeatures.add(new TableInfo.ForeignKey("users_tenants", "CASCADE", "NO ACTION", Arrays.asList("tenantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsersTenantFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersTenantFeatures = new TableInfo("users_tenant_features", _columnsUsersTenantFeatures, _foreignKeysUsersTenantFeatures, _indicesUsersTenantFeatures);
        final TableInfo _existingUsersTenantFeatures = TableInfo.read(db, "users_tenant_features");
        if (! _infoUsersTenantFeatures.equals(_existingUsersTenantFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "users_tenant_features(com.norvonix.draughtlabpro.services.repository.UserTenantFeatureRecord).\n"
                  + " Expected:\n" + _infoUsersTenantFeatures + "\n"
                  + " Found:\n" + _existingUsersTenantFeatures);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersTenantConfiguration = new HashMap<String, TableInfo.Column>(2);
        // tenantId is both the key and the foreign key, which allows one configuration row per
        // tenant.
        _columnsUsersTenantConfiguration.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTenantConfiguration.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersTenantConfiguration = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUsersTenantConfiguration.add(new TableInfo.ForeignKey("users_tenants", "CASCADE", "NO ACTION", Arrays.asList("tenantId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsersTenantConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersTenantConfiguration = new TableInfo("users_tenant_configuration", _columnsUsersTenantConfiguration, _foreignKeysUsersTenantConfiguration, _indicesUsersTenantConfiguration);
        final TableInfo _existingUsersTenantConfiguration = TableInfo.read(db, "users_tenant_configuration");
        if (! _infoUsersTenantConfiguration.equals(_existingUsersTenantConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "users_tenant_configuration(com.norvonix.draughtlabpro.services.repository.TenantConfigurationRecord).\n"
                  + " Expected:\n" + _infoUsersTenantConfiguration + "\n"
                  + " Found:\n" + _existingUsersTenantConfiguration);
        }
        // Only these four tables are compared. Reaching this line means each one matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "806d4b8a7d0bb8d265a883620e322ba4", "f5ba4925fd5fafe9a6504a5d3ccbb123");
    // The file name comes from the builder's configuration, and the callback built above is
    // attached to it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so only these four base tables are watched. The
    // names must match the CREATE statements exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","users_tenants","users_tenant_features","users_tenant_configuration");
  }

  // Empties every table but keeps the schema. assertNotMainThread throws if this is called on the
  // main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred to commit (or switched off before API 21), as in
    // AppDatabase_Impl, so the order of the deletes does not matter.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only until this transaction commits or rolls back.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting users_tenants also cascades to its child rows, so the last
      // two deletes may find those tables already empty.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `users_tenants`");
      _db.execSQL("DELETE FROM `users_tenant_features`");
      _db.execSQL("DELETE FROM `users_tenant_configuration`");
      // Without this mark, endTransaction rolls back all four deletes, as happens when any DELETE
      // throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed even when a delete fails.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deletes into the main file before VACUUM. The cursor is
      // closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes UserDao_Impl requires, so Room can check that each one was
    // supplied when the database is built.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, because no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: no automatic migrations are declared.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second
    // check inside the lock keeps two threads that both saw null from creating two instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
