/*
 * Holds a tasting's results settings for data binding: fixed display flags plus two editable
 * switches whose setters report each change to the subclass. Initial constructor values are stored
 * without firing any callback.
 */
package com.norvonix.draughtlabpro.fragments.results

abstract class ResultsTastingSettingsBindingModel protected constructor(val blind: Boolean,
                                                  val hideTags: Boolean,
                                                  val showExclude: Boolean,
                                                  val showRevealBlind: Boolean,
                                                  exclude: Boolean,
                                                  showBlindInResults: Boolean,
                                                  val isReadyOnly: Boolean) {
    abstract fun onBlindInfo()
    abstract fun onHideTagsInfo()
    abstract fun onRevealBlindInfo()
    abstract fun onExcludeInfo()
    protected abstract fun onExcludeChange(exclude: Boolean)
    protected abstract fun onPropertiesChange(exclude: Boolean, showBlindInResults: Boolean)

    var exclude: Boolean = exclude
        set(exclude) {
            field = exclude
            onExcludeChange(exclude)
        }

    /**
     * Reports both flags together using exclude's current value, e.g. exclude=true then
     * showBlindInResults=false calls onPropertiesChange(true, false), even if unchanged.
     */
    var showBlindInResults: Boolean = showBlindInResults
        set(showBlind) {
            field = showBlind
            onPropertiesChange(exclude, showBlind)
        }
}
