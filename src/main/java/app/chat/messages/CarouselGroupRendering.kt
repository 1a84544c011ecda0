/*
 * Turns each entry of a carousel message into a CarouselItem and wraps them in a new
 * CarouselGroup. The group keeps the incoming action and items only until they are replaced. The
 * footer comes from the incoming items, and the tint comes from the constructor. Clicking an item
 * sends its item value to the ResultListener as a CAROUSEL result.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import app.dispatchers.ResultListener
import app.messaging.MessageType
import carouselcell.CarouselGroup
import carouselcell.CarouselItem
import carouselcell.CarouselItems
import carouselcell.CarouselItemsView
import com.priratra.beesforce.R
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent

/**
 * Builds a [CarouselGroup] from a [MessageContent.Carousel].
 */
class CarouselGroupRendering(
    private val carousel: MessageContent.Carousel,
    private val tint: Int?,
    private val view: CarouselItemsView,
    private val actions: ResultListener
) : (CarouselGroup) -> CarouselGroup {
    override fun invoke(renderer: CarouselGroup): CarouselGroup {
        return CarouselGroup.Builder().apply {
            action = renderer.action
            items = renderer.items
        }.let { builder ->
            val item = builder.items
            // Each entry of carousel.b maps to exactly one CarouselItem, so the item count always
            // equals the size of carousel.b. The entry's first MessageAction.Link supplies d. An
            // entry with no link becomes the unsupported-item label in the alert colour, so one
            // bad entry never drops the whole carousel.
            builder.items = CarouselItems(
                carousel.b
                    .map { item ->
                        item.c
                            .filterIsInstance<MessageAction.Link>()
                            .firstOrNull()
                            ?.let { action ->
                                CarouselItem(item.a, null, item.b, action.d)
                            }
                            ?: CarouselItem(
                                view.resources.getString(R.string.zuia_conversation_message_label_unsupported_item),
                                ContextCompat.getColor(view.context, R.color.zma_color_alert),
                                null,
                                null
                            )
                    },
                item.footer,
                tint
            )

            // This replaces the action copied from the renderer. Items whose item value is null do
            // nothing when clicked.
            builder.action = { carouselItem ->
                carouselItem.item?.let { actions.onResult(it, MessageType.CAROUSEL) }
            }
            CarouselGroup(builder)
        }
    }
}
