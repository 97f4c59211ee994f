/*
 * Which kind of results a results screen shows.
 */
package com.norvonix.draughtlabpro.fragments.common.results

enum class ResultsViewMode {
    TASTINGS, TRAININGS, MY_RESULTS
}
