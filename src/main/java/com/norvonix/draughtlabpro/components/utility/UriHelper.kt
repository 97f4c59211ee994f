package com.norvonix.draughtlabpro.components.utility

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

object UriHelper {
    /**
     * The last path segment, the name an uploaded file is sent under.
     */
    fun getFileName(uri: Uri): String = uri.lastPathSegment?.substringAfterLast('/') ?: "file"

    /**
     * The content resolver's type, else the one the file extension implies, else a plain byte stream.
     */
    fun getMimeType(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: "application/octet-stream"
}
