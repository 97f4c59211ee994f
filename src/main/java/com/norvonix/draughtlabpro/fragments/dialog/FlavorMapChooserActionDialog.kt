/*
 * Lists the names of all flavor maps except the null map, loaded as LiveData in onCreate. When a
 * row is tapped, it returns the chosen map's id to the target fragment in an Intent with
 * RESULT_OK. The labels passed in by the base class are ignored, and the adapter is rebuilt each
 * time the map data changes.
 */
package com.norvonix.draughtlabpro.fragments.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.LiveData
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.services.FlavorMapService

/**
 * Action dialog for choosing a flavor map.
 */
class FlavorMapChooserActionDialog : ActionDialog() {

    companion object {
        const val RESULT_FLAVOR_MAP_ID = "FlavorMapId"
        fun newInstance(): FlavorMapChooserActionDialog = FlavorMapChooserActionDialog()
    }

    private lateinit var flavorMaps: LiveData<List<FlavorMapInfo>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set here because the base onCreateView calls setupListView, which reads
        // this lateinit field, and onCreateView runs after onCreate.
        flavorMaps = FlavorMapService().getAllMaps()
    }

    override fun setupListView(listView: ListView, actionItems: List<String>) {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        flavorMaps.observe(this, { listOfFlavorMaps ->
            context?.run {
                listView.adapter = ArrayAdapter(this,
                        R.layout.dialog_action_item, listOfFlavorMaps.filter { !it.isNullFlavorMap }.map { it.name })
                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    dismiss()
                    onItemClicked(position)
                }
            }
        })
    }

    override fun onItemClicked(position: Int) {
        val intent = Intent()
        // Sends an empty id if the maps have not loaded. The position is one of the listed, non-null maps.
        intent.putExtra(RESULT_FLAVOR_MAP_ID, flavorMaps.value?.filter { !it.isNullFlavorMap }?.get(position)?.id ?: "")
        // Unlike the base class, the result code is always RESULT_OK and the choice travels in the
        // Intent extra. The same null-map filter as the adapter keeps row positions aligned with
        // the maps.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }
}
