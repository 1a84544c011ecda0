/*
 * Lists eight check keys, each the lowercase of its entry name, and all of them point to
 * TaskCategory.ROOT_DETECTOR as their feature. Since every entry shares that one flag, you add a
 * check by adding an entry with a new key; the flag reference does not change.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class RootCheck(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {

    /**
     * Each key must stay exactly as written, because it is the string used to look the setting up.
     */
    CHECK_DANGEROUS_APPS(
        "check_dangerous_apps",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_DANGEROUS_PROPERTIES(
        "check_dangerous_properties",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_MAGISK_BINARY(
        "check_magisk_binary",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_MANAGEMENT_APPS(
        "check_management_apps",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_PATHS_PERMISSION(
        "check_paths_permission",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_SU_BINARY(
        "check_su_binary",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_SU_COMMAND(
        "check_su_command",
        TaskCategory.ROOT_DETECTOR
    ),

    CHECK_TEST_KEYS(
        "check_test_keys",
        TaskCategory.ROOT_DETECTOR
    )
}
