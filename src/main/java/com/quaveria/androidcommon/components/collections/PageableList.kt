package com.quaveria.androidcommon.components.collections

/**
 * One page of a server-side list: the items of the page, the total count on the server, and whether
 * this page is the last one.
 */
class PageableList<T>(list: List<T>, val total: Int, val isLastPage: Boolean) : List<T> by list
