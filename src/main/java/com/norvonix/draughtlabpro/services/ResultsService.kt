/*
 * Declares fetching a tasting's results as LiveData of Resource.
 */
package com.norvonix.draughtlabpro.services

import androidx.lifecycle.LiveData

interface ResultsService<T> {
    fun getResults(tastingId: String) : LiveData<Resource<T>>
}
