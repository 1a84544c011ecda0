/*
 * A RecyclerView whose touch handling can be switched off at runtime: while touchDisabled is true,
 * interception and its own touch handling both return false, so it neither scrolls nor claims
 * gestures.
 */
package com.priratra.ontap.common.recyclerView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class CustomRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var touchDisabled = false

    /**
     * Final, so subclasses cannot skip the flag check.
     */
    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if(touchDisabled) return false
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(e: MotionEvent):Boolean {
        if(touchDisabled) return false
        return super.onTouchEvent(e)
    }
}
