package app.cart.model

// Function to update the selected quantity of a specific item in the list
fun List<CSFreeGoodsItemsModel>.update(index: Int, quantity: Int): List<CSFreeGoodsItemsModel> {
    // An index outside 0 until size matches nothing, giving an unchanged copy.
    return mapIndexed { currentIndex, item ->
        if (currentIndex == index) {
            item.copy(selectedQuantity = quantity)
        } else item
    }
}

/** The same update under the name and parameters the free goods quantity handler calls. */
object ItemListUpdate {
    fun update(data: List<CSFreeGoodsItemsModel>, position: Int, newValue: Int) = data.update(position, newValue)
}
