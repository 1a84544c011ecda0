/*
 * Fills the enclosing Box with the centred shimmer loading view by hosting what ShimmerViewFactory
 * builds; the test tag lets UI tests find the placeholder.
 */
package app.galvanix

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun BoxScope.ShimmerPlaceholder() {
    AndroidView(
        factory = ShimmerViewFactory,
        modifier = Modifier.fillMaxSize()
            .align(Alignment.Center)
            .testTag("SHIMMER_TEST_TAG")
    )
}
