package app.prirorex

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.priratra.ontap.bdr_clients.PriroRexPortfolioActivity

/**
 * Opens the rep's portfolio of clients, through the caller's launcher so that the caller gets the
 * result when the rep comes back.
 */
class BdrPortfolioLauncher {
    fun launch(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(context, PriroRexPortfolioActivity::class.java))
    }
}
