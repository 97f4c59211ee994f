/*
 * Loads scheduled tastings one page at a time by asking PanelsService for either training tastings
 * or regular ones, chosen by the flag fixed at construction. Each page's callback copies the
 * returned list and passes it to onLoadDataPageComplete. A null result and a service error are
 * both reported as null, so the receiver cannot tell them apart. The service's token is returned
 * to the caller unchanged.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.content.Context;

import com.norvonix.draughtlabpro.components.loaders.PageableLoader;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.services.PanelsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

import java.util.ArrayList;
import java.util.List;

class ScheduledTastingsLoader extends PageableLoader<Tasting> {

    /**
     * Page size handed to PageableLoader in the constructor; loadDataPage forwards whatever
     * results count it is given rather than reading this value.
     */
    private static final int PAGE_SIZE = 10;

    private final PanelsService mService;
    /**
     * Set once, it picks the query for every page, so one loader never mixes training and regular
     * tastings.
     */
    private final boolean mTraining;

    ScheduledTastingsLoader(Context context, boolean training) {
        super(context, PAGE_SIZE);
        mService = new PanelsService(context);
        mTraining = training;
    }

    @Override
    protected ServiceToken loadDataPage(int page, int results) {
        // The training branch returns early, so the regular query below runs only when mTraining
        // is false.
        if (mTraining) {
            return mService.queryTraining(
                    page,
                    results,
                    new ServiceResult<List<? extends Tasting>>() {
                    @Override
                    public void onOk(List<? extends Tasting> result) {
                        if (result == null) {
                            onLoadDataPageComplete(null);
                        }
                        else {
                            // Copying into an ArrayList turns the wildcard List<? extends Tasting>
                            // into the List<Tasting> the page callback takes.
                            onLoadDataPageComplete(new ArrayList<>(result));
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        // The exception is dropped; a failed request looks the same as a null
                        // result.
                        onLoadDataPageComplete(null);
                    }
                }
            );
        }
        return mService.query(
                page,
                results,
                new ServiceResult<List<? extends Tasting>>() {
                    @Override
                    public void onOk(List<? extends Tasting> result) {
                        if (result == null) {
                            onLoadDataPageComplete(null);
                        }
                        else {
                            onLoadDataPageComplete(new ArrayList<>(result));
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        onLoadDataPageComplete(null);
                    }
                }
        );
    }
}
