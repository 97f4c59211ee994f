/*
 * Gives the app one entry point for brand data: remote calls for querying, fetching, creating,
 * saving, re-logoing and deleting brands, plus a local table of recently used brand ids. Most
 * remote calls also come in a LiveData form. That form creates a MutableLiveData, gives the remote
 * server a listener made from it with toLiveData, and seeds it with a loading or saving Resource
 * that holds the returned token. The remote server and the DAO are built lazily, so neither exists
 * until a method needs it.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.BrandsRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.repository.AppDatabaseClient
import com.norvonix.draughtlabpro.services.repository.RecentBrandRecord
import com.norvonix.draughtlabpro.services.repository.RecentBrandRecordDao
import com.quaveria.androidcommon.components.collections.PageableList

class BrandsService(context: Context) : AppDatabaseClient(context) {
    /**
     * Created on the first remote call and then reused by every method of this instance;
     * Target.API picks which server target it talks to.
     */
    private val remote by lazy { BrandsRemoteServer(context, Target.API) }
    private val recentBrandRecordDao : RecentBrandRecordDao by lazy { database.recentBrandRecordDao() }

    /**
     * The page is chosen by offset and limit: offset 40 with limit 20 asks for the third page of
     * 20. The answer arrives through the same live data that first carries the loading state.
     */
    fun queryBrands(query: String, flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int): LiveData<Resource<PageableList<Brand>>> {
        return MutableLiveData<Resource<PageableList<Brand>>>().also { livedata ->
            livedata.value = Resource.loading(remote.queryBrands(query, flavorMapFilter, tagFilter, offset, limit, livedata.toLiveData()))
        }
    }

    fun queryRecentBrands() : LiveData<List<String>> {
        // Passes 5 to the DAO's get and turns each record into its brandId, keeping the order the
        // DAO returns; the mapping runs only while the result is observed.
        return Transformations.map(recentBrandRecordDao.get(5)) { recentBrandRecords ->
             recentBrandRecords.map { it.brandId }
        }
    }

    fun updateRecentBrand(brandId: String) {
        // What happens when brandId is already recorded is decided by the DAO's insert, not here.
        dbLaunch {
            val record = RecentBrandRecord(brandId)
            recentBrandRecordDao.insert(record)
        }
    }

    fun getBrand(brandId: String, listener: ServiceResult<in Brand>): ServiceToken {
        return remote.getBrand(brandId, listener)
    }

    /**
     * Same fetch as the listener overload, but the token sits inside the initial loading Resource,
     * so observers can reach it.
     */
    fun getBrand(brandId: String): LiveData<Resource<Brand>> {
        return MutableLiveData<Resource<Brand>>().also { livedata ->
            livedata.value = Resource.loading(remote.getBrand(brandId, livedata.toLiveData()))
        }
    }

    /**
     * Write operations seed the live data with Resource.saving rather than loading, so observers
     * can tell a pending write from a pending read.
     */
    fun createBrand(name: String, flavorMapId: String, code: String, tags: Set<Tag>): LiveData<Resource<Brand>> {
        return MutableLiveData<Resource<Brand>>().also { livedata ->
            livedata.value = Resource.saving(remote.createBrand(name, flavorMapId, code, tags, livedata.toLiveData()))
        }
    }

    fun saveBrand(brand: Brand): LiveData<Resource<Brand>> {
        return MutableLiveData<Resource<Brand>>().also { livedata ->
            livedata.value = Resource.saving(remote.saveBrand(brand, livedata.toLiveData()))
        }
    }

    fun updateBrandLogo(brandId: String, logoUri: Uri): LiveData<Resource<Brand>> {
        return MutableLiveData<Resource<Brand>>().also { livedata ->
            livedata.value = Resource.saving(remote.updateBrandLogo(brandId, logoUri, livedata.toLiveData()))
        }
    }

    fun deleteBrand(brandId: String, listener: ServiceResult<in Unit>): ServiceToken {
        return remote.deleteBrand(brandId, listener)
    }

    /**
     * The result type is Unit, so observers learn only success or failure from the Resource.
     */
    fun deleteBrand(brandId: String): LiveData<Resource<Unit>> {
        return MutableLiveData<Resource<Unit>>().also { livedata ->
            livedata.value = Resource.saving(remote.deleteBrand(brandId, livedata.toLiveData()))
        }
    }
}
