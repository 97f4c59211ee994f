/*
 * Sends file parts as a multipart/form-data body through Volley and reads the reply as JSON.
 * Subclasses supply the parts by overriding getByteData. getBody frames each part with the
 * boundary fixed when the request is built. parseNetworkResponse turns the reply text into a
 * JSONObject, and deliverResponse passes it to the listener.
 */
package com.norvonix.draughtlabpro.services.remote.server.net

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * A multipart/form-data request whose parts come from getByteData, answered with a JSON object.
 */
open class MultipartJsonRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : Request<JSONObject>(method, url, errorListener) {
    /**
     * Taken once from the millisecond clock, so the Content-Type header and every separator in the
     * body use the same value.
     */
    private val boundary = "multipart-${System.currentTimeMillis()}"

    class DataPart(val fileName: String, val content: ByteArray, val type: String)

    /**
     * Empty by default, in which case the body is only the closing boundary line.
     */
    open fun getByteData(): MutableMap<String, DataPart> = mutableMapOf()

    override fun getBodyContentType() = "multipart/form-data; boundary=$boundary"

    /**
     * getByteData is called again each time the body is built, and map order sets the order of the
     * parts.
     */
    override fun getBody(): ByteArray = ByteArrayOutputStream().apply {
        for ((name, part) in getByteData()) {
            // Every part is sent as a file, so each one carries a filename attribute.
            write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${part.fileName}\"\r\n".toByteArray())
            write("Content-Type: ${part.type}\r\n\r\n".toByteArray())
            write(part.content)
            write("\r\n".toByteArray())
        }
        // The two trailing dashes after the boundary mark the end of the body.
        write("--$boundary--\r\n".toByteArray())
    }.toByteArray()

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> = try {
        // Decodes with the charset from the Content-Type header, or UTF-8 when the header names
        // none.
        val text = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
        // An empty reply yields an empty JSONObject rather than a parse error.
        Response.success(if (text.isEmpty()) JSONObject() else JSONObject(text), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: JSONException) {
        // Malformed JSON reaches the error listener as a ParseError.
        Response.error(ParseError(e))
    }

    override fun deliverResponse(response: JSONObject) = listener.onResponse(response)
}
