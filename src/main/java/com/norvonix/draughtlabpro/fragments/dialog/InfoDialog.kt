package com.norvonix.draughtlabpro.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows a help text under a title, with an OK button that closes it.
 */
class InfoDialog : DialogFragment() {
    /**
     * Builds an AlertDialog from two string resource ids that newInstance stores in the arguments.
     * Because the ids live in the arguments, the framework can recreate the dialog with the same
     * text. OK has no listener, so it only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireActivity())
            .setTitle(args.getInt(TITLE))
            .setMessage(args.getInt(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val TITLE = "Title"
        private const val MESSAGE = "Message"

        @JvmStatic
        fun newInstance(@StringRes title: Int, @StringRes message: Int) = InfoDialog().apply {
            arguments = Bundle().apply {
                putInt(TITLE, title)
                putInt(MESSAGE, message)
            }
        }
    }
}
