/*
 * FileProvider subclass with no members of its own, declared for the tasks feature.
 */
package com.priratra.ontap.tasks.common.utils

import androidx.core.content.FileProvider

class TasksFileProvider : FileProvider()
