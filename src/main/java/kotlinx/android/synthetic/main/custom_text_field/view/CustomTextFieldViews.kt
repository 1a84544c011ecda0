package kotlinx.android.synthetic.main.custom_text_field.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.priratra.beesforce.R

/*
 * The view accessors for layout custom_text_field that Kotlin Android Extensions generated, which
 * this compiler no longer does.
 */
val View.et_input: EditText get() = findViewById(R.id.et_input)
val View.tv_error: TextView get() = findViewById(R.id.tv_error)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_lenght: TextView get() = findViewById(R.id.tv_lenght)
val View.tv_description: TextView get() = findViewById(R.id.tv_description)
