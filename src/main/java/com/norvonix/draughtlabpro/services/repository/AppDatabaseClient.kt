/*
 * This base class gives subclasses the current tenant's AppDatabase, captured once at
 * construction. It also offers two ways to run database work off the calling thread:
 * fire-and-forget on a scope shared by every subclass, or waiting for a result.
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

open class AppDatabaseClient(context: Context) {
    protected val database = AppDatabase.getDatabase(context)

    protected fun dbLaunch(
        block: suspend CoroutineScope.() -> Unit
    ) {
        dbCoroutineScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * The calling thread is blocked until block has run on the IO pool, and then its return value
     * is handed back.
     */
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
