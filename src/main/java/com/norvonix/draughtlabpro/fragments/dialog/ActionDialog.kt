/*
 * Shows a dialog with no title that lists action labels and reports which row was tapped. The
 * labels come from string resource ids or from plain strings stored in the fragment arguments. The
 * companion builds that arguments bundle, and onCreateView reads it back and passes the resolved
 * labels to setupListView, which subclasses may override. A tap dismisses the dialog and then
 * calls onItemClicked, which by default sends the row position to the target fragment as the
 * result code.
 */
package com.norvonix.draughtlabpro.fragments.dialog

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.DialogActionBinding

open class ActionDialog : DialogFragment() {

    companion object {
        private const val BUNDLE_ACTION_ITEM_IDS = "MenuItemIds"
        private const val BUNDLE_ACTION_ITEM_STRINGS = "MenuItemStrings"

        fun newInstance(actionItems: IntArray): ActionDialog {
            val dialog = ActionDialog()
            dialog.arguments = newInstanceArgs(actionItems)
            return dialog
        }

        fun newInstance(actionItems: List<String>): ActionDialog {
            val dialog = ActionDialog()
            dialog.arguments = newInstanceArgs(actionItems)
            return dialog
        }

        /**
         * Each builder stores only one key. If both keys were ever present, onCreateView would use
         * the id array and ignore the strings.
         */
        fun newInstanceArgs(actionItems: IntArray): Bundle = Bundle().apply {
            putIntArray(BUNDLE_ACTION_ITEM_IDS, actionItems)
        }

        fun newInstanceArgs(actionItems: List<String>): Bundle = Bundle().apply {
            putStringArray(BUNDLE_ACTION_ITEM_STRINGS, actionItems.toTypedArray())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogActionBinding>(inflater, R.layout.dialog_action, container, false)
        // Ids are turned into text here, so an array of two string ids becomes two labels in the
        // same order. If the arguments are missing, the result is an empty list.
        val actionItemIds = arguments?.getIntArray(BUNDLE_ACTION_ITEM_IDS)?.map { getString(it) }
        val actionItemStrings = arguments?.getStringArray(BUNDLE_ACTION_ITEM_STRINGS)?.toList()
        val actionItems = actionItemIds ?: actionItemStrings ?: listOf()
        setupListView(binding.listView, actionItems)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog gets its content, which is why it
        // is done here and not later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val point = Point()
            val dialogWidth = resources.getDimensionPixelSize(R.dimen.action_dialog_width)
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getSize(point)
            // The width is the smaller of the configured dimension and the screen width, so a 900
            // px setting on a 720 px wide display gives 720. The height follows the content.
            window.setLayout(Math.min(dialogWidth, point.x), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    protected open fun setupListView(listView: ListView, actionItems: List<String>) {
        // Set up the list of actions from the action item strings
        context?.run {
            // Row positions in this adapter match the order of actionItems, and onItemClicked
            // relies on that.
            listView.adapter = ArrayAdapter(this, R.layout.dialog_action_item, actionItems)
            listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                dismiss()
                onItemClicked(position)
            }
        }
    }

    open fun onItemClicked(position: Int) {
        // The position is used as the result code and the data Intent is null, so the receiver
        // must read the choice from resultCode.
        targetFragment?.onActivityResult(targetRequestCode, position, null)
    }
}
