/*
 * Turns one JSON page into a PageableList, using the wrapped list parser and the object's "total"
 * field.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.quaveria.androidcommon.components.collections.PageableList
import org.json.JSONObject

class JsonPageable<T>(
    val parser: JsonParser<JSONObject, List<T>>,
    private val limit: Int,
) {

    val PARSER: JsonParser<JSONObject, PageableList<T>> by lazy {
        jsonParser { loadFromJson(it) }
    }

    fun loadFromJson(json: JSONObject): PageableList<T> {
        val list = parser.parseJson(json)
        // The third argument is true only for a short page: 7 items with a limit of 20 gives true,
        // and 20 items gives false.
        return PageableList(list, json.getInt("total"), list.size < limit)
    }
}
