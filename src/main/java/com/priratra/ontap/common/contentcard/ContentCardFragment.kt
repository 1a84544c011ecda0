package com.priratra.ontap.common.contentcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import app.notification.card.ContentCard
import app.ui.dispatch.ButtonBehavior

/**
 * One page of the content cards: the card's texts and its button. The button opens [btnNtNText],
 * the action of the last card that has one, or dismisses when there is none; [actionListener]
 * decides whether that ends the cards or turns the page.
 */
class ContentCardFragment(
    contentCard: ContentCard? = null,
    btnNtNText: String? = null
) : Fragment() {

    // Kept in the arguments, which a page that the system rebuilds through the no-argument
    // constructor gets back.
    init {
        arguments = bundleOf("contentCard" to Gson().toJson(contentCard), "btnNtNText" to btnNtNText)
    }

    private val contentCard: ContentCard? get() = Gson().fromJson(arguments?.getString("contentCard"), ContentCard::class.java)
    private val btnNtNText: String? get() = arguments?.getString("btnNtNText")

    fun interface ButtonClickListener {
        fun onButtonClick(buttonBehavior: ButtonBehavior)
    }

    var actionListener: ButtonClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(contentCard?.title, contentCard?.subtitle, contentCard?.paragraph, contentCard?.postScript)
            .filterNot { it.isNullOrEmpty() }
            .forEach { text -> page.addView(TextView(context).apply { this.text = text }) }
        page.addView(Button(context).apply {
            text = contentCard?.button?.buttonText ?: getString(android.R.string.ok)
            setOnClickListener {
                val action = btnNtNText
                actionListener?.onButtonClick(if (action.isNullOrEmpty()) ButtonBehavior.Dismiss else ButtonBehavior.OpenUrl(action))
            }
        })
        return page
    }
}
