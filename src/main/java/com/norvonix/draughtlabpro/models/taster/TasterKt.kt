package com.norvonix.draughtlabpro.models.taster

// Anonymous tasters go last; the rest are ordered by name, ignoring case.
fun List<Taster>.sortTastersByName(): List<Taster> {
    return this.sortedWith(object : Comparator<Taster> {
        override fun compare(o1: Taster, o2: Taster): Int {
            // Example: anonymous Bob, alice and Carl sort as alice, Carl, Bob.
            return if (o1.isAnonymous != o2.isAnonymous) {
                if (o1.isAnonymous) {
                    1
                } else {
                    -1
                }
            } else {
                o1.name.compareTo(o2.name, true)
            }
        }
    })
}
