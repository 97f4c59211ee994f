package com.norvonix.draughtlabpro.fragments.linescore.rating

/**
 * The line-score template's instructions, shown above the attributes.
 */
class LineScoreRatingInstructionsBindingModel(val instructions: String)
