/*
 * Holds an editable panel test whose name, schedule and child tests track unsaved changes through
 * isDirty. Each property setter and any change to the observable tests list set the flag, and only
 * clearIsDirty resets it. copyOf builds a deep copy, and the parcel pair writes and reads the same
 * fields in the same order, with isDirty last.
 */
package com.norvonix.draughtlabpro.models.tastings.panel.test

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.ObservableListHelper

class PanelTest @JvmOverloads constructor(
    id: String? = null,
    name: String = "",
    schedule: InstantRange = Test.defaultSchedule(),
    tests: List<Test> = listOf(),
) : Test(type = TestType.PANEL, id = id), KParcelable {
    var isDirty = false
        private set

    // Properties
    var name: String = name
        set(value) {
            field = value
            isDirty = true
        }
    var schedule: InstantRange = schedule
        set(value) {
            field = value
            isDirty = true
        }
    /**
     * The initial addAll runs before the init block registers the change observer, so constructing
     * a PanelTest leaves isDirty false.
     */
    val tests: ObservableList<Test> = ObservableArrayList<Test>().apply {
        addAll(tests)
    }

    init {
        ObservableListHelper.setupSimpleChangeObserver(this.tests) {
            isDirty = true
        }
    }

    // Copy Function
    override fun copyOf(): PanelTest {
        // The schedule and every child test are copied, so edits to the copy don't reach the
        // original. The copy starts with isDirty false whatever the original's state.
        return PanelTest(
            id = id,
            name=name,
            schedule=schedule.copyOf(),
            tests=tests.map { item -> item.copyOf() }
        )
    }

    fun clearIsDirty() {
        isDirty = false
    }

    // Parcelable Constructor
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PanelTest> {
            override fun createFromParcel(source: Parcel): PanelTest {
                return PanelTest(
                    source
                )
            }

            override fun newArray(size: Int): Array<PanelTest?> {
                return arrayOfNulls(size)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel): this(
        id=parcel.readString()!!,
        name=parcel.readString()!!,
        schedule=InstantRange.CREATOR.createFromParcel(parcel),
        tests=List<Test?>(parcel.readInt()) { parcel.readParcelable<Test>(Test::class.java.classLoader) } as List<Test>,
    ){
        // This is set after the delegated constructor, because that constructor always starts the
        // flag at false. The value is the int that writeToParcel writes last.
        this.isDirty = parcel.readInt() != 0
    }

    // Parcelable Write
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        schedule.writeToParcel(dest, flags)
        dest.writeInt(tests.size)
        tests.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(if (isDirty) 1 else 0)
    }
}
