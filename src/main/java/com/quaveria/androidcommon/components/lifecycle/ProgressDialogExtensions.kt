/*
 * Extension form that passes this dialog and the owner to LifecycleHelper.
 */
package com.quaveria.androidcommon.components.lifecycle

import android.app.ProgressDialog
import androidx.lifecycle.LifecycleOwner

fun ProgressDialog.showLifecycleAwareProgressDialog(lifecycleOwner: LifecycleOwner) =
    LifecycleHelper.showLifecycleAwareProgressDialog(this, lifecycleOwner)
