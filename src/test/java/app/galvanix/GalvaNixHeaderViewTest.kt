/*
 * Checks that the header factory leaves blank parts out. A whitespace-only title leaves the title
 * empty. In the description, the whitespace-only and null arguments are dropped, so only "123" and
 * "Out of stock" are joined with a bullet.
 */
package app.galvanix

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.priratra.beesforce.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalvaNixHeaderViewTest {

    @Test
    fun descriptionJoinsSkuBrandAndErrorAndSkipsBlankParts() {
        val view = GalvaNixHeaderView.GalvaNixHeaderFactory.createWithDescription(
            ApplicationProvider.getApplicationContext(), "  ", "123", "Out of stock", " ", null
        )

        assertEquals("", view.findViewById<TextView>(R.id.galva_nix_header_title).text.toString())
        assertEquals(
            "123 \u2022 Out of stock",
            view.findViewById<TextView>(R.id.galva_nix_header_description).text.toString()
        )
    }
}
