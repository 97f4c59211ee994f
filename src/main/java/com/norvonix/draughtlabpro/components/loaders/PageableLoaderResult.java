package com.norvonix.draughtlabpro.components.loaders;

import java.util.List;

/**
 * A page delivered by a {@link PageableLoader}, flagged as first and/or last page.
 *
 * @param <T> The type that the loader will receive
 */
public class PageableLoaderResult<T> {

    /**
     * True only for the result that starts a new accumulation.
     */
    public final boolean mFirstPage;
    public final boolean mLastPage;
    /**
     * For a first page, this is the same list the loader appends later pages to.
     */
    public final List<T> mData;

    public PageableLoaderResult(boolean firstPage, boolean lastPage, List<T> data) {
        mFirstPage = firstPage;
        mLastPage = lastPage;
        mData = data;
    }
}
