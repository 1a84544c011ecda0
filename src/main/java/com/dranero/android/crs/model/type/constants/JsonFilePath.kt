/*
 * Java reaches JSON_FILE_PATH through CustomerSupportConstantsKt; the path is relative.
 */
@file:JvmName("CustomerSupportConstantsKt")

package com.dranero.android.crs.model.type.constants

const val JSON_FILE_PATH = "../crs/src/test/java/com/dranero/android/crs/assets/"
