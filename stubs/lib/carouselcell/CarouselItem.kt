// Stand-in for the Zendesk messaging UI's carousel entry (not served by any registry): its title
// (in textColor when set), description, and item, the link a tap opens (null when it has none).
package carouselcell

data class CarouselItem(val title: String, val textColor: Int?, val description: String?, val item: String?)
