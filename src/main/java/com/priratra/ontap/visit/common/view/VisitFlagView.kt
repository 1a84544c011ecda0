/*
 * Shows one flag row made of an icon and a description. The icon and text color are chosen once,
 * at inflation, from the flag type attribute in XML; after that, only the description can change,
 * through setDescription.
 */
package com.priratra.ontap.visit.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.VisitFlagViewBinding

class VisitFlagView constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {

  private val binding: VisitFlagViewBinding

  fun setDescription(text: String) {
    binding.description.text = text
  }

  /**
   * Entries are matched by ordinal against the XML attribute, so reordering them changes which
   * icon and color each layout gets.
   */
  enum class FlagType { INFO, RED; companion object }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_visit_flag, this)
    val imageView = ViewBindings.findChildViewById<ImageView>(this, R.id.imageView_icon)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageView_icon))
    val textView = ViewBindings.findChildViewById<TextView>(this, R.id.textView_description)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textView_description))
    binding = VisitFlagViewBinding(this, imageView, textView)
    // Without attributes, or with a value that matches no ordinal, the flag stays INFO; for
    // example, 1 gives RED and 5 gives INFO.
    var flagType = FlagType.INFO
    attrs?.let {
      // The flag type attribute holds the ordinal of a FlagType entry
      val typedArray = context.obtainStyledAttributes(it, R.styleable.VisitFlagView, 0, 0)
      flagType = FlagType
        .values()
        .firstOrNull { flag -> flag.ordinal == typedArray.getInt(0, FlagType.INFO.ordinal) }
        ?: FlagType.INFO
      // The TypedArray goes back to the framework's pool here and must not be read afterwards.
      typedArray.recycle()
    }
    val iconResId: Int
    val textColorResId: Int
    // RED gets the red flag icon and the alert color; every other type gets the checkmark and the
    // standard text color.
    when (flagType) {
      FlagType.RED -> {
        iconResId = R.drawable.ic_red_flag
        textColorResId = R.color.color_status_alert
      }
      else -> {
        iconResId = R.drawable.ic_checkmark_rounded
        textColorResId = R.color.color_text_01
      }
    }
    binding.icon.setImageResource(iconResId)
    val textColor = ContextCompat.getColor(context, textColorResId)
    binding.description.setTextColor(textColor)
  }
}
