package app.state5

/**
 * A button's width: DYNAMIC follows its content, FIXED fills its parent. The ids are the values
 * of BFButton's width attribute.
 */
enum class ButtonWidth(var id: Int) {
    DYNAMIC(0),
    FIXED(1)
}
