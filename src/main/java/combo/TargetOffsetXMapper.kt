/*
 * Casts its argument to Number and returns its Int value, which serves as the clear button's exit
 * offset.
 */
package combo

internal class TargetOffsetXMapper : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        return (p1 as Number).toInt()
    }

    companion object {
        @JvmStatic
        val Instance: TargetOffsetXMapper = TargetOffsetXMapper()
    }
}
