/*
 * A linear layout manager with predictive item animations switched off, so RecyclerView skips the
 * extra pre-layout pass those animations need; all three constructors just forward to
 * LinearLayoutManager.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, orientation: Int = LinearLayoutManager.VERTICAL, reverseLayout: Boolean = false) : super(context, orientation, reverseLayout)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
