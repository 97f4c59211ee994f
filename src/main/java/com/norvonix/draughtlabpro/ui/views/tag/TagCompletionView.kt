/*
 * Provides a token input that turns typed text into Tag chips, with suggestions from
 * TagCompletionAdapter. The init block sets token behaviour, reads the tag type from an XML
 * attribute and attaches the adapter. Text that matches no suggestion becomes a new Tag through
 * defaultObject.
 */
package com.norvonix.draughtlabpro.ui.views.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tag.Tag
import com.tokenautocomplete.TokenCompleteTextView

class TagCompletionView(context: Context, attrs: AttributeSet) : TokenCompleteTextView<Tag>(context, attrs) {

  init {
    allowDuplicates(false)
    setTokenClickStyle(TokenClickStyle.Select)
    setDeletionStyle(TokenDeleteStyle.Clear)
    allowCollapse(false)
    performBestGuess(false)
    // A comma, semicolon or space ends the current token.
    setSplitChar(charArrayOf(',', ';', ' '))
    // Suggestions are requested from the first typed character.
    setThreshold(1)

    val ta = getContext().obtainStyledAttributes(attrs, R.styleable.TagCompletionView)
    val typeJsonId = ta.getString(R.styleable.TagCompletionView_auto_complete_tag_type)
    // Matches the attribute against each type's jsonId; a missing or unmatched value falls back to
    // TASTING.
    val type = typeJsonId?.let { jsonId -> Tag.Type.values().firstOrNull { it.jsonId == jsonId } } ?: Tag.Type.TASTING
    ta.recycle()

    setAdapter(TagCompletionAdapter(context, type))
  }

  fun removeAllObjects() {
    objects.forEach {
      removeObject(it)
    }
  }

  override fun getViewForObject(tag: Tag): View? {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

    return layoutInflater?.let {
      // Passing the parent supplies layout params without attaching the token view to it.
      val token = it.inflate(R.layout.tag_completion_token, (this.parent as ViewGroup), false) as TextView
      token.text = tag.name
      token
    }
  }

  override fun defaultObject(completionText: String): Tag = Tag(completionText)
}
