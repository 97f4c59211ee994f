package com.quaveria.androidcommon.components.lifecycle

import android.app.ProgressDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object LifecycleHelper {
    /**
     * Shows the dialog and dismisses it when the owner is destroyed, so it does not leak its window.
     */
    @JvmStatic
    fun showLifecycleAwareProgressDialog(dialog: ProgressDialog, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
        })
        dialog.show()
    }
}
