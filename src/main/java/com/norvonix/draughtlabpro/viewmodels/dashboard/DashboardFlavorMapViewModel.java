/*
 * A dashboard cell whose taps are handled by the subclass's onSelectCell.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.view.View;

public abstract class DashboardFlavorMapViewModel {

    public abstract void onSelectCell(View view);
}
