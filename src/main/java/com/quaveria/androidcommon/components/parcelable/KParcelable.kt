/*
 * Extension functions on Parcel that write and read values in fixed layouts. Each collection or
 * map is written as a length int followed by its elements, and a nullable value carries a 1/0
 * presence int. Enums travel as ordinals, booleans as 1/0 ints, and Instants as seconds plus
 * nanos. Every read must run in the same order, and with the same element kind, as its matching
 * write, because the typed layouts store no class names. KParcelable and parcelableCreator give
 * classes default Parcelable members and a Creator built from a lambda.
 */
package com.quaveria.androidcommon.components.parcelable

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

/**
 * Defaults describeContents to 0 and writeToParcel to a no-op, so an implementer that does not
 * override writeToParcel writes nothing.
 */
interface KParcelable : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {}
}

/**
 * The reified T lets newArray build a typed array. The create lambda is crossinline because it is
 * called from inside the anonymous object.
 */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
	override fun createFromParcel(source: Parcel): T = create(source)
	override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}

/**
 * Any nonzero presence int counts as present, and reader runs only in that case.
 */
fun <T> Parcel.readNullable(reader: () -> T): T? {
	val present = readInt()
	return if (present != 0) reader() else null
}

fun <T> Parcel.writeNullable(value: T?, writer: (T) -> Unit) {
	if (value != null) {
		writeInt(1)
		writer(value)
	} else {
		writeInt(0)
	}
}

/**
 * Uses the same layout as writeTypedListCompat and writeTypedSet: a count, then each element
 * written by writeToParcel with no class name. The creator must therefore match the type that was
 * written.
 */
inline fun <reified T : Parcelable> Parcel.readTypedListCompat(c: Parcelable.Creator<T>): Array<T?> {
	val len = readInt()
	val list = arrayOfNulls<T>(len)
	for (i in 0 until len) {
		list[i] = c.createFromParcel(this)
	}
	return list
}

fun <T : Parcelable> Parcel.writeTypedListCompat(list: List<T>, parcelableFlags: Int) {
	writeInt(list.size)
	for (value in list) {
		value.writeToParcel(this, parcelableFlags)
	}
}

/**
 * readParcelable relies on the class information that writeParcelable stores, resolving it through
 * loader.
 */
inline fun <reified T : Parcelable> Parcel.readParcelableListCompat(loader: ClassLoader?): Array<T?> {
	val len = readInt()
	val list = arrayOfNulls<T>(len)
	for (i in 0 until len) {
		list[i] = readParcelable(loader)
	}
	return list
}

fun <T : Parcelable> Parcel.writeParcelableListCompat(list: List<T>, parcelableFlags: Int) {
	writeInt(list.size)
	for (value in list) {
		writeParcelable(value, parcelableFlags)
	}
}

fun <T : Parcelable> Parcel.writeTypedSet(set: Set<T>, parcelableFlags: Int) {
	writeInt(set.size)
	for (value in set) {
		value.writeToParcel(this, parcelableFlags)
	}
}

/**
 * Decoding by ordinal means that reordering the enum's constants changes which value is read back.
 * An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T = enumValues<T>()[readInt()]

fun <T : Enum<T>> Parcel.writeEnum(value: T) = writeInt(value.ordinal)

inline fun <reified T : Enum<T>> Parcel.readEnumList(): Array<T?> {
	val len = readInt()
	val list = arrayOfNulls<T>(len)
	for(i in 0 until len) {
		val idx = readInt()
		list[i] = enumValues<T>()[idx]
	}
	return list
}

fun <T : Enum<T>> Parcel.writeEnumList(list: List<T>) {
	writeInt(list.size)
	for (value in list) {
		writeInt(value.ordinal)
	}
}

fun <T : Parcelable> Parcel.readTypedObjectCompat(c: Parcelable.Creator<T>): T = c.createFromParcel(this)

fun <T : Parcelable> Parcel.writeTypedObjectCompat(value: T, parcelableFlags: Int) = value.writeToParcel(this, parcelableFlags)

/**
 * Each entry is an ordinal followed by the value. toMap keeps the last value when a key repeats.
 */
inline fun <reified K : Enum<K>, V : Parcelable> Parcel.readEnumToTypedObjectMap(c: Parcelable.Creator<V>): Map<K, V> {
	val len = readInt()
	val list = arrayOfNulls<Pair<K, V>>(len)
	for(i in 0 until len) {
		val idx = readInt()
		val k = enumValues<K>()[idx]
		val v = c.createFromParcel(this)
		list[i] = Pair(k, v)
	}
	return list.filterNotNull().toMap()
}

fun <K : Enum<K>, V : Parcelable> Parcel.writeEnumToTypedObjectMap(map: Map<K, V>, parcelableFlags: Int) {
	writeInt(map.size)
	for((k, v) in map) {
		writeInt(k.ordinal)
		v.writeToParcel(this, parcelableFlags)
	}
}

inline fun <reified K : Enum<K>, V> Parcel.readEnumToValueMap(reader: () -> V): Map<K, V> {
	val len = readInt()
	val list = arrayOfNulls<Pair<K, V>>(len)
	for(i in 0 until len) {
		val idx = readInt()
		val k = enumValues<K>()[idx]
		val v = reader()
		list[i] = Pair(k, v)
	}
	return list.filterNotNull().toMap()
}

fun <K : Enum<K>, V> Parcel.writeEnumToValueMap(map: Map<K, V>, writer: (V) -> Unit) {
	writeInt(map.size)
	for((k, v) in map) {
		writeInt(k.ordinal)
		writer(v)
	}
}

fun <K, V> Parcel.writeMapCompat(map: Map<K, V>, keyWriter: (K) -> Unit, valueWriter: (V) -> Unit) {
	writeInt(map.size)
	for((k, v) in map) {
		keyWriter(k)
		valueWriter(v)
	}
}

/**
 * Entries alternate key then value, matching writeMapCompat.
 */
fun <K, V> Parcel.readMapCompat(keyReader: () -> K, valueReader: () -> V): Map<K, V> {
	val len = readInt()
	val list = arrayOfNulls<Pair<K, V>>(len)
	for(i in 0 until len) {
		val k = keyReader()
		val v = valueReader()
		list[i] = Pair(k, v)
	}
	return list.filterNotNull().toMap()
}

fun Parcel.readBooleanCompat(): Boolean = readInt() != 0

fun Parcel.writeBooleanCompat(value: Boolean) {
	writeInt(if(value) 1 else 0)
}

/**
 * Example: an Instant 1.5 s after the epoch is written as 1L and 500000000, then rebuilt with
 * ofEpochSecond(1, 500000000).
 */
fun Parcel.readInstant(): Instant {
	val seconds = readLong()
	val nanos = readInt().toLong()
	return Instant.ofEpochSecond(seconds, nanos)
}

fun Parcel.writeInstant(value: Instant) {
	writeLong(value.epochSecond)
	writeInt(value.nano)
}

/**
 * Despite its name, this returns an array and does not remove duplicates.
 */
inline fun <reified T : Parcelable> Parcel.readTypedSet(c: Parcelable.Creator<T>): Array<T?> {
	val len = readInt()
	val set = arrayOfNulls<T>(len)
	for (i in 0 until len) {
		set[i] = c.createFromParcel(this)
	}
	return set
}
