/*
 * Compares two possibly null baselines by content; both null counts as equal and one null as
 * different.
 */
@file:JvmName("BaselineKt")

package com.norvonix.draughtlabpro.models.brand

fun Baseline?.compare(other: Baseline?) : Boolean {
    return if(this == null && other == null) {
        true
    } else if(this != null && other != null) {
        // Checks id, brandId and all five texts but not createdAt, unlike equals, which checks id
        // only.
        this.id == other.id &&
        this.brandId == other.brandId &&
        this.visualText == other.visualText &&
        this.aromaText == other.aromaText &&
        this.tasteText == other.tasteText &&
        this.mouthfeelText == other.mouthfeelText &&
        this.overallText == other.overallText
    } else {
        false
    }
}
