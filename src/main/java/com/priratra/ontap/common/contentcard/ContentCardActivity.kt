/*
 * Shows a swipeable series of notification content cards, one ContentCardFragment per card inside
 * a ViewPager2. onCreate binds the layout by hand and decodes the card list from a JSON string
 * extra. It then builds or recovers one fragment per card, giving each a ButtonActionListener that
 * knows its index and the last index. Only after that are the adapter, a page-change callback and
 * an observer of the view model's action events attached.
 */
package com.priratra.ontap.common.contentcard

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import app.notification.card.NotificationContentCard
import app.ui.dispatch.ButtonActionListener
import app.ui.dispatch.ContentCardPagerAdapter
import app.ui.dispatch.ContentCardTypeToken
import app.ui.dispatch.ContentCardViewModel
import app.ui.dispatch.ObserverDispatcher
import app.ui.dispatch.PageChangeCallback
import ui.binding.PagerBinding

class ContentCardActivity : BaseRefreshTokenActivity() {

    internal lateinit var binding: PagerBinding
    val viewModel by viewModels<ContentCardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_content_card, null, false)
        // A layout without view_pager fails here with the resource name, rather than later on
        // binding.viewPager.
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.view_pager)}"
            )
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = PagerBinding(root, viewPager)
        setContentView(root)

        // A missing extra gives an empty list; malformed JSON never reaches this line because
        // parseContentCard rethrows after logging.
        contentCards = parseContentCard(intent) ?: ArrayList()

        val adapter = ContentCardPagerAdapter(this)
        // With no cards, adapter.fragments is never assigned.
        if (contentCards.isNotEmpty()) {
            val fragmentList = mutableListOf<ContentCardFragment>()
            val lastIndex = contentCards.lastIndex

            // Button action of the last card that has one, passed to every page
            val ntNNotification = contentCards.lastOrNull { !it.contentCard.button?.action.isNullOrEmpty() }
            contentCards.forEachIndexed { index, notificationContentCard ->
                // A page that the system rebuilt stands under the pager's tag; it gets its listener again.
                val contentCardFragment = supportFragmentManager.findFragmentByTag("f$index") as? ContentCardFragment ?: ContentCardFragment(
                    contentCard = notificationContentCard.contentCard,
                    btnNtNText = ntNNotification?.contentCard?.button?.action
                )
                // The listener is set on new and recovered fragments alike, so each page holds one
                // bound to this activity; for example, three cards give positions 0, 1 and 2, each
                // with lastPosition 2.
                contentCardFragment.actionListener = ButtonActionListener(
                    currentPosition = index,
                    lastPosition = lastIndex,
                    activity = this
                )
                fragmentList.add(contentCardFragment)
            }
            adapter.fragments = fragmentList
        }
        binding.viewPager.let {
            it.adapter = adapter
            it.registerOnPageChangeCallback(PageChangeCallback(this))
        }

        // The observer follows this activity's lifecycle, and its dispatcher starts at position 0.
        viewModel.actionEvents.observe(this, ObserverDispatcher(INITIAL_POSITION, this))
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }

    /**
     * Starts empty and is replaced in onCreate.
     */
    private var contentCards: List<NotificationContentCard> = ArrayList()

    private fun parseContentCard(intent: Intent?): List<NotificationContentCard>? {
        // The sender must store the JSON string under the class's simple name; a null intent, null
        // extras or an absent key all return null.
        val cards = intent?.extras?.getString(NotificationContentCard::class.java.simpleName)
        if (cards != null) {
            try {
                // Gson returns null for empty input or a JSON null literal, and onCreate turns
                // that into an empty list.
                return Gson().fromJson(cards, ContentCardTypeToken().type)
            } catch (e: JsonSyntaxException) {
                // JsonSyntaxException is a subclass of JsonParseException, so it is caught first;
                // both handlers log the raw JSON and rethrow.
                Logger.e("Syntax error on GsonHelper: $cards", e.message)
                throw e
            } catch (e: JsonParseException) {
                Logger.e("Parse error on GsonHelper: $cards", e.message)
                throw e
            }
        }
        return null
    }
}
