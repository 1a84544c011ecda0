// Stand-in for the Zendesk messaging UI's carousel contents (not served by any registry): the
// items, a footer below them and the tint of their buttons.
package carouselcell

data class CarouselItems(val items: List<CarouselItem>, val footer: String?, val tint: Int?)
