/*
 * Base for a training dashboard entry. It carries an icon, a title string resource, a message
 * string resource and an integer command, all fixed at construction; subclasses decide what
 * selecting the entry does.
 */
package com.norvonix.draughtlabpro.viewmodels.training.dashboard;

import android.view.View;

import androidx.annotation.StringRes;

import com.mikepenz.iconics.IconicsDrawable;

public abstract class TrainingDashboardCommonViewModel {

    // Public fields
    public final IconicsDrawable mIcon;
    public final @StringRes int mTitle;
    public final @StringRes int mMessage;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int mCommand;

    // Constructor
    protected TrainingDashboardCommonViewModel(IconicsDrawable icon,
                                               @StringRes int title,
                                               @StringRes int message,
                                               int command) {
        this.mIcon = icon;
        this.mTitle = title;
        this.mMessage = message;
        this.mCommand = command;
    }

    public abstract void onSelect(View view);
}
