/*
 * Lists the config keys for photo, answer-length and thumbnail settings, and pairs each key with
 * the TasksFeature flag it belongs to. Several entries share one flag, so one TasksFeature
 * constant can stand behind many keys.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class ImageConfig(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {
    /**
     * The eight entries from here down to IMAGE_SIZE_MAX_HEIGHT all point to
     * PHOTO_TASK_RESIZE_IMAGE. Any change to that flag's key or default touches the whole group.
     */
    IMAGE_SIZE_HEIGHT(
        "image_size_height",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_SIZE_WIDTH(
        "image_size_width",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_SIZE_MIN_IN_BYTES(
        "image_size_min_in_bytes",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_SIZE_MAX_IN_BYTES(
        "image_size_max_in_bytes",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_QUALITY_THRESHOLD(
        "image_quality_threshold",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_RESIZE_MAX_ATTEMPTS(
        "image_resize_max_attempts",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_SIZE_MAX_WIDTH(
        "image_size_max_width",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    IMAGE_SIZE_MAX_HEIGHT(
        "image_size_max_height",
        TasksFeature.PHOTO_TASK_RESIZE_IMAGE
    ),

    MULTIPLE_PHOTOS_CHECK_WIFI(
        "multiple_photos_check_wifi",
        TasksFeature.MULTIPLE_PHOTOS_CHECK_WIFI
    ),

    /**
     * The key uses the plural "answers" while the entry name is singular. Keep the key string
     * exactly as written, since it is what gets looked up.
     */
    FREE_TEXT_ANSWER_MAX_LENGTH(
        "free_text_answers_max_length",
        TasksFeature.TASKS_FIELD_CONSTRAINTS
    ),

    /**
     * This entry shares TASKS_FIELD_CONSTRAINTS with the free-text entry above and uses the same
     * plural spelling in its key.
     */
    NUMERIC_ANSWER_MAX_LENGTH(
        "numeric_answers_max_length",
        TasksFeature.TASKS_FIELD_CONSTRAINTS
    ),

    IS_RELEASE_ONLY(
        "is_release_only",
        TasksFeature.PHOTO_TASK_ENCRYPTION
    ),
    ACCORDION_TITLE(
        "accordion_title",
        TasksFeature.PENDING_TASKS_LAST_VISITS
    ),
    /**
     * Height and width both point to PHOTO_THUMBNAIL_SIZE, so they form one pair under a single
     * flag.
     */
    THUMBNAIL_SIZE_HEIGHT(
        "thumbnail_size_height",
        TasksFeature.PHOTO_THUMBNAIL_SIZE
    ),
    THUMBNAIL_SIZE_WIDTH(
        "thumbnail_size_width",
        TasksFeature.PHOTO_THUMBNAIL_SIZE
    )
}
