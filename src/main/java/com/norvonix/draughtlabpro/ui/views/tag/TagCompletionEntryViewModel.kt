package com.norvonix.draughtlabpro.ui.views.tag

import com.norvonix.draughtlabpro.models.tag.Tag

/**
 * One row of the tag suggestions list.
 */
class TagCompletionEntryViewModel(val tag: Tag)
