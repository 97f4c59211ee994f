package com.norvonix.draughtlabpro.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/** Finding what the user sees on a screen: views by their text or by their field's hint. */
object Screen {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View): List<String> =
        all(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    fun byText(root: View, text: String): View =
        all(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: error("no \"$text\" on screen: ${texts(root)}")

    fun field(root: View, hint: String): TextView =
        all(root).filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == hint }?.editText
            ?: error("no field \"$hint\" on screen")
}
