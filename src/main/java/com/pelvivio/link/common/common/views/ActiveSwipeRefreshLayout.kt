/*
 * Lets horizontally scrolling children keep a swipe: it records where each gesture starts and
 * stops intercepting once the finger moves sideways beyond the system touch slop.
 */
package com.pelvivio.link.common.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 有横向滚动的 View 需要使用这个 View 进行刷新，避免冲突
 */
class ActiveSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
            }
            // Only horizontal drift is checked. For example, with a slop of 16 a move 20 px
            // sideways returns false and leaves the event to the child; smaller drift falls
            // through to the base refresh logic.
            MotionEvent.ACTION_MOVE -> if (Math.abs(event.x - touchDownX) > touchSlop) {
                return false
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
