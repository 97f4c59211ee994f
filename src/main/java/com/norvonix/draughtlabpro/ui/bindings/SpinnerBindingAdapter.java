/*
 * Binding adapters that fill a Spinner from a string array or list and support two-way binding of
 * the selected position. The combined adapters set the values before the selection so the position
 * indexes the new items; the inverse adapter reads the position back, and the AttrChanged adapter
 * reports selections so data binding knows when to read it.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.norvonix.draughtlabpro.R;

import java.util.List;

public final class SpinnerBindingAdapter {

    private SpinnerBindingAdapter() {
    }

    /**
     * Array and list overloads behave the same; both attributes must be bound for these to apply.
     */
    @BindingAdapter(value = {
        "spinnerValues",
        "spinnerSelectedItemPosition"})
    public static void setValuesAndSelectedItemPosition(Spinner view, String[] spinnerValues, int spinnerSelectedItemPosition) {
        SpinnerBindingAdapter.setValues(view, spinnerValues);
        SpinnerBindingAdapter.setSelectedItemPosition(view, spinnerSelectedItemPosition);
    }

    @BindingAdapter(value = {
        "spinnerValues",
        "spinnerSelectedItemPosition"})
    public static void setValuesAndSelectedItemPosition(Spinner view, List<String> spinnerValues, int spinnerSelectedItemPosition) {
        SpinnerBindingAdapter.setValues(view, spinnerValues);
        SpinnerBindingAdapter.setSelectedItemPosition(view, spinnerSelectedItemPosition);
    }

    @BindingAdapter(value = {"spinnerValues"})
    public static void setValues(Spinner view, String[] spinnerValues) {
        // A new ArrayAdapter is made on each bind, with spinner_item for the closed spinner and
        // the platform dropdown row for the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), R.layout.spinner_item, spinnerValues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    @BindingAdapter(value = {"spinnerValues"})
    public static void setValues(Spinner view, List<String> spinnerValues) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), R.layout.spinner_item, spinnerValues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    /**
     * Used alone when only the position changes; the selection applies to whatever adapter the
     * spinner has then.
     */
    @BindingAdapter(value = {"spinnerSelectedItemPosition"})
    public static void setSelectedItemPosition(Spinner view, int spinnerSelectedItemPosition) {
        view.setSelection(spinnerSelectedItemPosition);
    }

    @InverseBindingAdapter(attribute = "spinnerSelectedItemPosition")
    public static int getSelectedItemPosition(Spinner view) {
        return view.getSelectedItemPosition();
    }

    @BindingAdapter(value = {"spinnerSelectedItemPositionAttrChanged"})
    public static void setSelectedItemPositionListener(Spinner view, final InverseBindingListener selectedItemPositionChange) {
        // A null listener removes item selection callbacks; otherwise every selection the spinner
        // reports triggers the read back, while clearing the selection changes nothing.
        if (selectedItemPositionChange == null) {
            view.setOnItemSelectedListener(null);
        }
        else {
            view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedItemPositionChange.onChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }
}
