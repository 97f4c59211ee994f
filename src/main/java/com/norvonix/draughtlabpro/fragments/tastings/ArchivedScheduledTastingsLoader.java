/*
 * Loads archived tastings one page at a time for PageableLoader, calling either the training or
 * the regular archived query on PanelsService according to the flag fixed at construction. Each
 * page is reported back through onLoadDataPageComplete, either as a new list or as null when the
 * service returns nothing or fails.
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

/**
 * Archived Scheduled Tastings Loader
 * <p>
 * Loads archived scheduled tastings (or training tastings) page by page.
 */
class ArchivedScheduledTastingsLoader extends PageableLoader<Tasting> {

    /**
     * Given to PageableLoader, which passes it back as pageSize to loadDataPage.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * One service instance is created per loader and serves every page request.
     */
    private final PanelsService mService;
    /**
     * Fixed at construction, so the fragment must build a new loader to switch between training
     * and regular tastings.
     */
    private final boolean mTraining;

    ArchivedScheduledTastingsLoader(Context context, boolean training) {
        super(context, PAGE_SIZE);
        mService = new PanelsService(context);
        mTraining = training;
    }

    @Override
    protected ServiceToken loadDataPage(int page, int pageSize) {
        if (mTraining) {
            return mService
                    .queryTrainingArchived(page, pageSize, new ServiceResult<List<? extends Tasting>>() {
                        @Override
                        public void onOk(List<? extends Tasting> result) {
                            if (result != null) {
                                // Copying turns the wildcard-typed result into a new ArrayList of
                                // Tasting.
                                onLoadDataPageComplete(new ArrayList<>(result));
                            } else {
                                onLoadDataPageComplete(null);
                            }
                        }

                        @Override
                        public void onError(Exception err) {
                            // A failure is reported the same way as a null result, and the
                            // exception itself is not passed on from here.
                            onLoadDataPageComplete(null);
                        }
                    });
        } else {
            return mService
                    .queryArchived(page, pageSize, new ServiceResult<List<? extends Tasting>>() {
                        @Override
                        public void onOk(List<? extends Tasting> result) {
                            if (result != null) {
                                onLoadDataPageComplete(new ArrayList<>(result));
                            } else {
                                onLoadDataPageComplete(null);
                            }
                        }

                        @Override
                        public void onError(Exception err) {
                            // Same handling as the training branch: a failed regular query also
                            // completes the page with null.
                            onLoadDataPageComplete(null);
                        }
                    });
        }
    }
}
