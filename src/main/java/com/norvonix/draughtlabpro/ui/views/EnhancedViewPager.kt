/*
 * Extends ViewPager so its height wraps the tallest page plus decor views, and so horizontal
 * swipes can be blocked by direction. Both touch entry points pass through isSwipeAllowed, which
 * stores the x of each ACTION_DOWN and compares later ACTION_MOVE events to it, so a change to
 * allowedSwipeDirection applies from the next event on.
 */
package com.norvonix.draughtlabpro.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norvonix.draughtlabpro.services.AnalyticsService

class EnhancedViewPager : ViewPager {

    enum class SwipeDirection { NONE, LEFT, RIGHT, ALL }

    private var initialXValue: Float = 0f

    var allowedSwipeDirection: SwipeDirection = SwipeDirection.ALL

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    val isLastPage: Boolean
        get() {
            // With no adapter, or an empty one (count 0 gives last position -1), this reports
            // true.
            val pagerAdapter = adapter ?: return true
            val currentPagePosition = currentItem
            val lastPagePosition = pagerAdapter.count - 1
            return currentPagePosition >= lastPagePosition
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap the height around the tallest page plus the decor views
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        var decorHeight = 0
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // An EXACTLY height spec is passed through unchanged; only wrap-style specs are replaced.
        if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {
                    val layoutParams = child.layoutParams as? LayoutParams
                    child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    if (layoutParams != null && layoutParams.isDecor) {
                        decorHeight = child.measuredHeight
                    } else {
                        val h = child.measuredHeight
                        if (h > height) height = h
                    }
                }
            }
            // For example, a tallest page of 300 px, 8 px top and bottom padding and a 40 px decor
            // give an exact height of 356 px.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom + decorHeight, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When a swipe is refused, super is skipped and false is returned, so the pager neither
        // scrolls nor consumes the event.
        return isSwipeAllowed(event) && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event)
    }

    fun addOnPageSelectedListener(handler: (Int) -> Unit): ViewPager.OnPageChangeListener {

        val listener =  object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                handler(position)
            }
        }

        addOnPageChangeListener(listener)
        // The listener is returned so the caller can later pass it to removeOnPageChangeListener.
        return listener
    }

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (allowedSwipeDirection == SwipeDirection.ALL) return true

        if (allowedSwipeDirection == SwipeDirection.NONE) return false

        if (event.action == MotionEvent.ACTION_DOWN) {
            initialXValue = event.x
            return true
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                // For example, with RIGHT set, a down at x 100 and a move to 140 give diffX 40, so
                // the move is refused; a move to 60 is allowed.
                val diffX = event.x - initialXValue
                if (diffX > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) {
                    // swipe from left to right detected
                    return false
                } else if (diffX < 0 && allowedSwipeDirection == SwipeDirection.LEFT) {
                    // swipe from right to left detected
                    return false
                }
            } catch (exception: Exception) {
                AnalyticsService.logException("EnhancedViewPager", exception)
            }
        }

        return true
    }
}
