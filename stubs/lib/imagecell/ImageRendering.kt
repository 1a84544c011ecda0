// Stand-in for the Zendesk messaging UI's image cell rendering (not served by any registry): the
// state to show, what a tap on the image does with its uri, and what a tap on the cell does.
package imagecell

class ImageRendering(builder: Builder = Builder()) {
    val imageClickListener: (String) -> Unit = builder.imageClickListener
    val onClick: () -> Unit = builder.onClick
    val state: ImageCellState = builder.state

    class Builder {
        var imageClickListener: (String) -> Unit = {}
        var onClick: () -> Unit = {}
        var state: ImageCellState = ImageCellState()
    }
}
