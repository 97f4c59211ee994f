package com.norvonix.draughtlabpro.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvonix.draughtlabpro.R

/**
 * Tells the user that this version of the app is no longer supported and must be updated.
 */
class UpdateApplicationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.update_application_title)
            .setMessage(R.string.update_application_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance() = UpdateApplicationDialog()
    }
}
