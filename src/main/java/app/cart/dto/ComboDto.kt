package app.cart.dto

data class ComboDto(
    val platformId: String,
    val type: String,
    val title: String,
    val description: String,
    val quantity: Int,
    val price: CsPrice
) {
    /**
     * Output is labelled CSCombosDto, not ComboDto, so log searches must use that label.
     */
    override fun toString(): String {
        return "CSCombosDto(platformId=$platformId, type=$type, title=$title, " +
                "description=$description, quantity=$quantity, price=$price)"
    }
}
