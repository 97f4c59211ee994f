/*
 * Models a brand: a named item with a flavor map, tags, an optional image and two baseline flags
 * that can change after creation. The public constructor takes stored ids and strings and resolves
 * them, looking up the flavor map by id and parsing the image Uri. Parceling writes only the
 * flavor map's id and resolves it again through FlavorMapService on read, so read and write must
 * keep the same field order. Equality and hashing use the id alone.
 */
package com.norvonix.draughtlabpro.models.brand

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ColorHelper
import com.norvonix.draughtlabpro.components.utility.StringHelper
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.quaveria.androidcommon.components.parcelable.KParcelable

class Brand(
    val id: String,
    val name: String,
    val flavorMap: FlavorMap,
    val code: String,
    val tags: Set<Tag>,
    val image: Uri?,
    var hasWrittenBaseline: Boolean,
    var hasScaledBaseline: Boolean
): KParcelable {

    /**
     * Builds the flavor map from its id with a new FlavorMapService; a null imageUri gives a null
     * image.
     */
    constructor(
        id: String,
        name: String,
        flavorMapId: String,
        code: String,
        tags: Set<Tag>,
        imageUri: String?,
        hasWrittenBaseline: Boolean,
        hasScaledBaseline: Boolean,
    ): this(
        id = id,
        name = name,
        flavorMap = FlavorMapService().getFlavorMapBlocking(flavorMapId),
        code = code,
        tags = tags,
        image = imageUri?.let { Uri.parse(it) },
        hasWrittenBaseline = hasWrittenBaseline,
        hasScaledBaseline = hasScaledBaseline
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string in the parcel
     * makes the !! throw.
     */
    private constructor(parcel: Parcel): this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        flavorMap = FlavorMapService().getFlavorMapBlocking(parcel.readString()!!),
        code =  parcel.readString()!!,
        tags =  List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) }.toSet(),
        image = if (parcel.readInt() != 0) { Uri.CREATOR.createFromParcel(parcel) } else { null },
        hasWrittenBaseline = parcel.readInt() != 0,
        hasScaledBaseline = parcel.readInt() != 0
    )

    /**
     * Derived from the id, not the name, so a renamed copy keeps the same color.
     */
    fun getColor(context: Context): Int = ColorHelper.getColorFromId(context, id, R.array.colorArrayBrand)

    /**
     * Computed once when the object is built, from the immutable name.
     */
    val initials = StringHelper.toInitials(name)

    /**
     * Read on each access, so it follows later changes to either var flag.
     */
    val hasAnyBaseline: Boolean
        get() = hasWrittenBaseline || hasScaledBaseline

    /**
     * The default tags value is a new set built from this brand's tags.
     */
    fun copy(
        id: String = this.id,
        name: String = this.name,
        flavorMap: FlavorMap = this.flavorMap,
        code: String = this.code,
        tags: Set<Tag> = this.tags.toSet(),
        image: Uri? = this.image,
        hasWrittenBaseline: Boolean = this.hasWrittenBaseline,
        hasScaledBaseline: Boolean = this.hasScaledBaseline
    ): Brand = Brand(id, name, flavorMap, code, tags, image, hasWrittenBaseline, hasScaledBaseline)

    // Brands are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Brand

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only the id, matching equals, so in a HashSet two brands with the same id and
     * different names count as one.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(flavorMap.id)
        dest.writeString(code)
        // The count comes first so the reader knows how many Tag entries follow.
        dest.writeInt(tags.size)
        tags.forEach { it.writeToParcel(dest, flags) }
        if (image != null) {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (hasWrittenBaseline) 1 else 0)
        dest.writeInt(if (hasScaledBaseline) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(source: Parcel): Brand = Brand(source)
            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }

}
