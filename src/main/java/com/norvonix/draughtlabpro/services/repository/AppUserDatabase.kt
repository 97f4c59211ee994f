/*
 * Keeps a single Room database for users, tenants, tenant features and tenant configuration in the
 * file "app-user-db", shared across tenants. getDatabase returns the stored instance or builds a
 * new one. newDatabase stores the instance before returning it, so later calls reuse it.
 */
package com.norvonix.draughtlabpro.services.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        UserRecord::class,
        UserTenantRecord::class,
        UserTenantFeatureRecord::class,
        TenantConfigurationRecord::class
    ],
    views = [
    ],
    version = 1,
    exportSchema = true,
)
abstract class AppUserDatabase: RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        private var database: AppUserDatabase? = null
        /**
         * Synchronized so that concurrent first calls cannot build two instances.
         */
        @Synchronized
        fun getDatabase(context: Context): AppUserDatabase {
            return database ?: newDatabase(context)
        }

        private fun newDatabase(context: Context): AppUserDatabase {
            val db = Room.databaseBuilder(
                    context,
                    AppUserDatabase::class.java,
                    "app-user-db"
                )
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        // SQLite keeps foreign keys off by default on each connection, so they are
                        // enabled on every open.
                        db.setForeignKeyConstraintsEnabled(true)
                    }
                })
                .build()

            database = db

            return database!!
        }
    }
}
