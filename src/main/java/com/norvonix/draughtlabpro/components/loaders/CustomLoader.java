package com.norvonix.draughtlabpro.components.loaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.Loader;

import com.norvonix.draughtlabpro.services.remote.ServiceToken;

/**
 * A generic {@link Loader} to delegate the implementation details of where the loader gets its
 * data. Instances of this class should be used in conjunction with a {@link
 * androidx.loader.app.LoaderManager.LoaderCallbacks} to allow the
 * {@link androidx.loader.app.LoaderManager.LoaderCallbacks#onLoadFinished(Loader, Object)} to
 * deliver the data already loaded by this type of loader in case it is re-initiated after a
 * configuration change.
 *
 * @param <T> The type that the loader will load
 */
public abstract class CustomLoader<T> extends Loader<T> {

    /**
     * Last result handed out by this loader, kept so onStartLoading can hand it out again without
     * a new request. Null means nothing is loaded yet, so the next start triggers a load.
     */
    T mData;
    /**
     * Token of the request in flight, if any. It is cleared on completion and on cancel, so a
     * cancel after completion does nothing to the finished request.
     */
    ServiceToken mQueryToken;
    Exception mError;

    protected CustomLoader(Context context) {
        super(context);
    }

    /**
     * Seeds the loader with data that is delivered on start instead of loading it again.
     */
    public void setPreLoadedData(T data) {
        mData = data;
    }

    /**
     * If the result was an error, this will contain the exception thrown back to the loader.
     */
    public Exception getError() {
        return mError;
    }

    @Override
    protected void onForceLoad() {
        mQueryToken = loadData();
    }

    @Override
    protected void onStartLoading() {
        // A cached result is delivered again as it is. Only a null result starts a new request.
        if (mData != null) {
            // If we already have data from a previous load, deliver that
            deliverResult(mData);
        } else {
            forceLoad();
        }
    }

    @Override
    protected boolean onCancelLoad() {
        if (mQueryToken != null) {
            mQueryToken.cancel();
            mQueryToken = null;
        }
        // Double check that cancellation is delivered
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::deliverCancellation, 0);
        // Returning true tells the framework a cancellation is under way and will be reported.
        return true;
    }

    @Override
    protected void onReset() {
        // Dropping the cached result makes the next start load from scratch.
        mData = null;
    }

    protected void onLoadDataComplete(T data) {
        onLoadDataComplete(data, null);
    }

    /**
     * Delivers the loaded data and the error, if any, once the load has been completed, provided
     * the loader is started.
     */
    protected void onLoadDataComplete(T data, Exception error) {
        mQueryToken = null;
        // The error is cleared before the reset check, so a result arriving after reset leaves no
        // stale error behind.
        mError = null;
        if (isReset()) {
            // an async query came in while the loader is reset
            return;
        }
        // A result arriving while stopped is discarded. mData keeps its previous value, so a later
        // start delivers that value or loads again.
        if (isStarted()) {
            mData = data;
            mError = error;
            deliverResult(data);
        }
    }

    /**
     * Starts loading the data. The result is to be reported through
     * {@link CustomLoader#onLoadDataComplete(Object, Exception)}.
     *
     * @return The service token of the started request.
     */
    protected abstract ServiceToken loadData();
}
