/*
 * Declares boolean task flags. Six of them are referenced from ImageConfig, so renaming one of
 * those constants means editing that file too.
 */
package app.features3

import app.feature2.FeatureFlag

enum class TasksFeature(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    MULTIPLE_PHOTOS_CHECK_WIFI("tasks_multiple_photos_check_wifi", defaultValue = false),
    /**
     * The keys in this enum mix hyphens, underscores and camel case (see 293). Each must be kept
     * exactly as written.
     */
    PHOTO_TASK_RESIZE_IMAGE("bees-force-tasks-photo-resize-image", defaultValue = false),
    /**
     * This is one of five entries here that default to true. The others are at 293, 295, 296 and
     * 298.
     */
    TASKS_FIELD_CONSTRAINTS("bees-force-tasks-field-constraints", defaultValue = true),
    PHOTO_TASK_ENCRYPTION("bees_force_tasks_photo_file_encryption", defaultValue = false),
    MULTIPLE_PHOTOS_RETAKE_PHOTO("tasks_multiplePhotos_retakePhoto", defaultValue = true),
    PENDING_TASKS_LAST_VISITS("tasks_pending_last_visits", defaultValue = false),
    RESIZE_PHOTO_WORK_MANAGER("tasks_resize_photo_workmanager", defaultValue = true),
    PHOTO_THUMBNAIL_SIZE("bees_force_tasks_photo_thumbnail_size", defaultValue = true),
    /**
     * TASKS_COINS and the entries after it are not referenced by ImageConfig.
     */
    TASKS_COINS("bees_force_tasks_coins", defaultValue = false),
    MONTHLY_TASKS_VISIBILITY("monthly_tasks_visibility", defaultValue = true),
    COVERAGE_TASK_LIST("coverage_task_list", defaultValue = false),
    VOLUME_COVERAGE_NEW_SYNC("volume_coverage_new_sync", defaultValue = false),
}
