/*
 * Defines the SQLite schema behind the repository's six tables (recent brands, flavor maps,
 * flavors, and three link tables tying flavors to children, related flavors and training entries)
 * and plugs it into Room's open, validation, change-tracking and clearing hooks. RoomOpenHelper
 * runs createAllTables on a fresh file, onValidateSchema before use, and onOpen on each opening,
 * where foreign-key enforcement is switched on so the CASCADE rules in the schema take effect. The
 * DAO accessors each build one implementation per database instance on first call, passing this
 * database to its constructor.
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
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until recentBrandRecordDao() first runs; volatile so the unlocked
  // null check in the accessor sees an instance published by another thread. The five fields below
  // follow the same pattern for their own DAOs.
  private volatile RecentBrandRecordDao _recentBrandRecordDao;

  private volatile FlavorMapRecordDao _flavorMapRecordDao;

  private volatile FlavorRecordDao _flavorRecordDao;

  private volatile FlavorChildRecordDao _flavorChildRecordDao;

  private volatile FlavorRelatedRecordDao _flavorRelatedRecordDao;

  private volatile FlavorTrainingRecordDao _flavorTrainingRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 1; its callbacks do the per-table work, while
    // RoomOpenHelper decides which of them to call on create, open or version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per brandId, since it is the whole primary key; lastUsedAt is stored as an
        // INTEGER and may not be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_brands` (`brandId` TEXT NOT NULL, `lastUsedAt` INTEGER NOT NULL, PRIMARY KEY(`brandId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `flavor_maps` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // parentId and dataField are the only nullable columns here; every flavor belongs to one
        // flavor map, and deleting or re-keying that map cascades to its flavors once foreign keys
        // are enabled in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flavors` (`id` TEXT NOT NULL, `flavorMapId` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `level` TEXT NOT NULL, `dataType` TEXT NOT NULL, `dataField` TEXT, `required` INTEGER NOT NULL, `archived` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`flavorMapId`) REFERENCES `flavor_maps`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavors_flavorMapId` ON `flavors` (`flavorMapId`)");
        // The composite key (parentId, childId) allows a given parent-child pair only once, and
        // deleting either flavor removes the link; for example, deleting flavor X drops every row
        // where X is the parent or the child.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flavor_children` (`flavorMapId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `childId` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `childId`), FOREIGN KEY(`flavorMapId`) REFERENCES `flavor_maps`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `flavors`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`childId`) REFERENCES `flavors`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_children_flavorMapId` ON `flavor_children` (`flavorMapId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_children_parentId` ON `flavor_children` (`parentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_children_childId` ON `flavor_children` (`childId`)");
        // Same shape and cascade rules as flavor_children, with relatedId in place of childId, so
        // a pair (parentId, relatedId) can appear once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flavor_related` (`flavorMapId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `relatedId` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, PRIMARY KEY(`parentId`, `relatedId`), FOREIGN KEY(`flavorMapId`) REFERENCES `flavor_maps`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `flavors`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`relatedId`) REFERENCES `flavors`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_related_flavorMapId` ON `flavor_related` (`flavorMapId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_related_parentId` ON `flavor_related` (`parentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_related_relatedId` ON `flavor_related` (`relatedId`)");
        // flavorId alone is the primary key, so each flavor has at most one training row,
        // positioned by ordinal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flavor_training` (`flavorMapId` TEXT NOT NULL, `flavorId` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, PRIMARY KEY(`flavorId`), FOREIGN KEY(`flavorMapId`) REFERENCES `flavor_maps`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`flavorId`) REFERENCES `flavors`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_training_flavorMapId` ON `flavor_training` (`flavorMapId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_flavor_training_flavorId` ON `flavor_training` (`flavorId`)");
        // Room's bookkeeping table; it is not listed in dropAllTables, createInvalidationTracker
        // or clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1963c89a954d9f3e55a29e2183727be1')");
      }

      // Drops the six data tables and then tells each registered callback about the destructive
      // migration, so listeners run only after the tables are gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recent_brands`");
        db.execSQL("DROP TABLE IF EXISTS `flavor_maps`");
        db.execSQL("DROP TABLE IF EXISTS `flavors`");
        db.execSQL("DROP TABLE IF EXISTS `flavor_children`");
        db.execSQL("DROP TABLE IF EXISTS `flavor_related`");
        db.execSQL("DROP TABLE IF EXISTS `flavor_training`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called once after createAllTables on a brand-new database; it only forwards to the
      // registered callbacks in list order.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time a connection is opened, before any DAO query.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the base class before the invalidation tracker and
        // callbacks run, so both can reach it.
        mDatabase = db;
        // SQLite leaves foreign keys off per connection by default; without this line the ON
        // DELETE and ON UPDATE CASCADE clauses in the schema would never fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migration steps run; onPostMigrate below
        // has nothing to add afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each live table with the layout the schema expects and returns on the first
      // mismatch, so at most one table is reported per failure; tables are checked in the order
      // they are created.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // the column is not part of it, 1-based otherwise) and default value; here brandId is
        // position 1 of a one-column key.
        final HashMap<String, TableInfo.Column> _columnsRecentBrands = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentBrands.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentBrands.put("lastUsedAt", new TableInfo.Column("lastUsedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // recent_brands declares no foreign keys or indices, so both expected sets are empty and
        // the live table must have none either for equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentBrands = new TableInfo("recent_brands", _columnsRecentBrands, _foreignKeysRecentBrands, _indicesRecentBrands);
        final TableInfo _existingRecentBrands = TableInfo.read(db, "recent_brands");
        // On mismatch the message carries both the expected and the found layout; a false result
        // makes Room refuse to use the database.
        if (!_infoRecentBrands.equals(_existingRecentBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_brands(com.norvonix.draughtlabpro.services.repository.RecentBrandRecord).\n"
                  + " Expected:\n" + _infoRecentBrands + "\n"
                  + " Found:\n" + _existingRecentBrands);
        }
        final HashMap<String, TableInfo.Column> _columnsFlavorMaps = new HashMap<String, TableInfo.Column>(5);
        _columnsFlavorMaps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorMaps.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorMaps.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorMaps.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorMaps.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavorMaps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlavorMaps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlavorMaps = new TableInfo("flavor_maps", _columnsFlavorMaps, _foreignKeysFlavorMaps, _indicesFlavorMaps);
        final TableInfo _existingFlavorMaps = TableInfo.read(db, "flavor_maps");
        if (!_infoFlavorMaps.equals(_existingFlavorMaps)) {
          return new RoomOpenHelper.ValidationResult(false, "flavor_maps(com.norvonix.draughtlabpro.services.repository.FlavorMapRecord).\n"
                  + " Expected:\n" + _infoFlavorMaps + "\n"
                  + " Found:\n" + _existingFlavorMaps);
        }
        // Ten columns match the CREATE TABLE above; parentId and dataField are built with not-null
        // false to match their missing NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFlavors = new HashMap<String, TableInfo.Column>(10);
        _columnsFlavors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("flavorMapId", new TableInfo.Column("flavorMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("dataField", new TableInfo.Column("dataField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavors.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single expected key says flavorMapId references flavor_maps.id with CASCADE for both
        // update and delete, mirroring the DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavors = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFlavors.add(new TableInfo.ForeignKey("flavor_maps", "CASCADE", "CASCADE", Arrays.asList("flavorMapId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFlavors = new HashSet<TableInfo.Index>(1);
        // Expected index is non-unique on flavorMapId in ascending order, matching
        // index_flavors_flavorMapId.
        _indicesFlavors.add(new TableInfo.Index("index_flavors_flavorMapId", false, Arrays.asList("flavorMapId"), Arrays.asList("ASC")));
        final TableInfo _infoFlavors = new TableInfo("flavors", _columnsFlavors, _foreignKeysFlavors, _indicesFlavors);
        final TableInfo _existingFlavors = TableInfo.read(db, "flavors");
        if (!_infoFlavors.equals(_existingFlavors)) {
          return new RoomOpenHelper.ValidationResult(false, "flavors(com.norvonix.draughtlabpro.services.repository.FlavorRecord).\n"
                  + " Expected:\n" + _infoFlavors + "\n"
                  + " Found:\n" + _existingFlavors);
        }
        // Primary-key positions 1 and 2 for parentId and childId encode the order of PRIMARY
        // KEY(parentId, childId); swapping them would make validation fail against the created
        // table.
        final HashMap<String, TableInfo.Column> _columnsFlavorChildren = new HashMap<String, TableInfo.Column>(4);
        _columnsFlavorChildren.put("flavorMapId", new TableInfo.Column("flavorMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorChildren.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorChildren.put("childId", new TableInfo.Column("childId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorChildren.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three expected keys: one to the owning map and two to flavors, for the parent side and
        // the child side.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavorChildren = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysFlavorChildren.add(new TableInfo.ForeignKey("flavor_maps", "CASCADE", "CASCADE", Arrays.asList("flavorMapId"), Arrays.asList("id")));
        _foreignKeysFlavorChildren.add(new TableInfo.ForeignKey("flavors", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        _foreignKeysFlavorChildren.add(new TableInfo.ForeignKey("flavors", "CASCADE", "CASCADE", Arrays.asList("childId"), Arrays.asList("id")));
        // One index per foreign-key column; a live table missing any of the three fails
        // validation.
        final HashSet<TableInfo.Index> _indicesFlavorChildren = new HashSet<TableInfo.Index>(3);
        _indicesFlavorChildren.add(new TableInfo.Index("index_flavor_children_flavorMapId", false, Arrays.asList("flavorMapId"), Arrays.asList("ASC")));
        _indicesFlavorChildren.add(new TableInfo.Index("index_flavor_children_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        _indicesFlavorChildren.add(new TableInfo.Index("index_flavor_children_childId", false, Arrays.asList("childId"), Arrays.asList("ASC")));
        final TableInfo _infoFlavorChildren = new TableInfo("flavor_children", _columnsFlavorChildren, _foreignKeysFlavorChildren, _indicesFlavorChildren);
        final TableInfo _existingFlavorChildren = TableInfo.read(db, "flavor_children");
        if (!_infoFlavorChildren.equals(_existingFlavorChildren)) {
          return new RoomOpenHelper.ValidationResult(false, "flavor_children(com.norvonix.draughtlabpro.services.repository.FlavorChildRecord).\n"
                  + " Expected:\n" + _infoFlavorChildren + "\n"
                  + " Found:\n" + _existingFlavorChildren);
        }
        // Mirrors flavor_children, with relatedId holding key position 2.
        final HashMap<String, TableInfo.Column> _columnsFlavorRelated = new HashMap<String, TableInfo.Column>(4);
        _columnsFlavorRelated.put("flavorMapId", new TableInfo.Column("flavorMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorRelated.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorRelated.put("relatedId", new TableInfo.Column("relatedId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorRelated.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavorRelated = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysFlavorRelated.add(new TableInfo.ForeignKey("flavor_maps", "CASCADE", "CASCADE", Arrays.asList("flavorMapId"), Arrays.asList("id")));
        _foreignKeysFlavorRelated.add(new TableInfo.ForeignKey("flavors", "CASCADE", "CASCADE", Arrays.asList("parentId"), Arrays.asList("id")));
        _foreignKeysFlavorRelated.add(new TableInfo.ForeignKey("flavors", "CASCADE", "CASCADE", Arrays.asList("relatedId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFlavorRelated = new HashSet<TableInfo.Index>(3);
        _indicesFlavorRelated.add(new TableInfo.Index("index_flavor_related_flavorMapId", false, Arrays.asList("flavorMapId"), Arrays.asList("ASC")));
        _indicesFlavorRelated.add(new TableInfo.Index("index_flavor_related_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        _indicesFlavorRelated.add(new TableInfo.Index("index_flavor_related_relatedId", false, Arrays.asList("relatedId"), Arrays.asList("ASC")));
        final TableInfo _infoFlavorRelated = new TableInfo("flavor_related", _columnsFlavorRelated, _foreignKeysFlavorRelated, _indicesFlavorRelated);
        final TableInfo _existingFlavorRelated = TableInfo.read(db, "flavor_related");
        if (!_infoFlavorRelated.equals(_existingFlavorRelated)) {
          return new RoomOpenHelper.ValidationResult(false, "flavor_related(com.norvonix.draughtlabpro.services.repository.FlavorRelatedRecord).\n"
                  + " Expected:\n" + _infoFlavorRelated + "\n"
                  + " Found:\n" + _existingFlavorRelated);
        }
        // flavorId is position 1 of a one-column key, matching PRIMARY KEY(flavorId) in the DDL.
        final HashMap<String, TableInfo.Column> _columnsFlavorTraining = new HashMap<String, TableInfo.Column>(3);
        _columnsFlavorTraining.put("flavorMapId", new TableInfo.Column("flavorMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorTraining.put("flavorId", new TableInfo.Column("flavorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlavorTraining.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two expected keys, to the owning map and to the flavor itself, both cascading.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlavorTraining = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFlavorTraining.add(new TableInfo.ForeignKey("flavor_maps", "CASCADE", "CASCADE", Arrays.asList("flavorMapId"), Arrays.asList("id")));
        _foreignKeysFlavorTraining.add(new TableInfo.ForeignKey("flavors", "CASCADE", "CASCADE", Arrays.asList("flavorId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFlavorTraining = new HashSet<TableInfo.Index>(2);
        _indicesFlavorTraining.add(new TableInfo.Index("index_flavor_training_flavorMapId", false, Arrays.asList("flavorMapId"), Arrays.asList("ASC")));
        _indicesFlavorTraining.add(new TableInfo.Index("index_flavor_training_flavorId", false, Arrays.asList("flavorId"), Arrays.asList("ASC")));
        final TableInfo _infoFlavorTraining = new TableInfo("flavor_training", _columnsFlavorTraining, _foreignKeysFlavorTraining, _indicesFlavorTraining);
        final TableInfo _existingFlavorTraining = TableInfo.read(db, "flavor_training");
        if (!_infoFlavorTraining.equals(_existingFlavorTraining)) {
          return new RoomOpenHelper.ValidationResult(false, "flavor_training(com.norvonix.draughtlabpro.services.repository.FlavorTrainingRecord).\n"
                  + " Expected:\n" + _infoFlavorTraining + "\n"
                  + " Found:\n" + _existingFlavorTraining);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1963c89a954d9f3e55a29e2183727be1", "0c7bb4cc7efa1f38a19836ba8c0cd510");
    // The delegate is wrapped in the open callback and handed to the configured helper factory
    // together with the database name and context.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the six data tables whose changes are tracked; the empty maps mean there are no shadow
  // tables and no views to map onto base tables.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_brands","flavor_maps","flavors","flavor_children","flavor_related","flavor_training");
  }

  // Empties every data table in one transaction, then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Checks the calling thread through the base class before any database work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before Lollipop, foreign-key enforcement is turned off outside the transaction, because
    // SQLite ignores foreign_keys changes made inside one; from Lollipop on, checks are instead
    // deferred to commit.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks lets tables be emptied in any order without mid-transaction constraint
        // failures; by commit every table is empty, so no reference can dangle.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `recent_brands`");
      _db.execSQL("DELETE FROM `flavor_maps`");
      _db.execSQL("DELETE FROM `flavors`");
      _db.execSQL("DELETE FROM `flavor_children`");
      _db.execSQL("DELETE FROM `flavor_related`");
      _db.execSQL("DELETE FROM `flavor_training`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even after a failure; without
      // setTransactionSuccessful having run, that rolls the deletes back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement for the older-platform path so later work on this connection keeps
        // its cascade rules.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Full write-ahead-log checkpoint writes logged pages back into the main file; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation reports needing, one entry
  // for each of the six DAOs.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentBrandRecordDao.class, RecentBrandRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorMapRecordDao.class, FlavorMapRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorRecordDao.class, FlavorRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorChildRecordDao.class, FlavorChildRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorRelatedRecordDao.class, FlavorRelatedRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlavorTrainingRecordDao.class, FlavorTrainingRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Fixed-size empty list built from an empty array; no automatic migrations are provided for
    // this schema.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Fast path returns the cached DAO without locking; on a miss the lock is taken and the field
  // rechecked, so two threads racing on the first call still end up with the same instance.
  @Override
  public RecentBrandRecordDao recentBrandRecordDao() {
    if (_recentBrandRecordDao != null) {
      return _recentBrandRecordDao;
    } else {
      // Locks on the database object itself, the same monitor used by the other five accessors, so
      // first-time creation of different DAOs is serialized.
      synchronized(this) {
        if(_recentBrandRecordDao == null) {
          _recentBrandRecordDao = new RecentBrandRecordDao_Impl(this);
        }
        return _recentBrandRecordDao;
      }
    }
  }

  // Same lazy, locked creation as recentBrandRecordDao.
  @Override
  public FlavorMapRecordDao flavorMapRecordDao() {
    if (_flavorMapRecordDao != null) {
      return _flavorMapRecordDao;
    } else {
      synchronized(this) {
        if(_flavorMapRecordDao == null) {
          _flavorMapRecordDao = new FlavorMapRecordDao_Impl(this);
        }
        return _flavorMapRecordDao;
      }
    }
  }

  // Same lazy, locked creation as recentBrandRecordDao.
  @Override
  public FlavorRecordDao flavorRecordDao() {
    if (_flavorRecordDao != null) {
      return _flavorRecordDao;
    } else {
      synchronized(this) {
        if(_flavorRecordDao == null) {
          _flavorRecordDao = new FlavorRecordDao_Impl(this);
        }
        return _flavorRecordDao;
      }
    }
  }

  // Same lazy, locked creation as recentBrandRecordDao.
  @Override
  public FlavorChildRecordDao flavorChildRecordDao() {
    if (_flavorChildRecordDao != null) {
      return _flavorChildRecordDao;
    } else {
      synchronized(this) {
        if(_flavorChildRecordDao == null) {
          _flavorChildRecordDao = new FlavorChildRecordDao_Impl(this);
        }
        return _flavorChildRecordDao;
      }
    }
  }

  // Same lazy, locked creation as recentBrandRecordDao.
  @Override
  public FlavorRelatedRecordDao flavorRelatedRecordDao() {
    if (_flavorRelatedRecordDao != null) {
      return _flavorRelatedRecordDao;
    } else {
      synchronized(this) {
        if(_flavorRelatedRecordDao == null) {
          _flavorRelatedRecordDao = new FlavorRelatedRecordDao_Impl(this);
        }
        return _flavorRelatedRecordDao;
      }
    }
  }

  // Same lazy, locked creation as recentBrandRecordDao.
  @Override
  public FlavorTrainingRecordDao flavorTrainingRecordDao() {
    if (_flavorTrainingRecordDao != null) {
      return _flavorTrainingRecordDao;
    } else {
      synchronized(this) {
        if(_flavorTrainingRecordDao == null) {
          _flavorTrainingRecordDao = new FlavorTrainingRecordDao_Impl(this);
        }
        return _flavorTrainingRecordDao;
      }
    }
  }
}
