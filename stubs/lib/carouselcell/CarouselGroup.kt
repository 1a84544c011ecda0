// Stand-in for the Zendesk messaging UI's carousel cell (not served by any registry); the tree's
// copy of the UI names it carouselcell. A group shows its items and hands a tapped item to action.
package carouselcell

class CarouselGroup(builder: Builder = Builder()) {
    val action: (CarouselItem) -> Unit = builder.action
    val items: CarouselItems = builder.items

    class Builder {
        var action: (CarouselItem) -> Unit = {}
        var items: CarouselItems = CarouselItems(emptyList(), null, null)
    }
}
