package com.norvonix.draughtlabpro.components.loaders;

import android.content.Context;

import com.norvonix.draughtlabpro.services.remote.ServiceToken;

import java.util.List;

/**
 * A variation of the {@link CustomLoader} that handles the processing of and requesting of
 * paged data. This loader is useful when paging items from an endpoint that supports limiting
 * responses by page.
 *
 * @param <T> The type that the loader will load
 */
public abstract class PageableLoader<T> extends CustomLoader<PageableLoaderResult<T>> {

    /**
     * Number of items requested per page. A page with fewer items than this is treated as the last
     * one.
     */
    private final int mPageSize;

    protected PageableLoader(Context context, int pageSize) {
        super(context);
        mPageSize = pageSize;
    }

    /**
     * This should be called by the calling Activity or Fragment by listening to paging events.
     * It signals a content change so that the next page gets loaded.
     */
    public void loadNextPage() {
        // Signals a content change, which makes the loader load again. loadData then starts at the
        // count of items already accumulated, so the request fetches the next page.
        onContentChanged();
    }

    /**
     * Delivers a loaded page. The first page becomes the accumulated result, later pages are
     * appended to it. A page smaller than the page size is flagged as the last page.
     *
     * @param data The items of the loaded page, or null to clear the result.
     */
    protected void onLoadDataPageComplete(List<T> data) {
        mQueryToken = null;
        if (isReset()) {
            // an async query came in while the loader is reset
            return;
        }
        if (isStarted()) {
            // A null page drops the accumulated result, so the next load starts again at offset 0.
            if(data == null) {
                mData = null;
                deliverResult(null);
                return;
            }
            PageableLoaderResult<T> result;
            if(mData == null) {
                // first page
                result = new PageableLoaderResult<>(true, data.size() < mPageSize, data);
                // This list is kept and later pages are appended to it, so the first page's list
                // must accept addAll.
                mData = result;
            } else {
                // further pages are appended to the accumulated result
                result = new PageableLoaderResult<>(false, data.size() < mPageSize, data);
                mData.mData.addAll(data);
                // keep the cached result's last-page flag in step with the latest page
                mData = new PageableLoaderResult<>(true, data.size() < mPageSize, mData.mData);
            }
            deliverResult(result);
        }
    }

    /**
     * Only permits the onLoadDataPageComplete method to be used instead. Will throw an {@link
     * UnsupportedOperationException} if this and not the {@link
     * PageableLoader#onLoadDataPageComplete(List)} method is called.
     */
    @Override
    protected final void onLoadDataComplete(PageableLoaderResult<T> data) {
        // The method is final so subclasses cannot bypass page accumulation. Pages must go through
        // onLoadDataPageComplete.
        throw new UnsupportedOperationException("PageableLoaders must onLoadDataPageComplete() instead");
    }

    /**
     * Starts loading the page that begins at the given offset. The result is to be reported
     * through {@link PageableLoader#onLoadDataPageComplete(List)}.
     *
     * @param offset   The number of items already loaded.
     * @param pageSize The maximum number of items of a page.
     * @return The service token of the started request.
     */
    protected abstract ServiceToken loadDataPage(int offset, int pageSize);

    @Override
    protected final ServiceToken loadData() {
        // The offset is the number of items accumulated. Example: after two full pages of 20, the
        // next request starts at offset 40 with size 20.
        return loadDataPage(mData != null ? mData.mData.size() : 0, mPageSize);
    }
}
