/*
 * Declares an empty final class carrying one lint suppression annotation.
 */
package app.lint;

import android.annotation.SuppressLint;

@SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE"})
public final class LintSuppressions {
}
