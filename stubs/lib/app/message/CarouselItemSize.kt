// Stand-in for the Zendesk messaging SDK's carousel item size (not served by any registry); the
// tree's copy of the SDK names it app.message.CarouselItemSize.
package app.message

enum class CarouselItemSize {
    COMPACT,
    LARGE,
}
