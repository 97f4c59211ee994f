/*
 * Holds an integer command for a selectable list item; subclasses decide what selecting it does.
 */
package com.norvonix.draughtlabpro.fragments.common.item;

import android.view.View;

public abstract class CommonItemActionBindingModel {
    public final int mCommand;

    public CommonItemActionBindingModel(int command) {
        mCommand = command;
    }

    public abstract void onSelect(View view);
}
