package com.priratra.ontap.common.views.extendedFloatingActionButton

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** The profile button that floats over the visit and profile screens: Material's extended FAB. */
class CustomExtendedFloatingActionButton(context: Context, attrs: AttributeSet?) :
    ExtendedFloatingActionButton(context, attrs)
