/*
 * Models an editable training test on the Test base with type TRAINING and records unsaved edits
 * in isDirty. Setting the name, schedule or control brand, or changing the observable attribute
 * list, sets isDirty to true; only clearIsDirty resets it. updateAttributes reconciles the
 * attributes with a rated flavor collection. asTrainingTest builds a fresh test from a
 * TrainingTasting. Parceling writes the same fields as TrainingTasting, but it ends with the dirty
 * flag instead of metadata.
 */
package com.norvonix.draughtlabpro.models.tastings.training.test

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.flavormap.isKnownControlFlavor
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.datetime.InstantRange
import com.quaveria.androidcommon.components.parcelable.KParcelable
import com.quaveria.androidcommon.components.utility.ObservableListHelper
import kotlin.properties.Delegates
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tastings.training.tasting.TrainingTasting

class TrainingTest @JvmOverloads constructor(
    id: String? = null,
    name: String = "",
    schedule: InstantRange = Test.defaultSchedule(),
    controlBrand: Brand? = null,
    attributes: List<TrainingTestAttribute> = emptyList()
): Test(TestType.TRAINING, id), KParcelable {

    var name: String by Delegates.observable(name) { _, _, _ -> isDirty = true }

    var schedule: InstantRange by Delegates.observable(schedule) { _, _, _ -> isDirty = true }

    var controlBrand: Brand? by Delegates.observable(controlBrand) { _, _, _ -> isDirty = true }

    /**
     * The list is filled before the change observer is attached, so the initial attributes do not
     * mark the test dirty.
     */
    val attributes: ObservableList<TrainingTestAttribute> = ObservableArrayList<TrainingTestAttribute>().apply {
        addAll(attributes)
        ObservableListHelper.setupSimpleChangeObserver(this) { isDirty = true }
    }

    var isDirty: Boolean = false
        private set

    /**
     * Copies the schedule and each attribute but passes the same brand reference. The copy starts
     * with isDirty false, because the initial values do not trigger the observers.
     */
    override fun copyOf(): TrainingTest {
        return TrainingTest(id, name, schedule.copyOf(), controlBrand, attributes.map { it.copyOf() })
    }

    /**
     * For example, with attributes for flavors A and B and rated flavors B and C, A is dropped and
     * B keeps its current intensity. C is added with NONE if it is a known control flavor,
     * otherwise with SIX_TIMES.
     */
    fun updateAttributes(ratedFlavorCollection: RatedFlavorCollection) {
        // keep the preexisting attributes whose flavors are still rated
        val updatedTestAttributes = attributes.filter { attribute ->
            ratedFlavorCollection.hasRatedFlavor(attribute.flavor)
        }.toMutableList()

        // add new attributes from the provided rated flavors
        ratedFlavorCollection.mRatedFlavors.filter { ratedFlavor -> !attributes.any { attribute ->
            attribute.flavor == ratedFlavor.mFlavor }
        }.forEach { ratedFlavor ->

            updatedTestAttributes.add(
                TrainingTestAttribute(
                    flavor = ratedFlavor.mFlavor,
                    // known control flavors default to NONE intensity, custom flavors to SIX_TIMES
                    intensity = if (ratedFlavor.mFlavor.isKnownControlFlavor)
                        TrainingTestAttribute.Intensity.NONE
                    else
                        TrainingTestAttribute.Intensity.SIX_TIMES)
            )
        }

        // The list is rebuilt in a local copy and then swapped in through the observable list, so
        // these calls notify the change observer, which sets isDirty.
        attributes.clear()
        attributes.addAll(updatedTestAttributes)
    }

    fun clearIsDirty() {
        isDirty = false
    }

    // region CREATOR

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        schedule = InstantRange.CREATOR.createFromParcel(parcel),
        controlBrand = if (parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
        attributes = mutableListOf<TrainingTestAttribute>().apply { repeat(parcel.readInt()) { add(
            TrainingTestAttribute.CREATOR.createFromParcel(parcel)) } }
    ) {
        // Read after the delegating constructor has run, so the saved dirty state replaces the
        // false value that the constructor leaves.
        isDirty = parcel.readInt() != 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TrainingTest> {
            override fun createFromParcel(parcel: Parcel) = TrainingTest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TrainingTest?>(size)
        }
    }

    /**
     * The field order must match the Parcel constructor, with the dirty flag written last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            schedule.writeToParcel(this, flags)
            controlBrand?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(this, flags) }
            writeInt(if (isDirty) 1 else 0)
        }
    }

    // endregion
}

/**
 * The cast throws ClassCastException for any Tasting that is not a TrainingTasting. The attribute
 * objects are shared with the tasting rather than copied, and the new test starts with isDirty
 * false.
 */
fun Tasting.asTrainingTest(): TrainingTest {
    val tasting = this as TrainingTasting

    return TrainingTest(
        id = tasting.id,
        name = tasting.name,
        schedule = tasting.schedule,
        controlBrand = tasting.controlBrand,
        attributes = tasting.attributes
    )
}
