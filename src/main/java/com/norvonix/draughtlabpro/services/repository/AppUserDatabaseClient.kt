/*
 * This base class for the user store binds the shared AppUserDatabase at construction. It offers
 * the same background helpers as the tenant client, but with its own parent job and scope.
 */
package com.norvonix.draughtlabpro.services.repository

import android.content.Context
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

open class AppUserDatabaseClient(context: Context) {
    protected val database = AppUserDatabase.getDatabase(context)

    protected fun dbLaunch(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Dispatchers.IO overrides the Main dispatcher in the scope's context, so block runs on
        // the IO pool, and the call returns at once without waiting for it.
        dbCoroutineScope.launch(Dispatchers.IO, block = block)
    }

    protected fun <T> dbBlocking(block: () -> T): T {
        return runBlocking {
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }

    companion object {
        private var dbParentJob: CompletableJob = Job()
        private val dbCoroutineContext: CoroutineContext = dbParentJob + Dispatchers.Main
        private val dbCoroutineScope = CoroutineScope(dbCoroutineContext)
    }
}
