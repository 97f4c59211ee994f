/*
 * Opens and caches one Room database per tenant, holding the flavor, flavor-map, flavor-link,
 * training and recent-brand tables, with one DAO accessor per table. getDatabase reads the current
 * tenant from SessionsService and returns the cached instance for that id. If none is cached, it
 * builds a database file named after the id and caches it. A call made after the tenant changes
 * returns the new tenant's database, while instances already handed out stay bound to their own
 * file.
 */
package com.norvonix.draughtlabpro.services.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Ignore
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.components.utility.GuidHelper

@Database(
    entities = [
        FlavorRecord::class,
        FlavorMapRecord::class,
        FlavorChildRecord::class,
        FlavorRelatedRecord::class,
        FlavorTrainingRecord::class,
        RecentBrandRecord::class
    ],
    views = [
    ],
    version = 1,
    exportSchema = true,
)
@TypeConverters(DatabaseConverters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun flavorRecordDao(): FlavorRecordDao
    abstract fun flavorMapRecordDao(): FlavorMapRecordDao
    abstract fun flavorChildRecordDao(): FlavorChildRecordDao
    abstract fun flavorRelatedRecordDao(): FlavorRelatedRecordDao
    abstract fun flavorTrainingRecordDao(): FlavorTrainingRecordDao
    abstract fun recentBrandRecordDao(): RecentBrandRecordDao

    /**
     * Ignored by Room, this field gets a fresh GUID when each instance is built, so two cached
     * databases carry different ids.
     */
    @Ignore
    val instanceId = GuidHelper.newGuid()

    @Ignore
    private var tenantId: String? = null

    companion object {

        // One database per tenant, keyed by tenant id
        @Ignore
        private var databases = mutableMapOf<String, AppDatabase>()

        /**
         * The lock is on the companion, so two threads asking for the same uncached tenant cannot
         * both build a database: the first builds and caches it, and the second gets the cached
         * one.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            val tenant = SessionsService.currentTenant
            // With no current tenant, all callers share the id "none" and the file "app-db-none";
            // tenant "t1" gives "app-db-t1".
            val tenantId = tenant?.id ?: "none"
            var database = databases[tenantId]
            if (database != null) return database
            // The application context is used, so the long-lived cached database keeps no
            // reference to an activity or service context.
            val appContext = context.applicationContext
            database = newDatabase(appContext, tenantId)
            databases[tenantId] = database
            return database
        }

        private fun newDatabase(appContext: Context, tenantId: String): AppDatabase {
            // With destructive fallback, a version change that has no migration drops and
            // recreates every table, which loses that tenant's data.
            return Room.databaseBuilder(
                appContext,
                AppDatabase::class.java,
                "app-db-$tenantId"
            )
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        // SQLite leaves foreign keys off on each connection, so they are switched
                        // on at every open; the CASCADE and RESTRICT rules on flavor links depend
                        // on this.
                        db.setForeignKeyConstraintsEnabled(true)
                    }
                })
                .build().also {
                    // The tenant id is set after build because Room creates the instance itself.
                    it.tenantId = tenantId
                }
        }
    }
}
