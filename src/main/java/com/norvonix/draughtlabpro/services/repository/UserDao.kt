/*
 * Room access for the signed-in user and the tenant, feature and configuration rows stored with
 * them. All inserts use REPLACE, getUser reads one user with its relations, and deleteUser clears
 * the users table.
 */
package com.norvonix.draughtlabpro.services.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUser(user: UserRecord)

    /**
     * Like saveUser, these replace the rows a session stored before.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTenants(tenants: List<UserTenantRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTenantFeatures(features: List<UserTenantFeatureRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTenantConfigurationSettings(configurations: List<TenantConfigurationRecord>)

    @Query("SELECT * FROM users LIMIT 1")
    @Transaction
    fun getUser(): List<UserWithTenantsRecord>

    /**
     * Removes every row in users, not just one user.
     */
    @Query("DELETE FROM users")
    fun deleteUser()
}
