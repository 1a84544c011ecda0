/*
 * Wraps a lambda as a back-press callback that receives the callback itself.
 */
package androidx.activity

class LambdaOnBackPressedCallback(@JvmField val a: (OnBackPressedCallback) -> Unit, enabled: Boolean)
    : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        a(this)
    }
}
