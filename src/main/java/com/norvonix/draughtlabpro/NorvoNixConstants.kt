package com.norvonix.draughtlabpro

/**
 * Shared UI tuning values: the debounce is in milliseconds, the page size counts items.
 */
object NorvoNixConstants {

    /* range input delays */
    const val UI_INPUT_QUERY_DEBOUNCE_MS: Long = 1000

    /* range of items to display per infinite scroll. */
    const val UI_INFINITE_SCROLL_PAGE_SIZE: Int = 20
}
