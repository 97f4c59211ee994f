/*
 * Maps flavours and flavour categories to color resource IDs for chips, text and seek bar tints.
 * The primary color, the secondary text color and the seek bar tint share one per-category
 * mapping. The primary text color and the secondary color stay fixed whatever the flavour.
 * Overloads that take a Flavor use its category.
 */
package com.norvonix.draughtlabpro.viewmodels

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.flavormap.Flavor

object FlavorColor {
  /**
   * Because this when is used as a value over an enum, adding a category will not compile until
   * every mapping here is updated.
   */
  fun flavorPrimaryColorResId(category: Flavor.Category): Int {
    return when (category) {
      Flavor.Category.OVERALL -> R.color.colorPrimary
      Flavor.Category.VISUAL -> R.color.flavorColorVisualPrimary
      Flavor.Category.AROMA -> R.color.flavorColorAromaPrimary
      Flavor.Category.TASTE -> R.color.flavorColorTastePrimary
      Flavor.Category.MOUTHFEEL -> R.color.flavorColorMouthfeelPrimary
    }
  }

  fun flavorPrimaryColorResId(flavor: Flavor): Int = flavorPrimaryColorResId(flavor.category)

  /**
   * The flavor is ignored, so every flavour gets textColorInverse.
   */
  fun flavorPrimaryTextColorResId(flavor: Flavor): Int = R.color.textColorInverse

  fun flavorSecondaryColorResId(flavor: Flavor): Int = R.color.flavorColorSecondary

  /**
   * Repeats flavorPrimaryColorResId's mapping, so a flavour's secondary text takes its category's
   * primary color.
   */
  fun flavorSecondaryTextColorResId(flavor: Flavor): Int {
    return when (flavor.category) {
      Flavor.Category.OVERALL -> R.color.colorPrimary
      Flavor.Category.VISUAL -> R.color.flavorColorVisualPrimary
      Flavor.Category.AROMA -> R.color.flavorColorAromaPrimary
      Flavor.Category.TASTE -> R.color.flavorColorTastePrimary
      Flavor.Category.MOUTHFEEL -> R.color.flavorColorMouthfeelPrimary
    }
  }

  /**
   * Uses the same mapping, so the intensity slider matches the category's primary color.
   */
  fun flavorIntensitySeekBarTintColorResId(category: Flavor.Category): Int {
    return when (category) {
      Flavor.Category.OVERALL -> R.color.colorPrimary
      Flavor.Category.VISUAL -> R.color.flavorColorVisualPrimary
      Flavor.Category.AROMA -> R.color.flavorColorAromaPrimary
      Flavor.Category.TASTE -> R.color.flavorColorTastePrimary
      Flavor.Category.MOUTHFEEL -> R.color.flavorColorMouthfeelPrimary
    }
  }

  fun flavorIntensitySeekBarTintColorResId(flavor: Flavor): Int = flavorIntensitySeekBarTintColorResId(flavor.category)
}
