/*
 * Carries the Android Context and SDK info that header producers read.
 */
package app.network

import android.content.Context

internal class SdkHeaderDependencies(
    val context: Context,
    val sdkInfo: bn0.e_2
)
