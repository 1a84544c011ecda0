package app.helpers

import android.view.View

/** LayoutUtils.setTopMargin as an extension, the form the task cards call it in. */
fun View.setTopMargin(topMargin: Float) = LayoutUtils.setTopMargin(this, topMargin)
