/*
 * Declares remote brand operations: a full list, a filtered paged search, creation, fetch by id,
 * save, delete and logo upload. Each call returns a ServiceToken and reports through a
 * contravariant listener, so a listener typed for a supertype of the result also fits.
 */
package com.norvonix.draughtlabpro.services.remote

import android.net.Uri

import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.components.collections.PageableList

interface BrandsRemote {
    fun queryBrands(listener: ServiceResult<in List<Brand>>): ServiceToken

    /**
     * Paged search. offset and limit select the window.
     */
    fun queryBrands(
        query: String,
        flavorMapFilter: Set<String>,
        tagFilter: Set<Tag>,
        offset: Int,
        limit: Int,
        listener: ServiceResult<in PageableList<Brand>>
    ): ServiceToken

    /**
     * Creation takes the flavor map by id and the tags as a set, and the created Brand comes back
     * through the listener.
     */
    fun createBrand(
        name: String,
        flavorMapId: String,
        code: String,
        tags: Set<Tag>,
        listener: ServiceResult<in Brand>
    ): ServiceToken

    fun getBrand(brandId: String, listener: ServiceResult<in Brand>): ServiceToken

    fun saveBrand(brand: Brand, listener: ServiceResult<in Brand>): ServiceToken

    fun deleteBrand(brandId: String, listener: ServiceResult<in Unit>): ServiceToken

    /**
     * The logo is passed as a content Uri, and the listener receives the updated Brand rather than
     * the image itself.
     */
    fun updateBrandLogo(
        brandId: String,
        logoUri: Uri,
        listener: ServiceResult<in Brand>
    ): ServiceToken
}
