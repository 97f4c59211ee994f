/*
 * Wraps the brand endpoints: listing, paged search, fetching, creating, updating, replacing the
 * logo and deleting. Each method builds a URI under "brands" from baseUrlBuilder, chooses the
 * authenticated helper for its HTTP verb together with a JSON parser, and returns the ServiceToken
 * from executeRequest. updateBrandLogo is the one method that does local work first: it reads the
 * logo through the ContentResolver and can finish with an error and a completed token before any
 * network call is made.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.net.Uri
import com.norvonix.draughtlabpro.components.utility.UriHelper
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.BrandsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonBrand
import com.norvonix.draughtlabpro.services.remote.json.JsonBrandList
import com.norvonix.draughtlabpro.services.remote.json.JsonPageable
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.google.common.io.ByteStreams
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.extensions.appendQueryParameter
import java.io.IOException

class BrandsRemoteServer(context: Context, target: Target) : BaseRemote(context, target), BrandsRemote {
    /**
     * Unfiltered list: a GET on "brands" whose reply JsonBrandList.PARSER turns into a plain
     * List<Brand>, with no paging.
     */
    override fun queryBrands(listener: ServiceResult<in List<Brand>>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands").build()
        val request = createAuthenticatedGetRequest(uri, JsonBrandList.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * Paged search on brands/search; the set arguments go through the list-taking
     * appendQueryParameter extension imported from androidcommon, and offset and limit are sent as
     * decimal strings.
     */
    override fun queryBrands(query: String, flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int, listener: ServiceResult<in PageableList<Brand>>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath("search")
            .appendQueryParameter("name", query)
            .appendQueryParameter("flavorMaps", flavorMapFilter.map {
                // A blank flavor map id is sent as "none"; for example {"", "fm2"} becomes
                // ["none", "fm2"], and non-blank ids are kept as they are.
                when (it.isBlank()) {
                    true -> "none"
                    else -> it
                }
            })
            .appendQueryParameter("tags", tagFilter.map { it.name })
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("limit", limit.toString())
            .build()
        // The same limit that goes into the query is also handed to JsonPageable, which wraps the
        // list parser so that the listener gets a PageableList instead of a List.
        val request = createAuthenticatedGetRequest(uri, JsonPageable(JsonBrandList.PARSER, limit).PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * GETs one brand at brands/<brandId>, parsed by JsonBrand.PARSER.
     */
    override fun getBrand(brandId: String, listener: ServiceResult<in Brand>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brandId)
            .build()
        val request = createAuthenticatedGetRequest(uri, JsonBrand.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    override fun createBrand(
        name: String,
        flavorMapId: String,
        code: String,
        tags: Set<Tag>,
        listener: ServiceResult<in Brand>
    ): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands").build()
        // A create POSTs to the collection path with no id, and its body is built from the
        // separate fields rather than from a Brand.
        val encodedBrand = JsonBrand.encodeCreateBrandRequest(name, flavorMapId, code, tags)
        val request = createAuthenticatedPostRequest(uri, encodedBrand, JsonBrand.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    /**
     * An update PUTs to brands/<brand.id> using the update encoding, which is distinct from the
     * create encoding above.
     */
    override fun saveBrand(brand: Brand, listener: ServiceResult<in Brand>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brand.id)
            .build()
        val encodedBrand = JsonBrand.encodeUpdateBrandRequest(brand)
        val request = createAuthenticatedPutRequest(uri, encodedBrand, JsonBrand.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    override fun updateBrandLogo(brandId: String, logoUri: Uri, listener: ServiceResult<in Brand>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brandId)
            .appendPath("image")
            .build()

        // Read file contents
        val fileName = UriHelper.getFileName(logoUri)
        val mimeType = UriHelper.getMimeType(context, logoUri)
        // If openInputStream returns null, bytes becomes an empty array and the upload still goes
        // ahead with zero bytes.
        val bytes = try {
            val inputStream = context.contentResolver.openInputStream(logoUri)
            inputStream?.use { ByteStreams.toByteArray(it) } ?: byteArrayOf()
        } catch (ex: IOException) {
            AnalyticsService.logException("BrandsRemoteServer", ex)
            listener.onError(ex)
            return ServiceToken.completedToken
        }

        // Multipart PUT to brands/<brandId>/image carrying the file name, bytes and MIME type
        // found above; the reply is parsed as the updated Brand.
        val request = createAuthenticatedMultipartPutRequest(uri, fileName, bytes, mimeType, JsonBrand.PARSER, listener)

        // Fire off request
        return executeRequest(request)
    }

    override fun deleteBrand(brandId: String, listener: ServiceResult<in Unit>): ServiceToken {
        // Build request
        val uri = baseUrlBuilder.appendPath("brands")
            .appendPath(brandId)
            .build()
        // The listener takes Unit, so the parser reads nothing and no body is sent.
        val request = createAuthenticatedDeleteRequest(uri, null, JsonParser { }, listener)

        // Fire off request
        return executeRequest(request)
    }
}
