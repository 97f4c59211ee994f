/*
 * Models one node of a flavor map tree: a flavor with a category, level and data type, and a scale
 * that must match that data type. Assigning allChildren points each child's parent back at this
 * node and rebuilds the visible children without archived entries. Those parent links let callers
 * climb to the root or to the nearest secondary ancestor. Search helpers match on names, scale
 * descriptors, visible children and related flavors. Parceling writes only identifiers, plus the
 * name for custom aromas, and rebuilds the flavor from the map loaded through FlavorMapService, so
 * that map must be loadable when unparceling.
 */
package com.norvonix.draughtlabpro.models.flavormap

import android.os.Parcel
import android.os.Parcelable
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale
import com.norvonix.draughtlabpro.models.flavormap.scales.Scale
import com.norvonix.draughtlabpro.models.flavormap.scales.StringScale
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.norvonix.draughtlabpro.services.remote.json.JsonEnum
import com.google.common.base.Objects
import com.quaveria.androidcommon.components.parcelable.KParcelable
import java.util.Locale
import java.util.regex.Pattern

class Flavor private constructor(
    val id: String,
    val custom: Boolean,
    val name: String,
    val flavorMapId: String,
    val category: Category,
    val level: Level,
    val dataType: DataType,
    val required: Boolean,
    val archived: Boolean,
    val scale: Scale?
) : KParcelable {
    enum class Category(override val jsonId: String) : JsonEnum {
        VISUAL("visual"),
        AROMA("aroma"),
        TASTE("taste"),
        MOUTHFEEL("mouthfeel"),
        OVERALL("overall")
    }

    enum class Level(override val jsonId: String) : JsonEnum {
        PRIMARY("primary"),
        SECONDARY("secondary"),
        INDIVIDUAL("individual")
    }

    enum class DataType(override val jsonId: String) : JsonEnum {
        NONE("none"),
        SINGLE("single"),
        STRING_SCALE("scale"),
        COLOR_SCALE("color");
    }

    /**
     * Only another flavor's allChildren setter assigns this, so a flavor never placed in a list
     * stays a root.
     */
    var parent: Flavor? = null
        private set

    /**
     * The setter gives every child, archived ones included, this node as parent. children is
     * recomputed only when this property is assigned.
     */
    var allChildren: List<Flavor> = emptyList()
        set(value) {
            field = value
            for(child in field) {
                child.parent = this
            }
            children = field.filter { !it.archived }
        }
    var children: List<Flavor> = emptyList()
        private set
    var related: List<Flavor> = emptyList()

    constructor(
        id: String,
        name: String,
        flavorMapId: String,
        category: Category,
        level: Level,
        dataType: DataType,
        required: Boolean,
        archived: Boolean,
        scale: Scale?
    ) : this(id, false, name, flavorMapId, category, level, dataType, required, archived, scale)

    constructor(
        id: String,
        name: String,
        flavorMapId: String,
        category: Category,
        level: Level,
        dataType: DataType,
        required: Boolean,
        archived: Boolean,
        scale: Scale?,
        allChildren: List<Flavor>
    ) : this(id, false, name, flavorMapId, category, level, dataType, required, archived, scale) {
        this.allChildren = allChildren
    }

    /**
     * These defaults make an archived, non-custom SINGLE flavor with no scale, which passes the
     * init check.
     */
    constructor(
        id: String,
        name: String,
        flavorMapId: String
    ) : this(id, name, flavorMapId, Category.AROMA, Level.PRIMARY, DataType.SINGLE, false, true, null)

    /**
     * Computed once from name at construction, for example "Black Cherry" gives "BC".
     */
    val initials: String = makeInitials(name)

    @Deprecated(
        message = "Use name.toUpperCase() instead",
        replaceWith = ReplaceWith("name.toUpperCase()")
    )
    val displayName: String = name.uppercase(Locale.getDefault())

    // The scale must match the data type
    init {
        // A null scale fails both scale cases, so STRING_SCALE and COLOR_SCALE flavors always
        // carry a scale of the matching class.
        when (dataType) {
            DataType.NONE, DataType.SINGLE -> {
                if (scale != null) {
                    throw IllegalArgumentException("Incorrect intensity scale type")
                }
            }
            DataType.STRING_SCALE -> {
                if (scale !is StringScale) {
                    throw IllegalArgumentException("Incorrect intensity scale type")
                }
            }
            DataType.COLOR_SCALE -> {
                if (scale !is BeerColorScale) {
                    throw IllegalArgumentException("Incorrect intensity scale type")
                }
            }
        }
    }

    /**
     * Only two levels are gathered: for each child, that child's allChildren and then the child
     * itself. Children A (with A1, A2) and B give [A1, A2, A, B]. Archived flavors are included.
     */
    val allDescendants: List<Flavor>
        get() {
            val descendants = mutableListOf<Flavor>()
            for(child in this.allChildren) {
                descendants.addAll(child.allChildren + child)
            }
            return descendants
        }

    val rootFlavor: Flavor
        get() = parent?.rootFlavor ?: this

    val secondaryOrRootFlavor: Flavor
        get() {
            // Climbs parents until a SECONDARY flavor is found. If none is found, the topmost
            // ancestor is returned, the same as rootFlavor.
            return if (level == Level.SECONDARY) {
                this
            } else {
                parent?.secondaryOrRootFlavor ?: this
            }
        }

    /**
     * Identity is the id alone, so flavors with the same id but different flavorMapId compare
     * equal. hashCode uses the same single field.
     */
    override fun equals(other: Any?): Boolean = other === this || other is Flavor && id == other.id

    override fun hashCode(): Int = Objects.hashCode(id)

    /**
     * Does this flavor match a given query string
     *
     * Checks name, scale descriptors, and child flavors
     */
    fun matchesQuery(query: String): Boolean {
        // Every check ignores case. Recursion goes only through visible children, and related
        // flavors are matched by name only, not recursively.
        return this.name.contains(query, true) ||
            this.scale?.matchesQuery(query) == true ||
            this.children.any { it.matchesQuery(query) } ||
            this.related.any { it.name.contains(query, true) }
    }

    /**
     * Does this flavor match a given query string, without checking scale descriptors or child flavors
     *
     * Checks name (case-sensitive) and related names (ignoring case)
     */
    fun matchesQueryRestricted(query: String): Boolean {
        // Unlike matchesQuery, the flavor's own name is compared case-sensitively here.
        return this.name.contains(query, false) ||
            this.related.any {it.name.contains(query, true)}
    }

    companion object {
        /**
         * The only builder shown that sets custom to true, which makes writeToParcel also store
         * the name.
         */
        fun createCustomAroma(id: String, flavorMapId: String, name: String): Flavor {
            return Flavor(
                id = id,
                custom = true,
                name = name,
                flavorMapId = flavorMapId,
                category = Category.AROMA,
                level = Level.PRIMARY,
                dataType = DataType.SINGLE,
                required = false,
                archived = false,
                scale = null
            )
        }

        /**
         * Matches any character that is not a letter, digit or whitespace, so punctuation is
         * stripped before splitting.
         */
        private val INITIALS_CLEANER = Pattern.compile("[^\\p{Alpha}\\p{Digit}\\p{Space}]")

        /**
         * Create an initials string from a name
         *
         * @param name Name to generate initials from
         * @return String of initials
         */
        private fun makeInitials(name: String): String {
            var initials = ""
            val cleaner = INITIALS_CLEANER.matcher(name)
            val cleaned = cleaner.replaceAll("")
            // Only trailing empty parts are dropped, so " Oak" yields ["", "Oak"]. Neither branch
            // below matches that, and the initials are empty.
            val split = cleaned.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            when {
                // A single word of two or more characters gives its first two, for example "Oak"
                // gives "OA". A one-character word falls to the next branch.
                split.size == 1 && !split[0].isEmpty() && split[0].length >= 2 -> {
                    initials = split[0].substring(0, 2).uppercase(Locale.getDefault())
                }
                // Several words give the first letters of the first and last words, for example
                // "Dark Red Fruit" gives "DF".
                split.isNotEmpty() && !split[0].isEmpty() -> {
                    initials += split[0].substring(0, 1).uppercase(Locale.getDefault())
                    if (split.size > 1) {
                        initials += split[split.size - 1].substring(0, 1).uppercase(Locale.getDefault())
                    }
                }
            }
            return initials
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Flavor> {
            override fun createFromParcel(source: Parcel): Flavor {
                // The read order must mirror writeToParcel: id, flavorMapId, custom flag, and then
                // the name only for custom flavors.
                val id = source.readString()!!
                val flavorMapId = source.readString()!!
                val isCustom = source.readInt() != 0
                // Loads the map synchronously on the unparceling thread. The result is the map's
                // own instance, so its tree links and fields come from the map, not the parcel.
                val map = FlavorMapService.invoke().getFlavorMapBlocking(flavorMapId)
                return if (isCustom) {
                    val name = source.readString()!!
                    map.createCustomAroma(id, name)
                } else {
                    map.get(id)
                }
            }

            override fun newArray(size: Int): Array<Flavor?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(flavorMapId)
        dest.writeInt(if (custom) 1 else 0)

        if (custom) {
            dest.writeString(name)
        }
    }
}
