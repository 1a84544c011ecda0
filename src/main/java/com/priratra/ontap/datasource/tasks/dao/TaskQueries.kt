package com.priratra.ontap.datasource.tasks.dao

// TaskDao's queries, against the Task table as AppDatabase_Impl creates it (version 86). Room binds
// the parameters in the order they appear.

const val SQL_SELECT_ALL_TASKS = "SELECT * FROM Task"

const val SQL_SELECT_TASKS = "SELECT * FROM Task WHERE visit_id = :visitId ORDER BY `order`"

const val SQL_SELECT_PENDING_TASKS =
    "SELECT * FROM TaskHistory WHERE accountId IN (SELECT account_id FROM Visits WHERE id = :visitId)"

// The open tasks to justify at check-out: TaskLocalDataSource passes the sub types to justify as
// statuses and today's date as types; a task with no sub type counts as UNKNOWN, as TaskCategory
// reads it.
const val SQL_SELECT_NOT_ANSWERED_TASKS =
    "SELECT * FROM Task WHERE visit_id = :visitId AND is_answered = 0 AND COALESCE(sub_type, 'UNKNOWN') IN (:statuses) AND date(end_date) >= date(:types) ORDER BY `order`"

const val SQL_COUNT_TASKS = "SELECT COUNT(*) FROM Task WHERE visit_id = :visitId"

const val SQL_COUNT_NOT_ANSWERED_TASKS =
    "SELECT COUNT(*) FROM Task WHERE visit_id = :visitId AND is_answered = 0 AND COALESCE(sub_type, 'UNKNOWN') IN (:types)"

const val SQL_COUNT_ANSWERED_TASKS = "SELECT COUNT(*) FROM Task WHERE visit_id = :visitId AND is_answered = 1"

// countTodayTasks is given the rep's id (HasTasksTodayUseCaseImpl): the tasks of the rep's visits.
const val SQL_COUNT_TODAY_TASKS =
    "SELECT COUNT(*) FROM Task WHERE visit_id IN (SELECT visit_id FROM Visits WHERE bdr_id = :visitId) AND substr(start_date, 1, 10) <= date('now', 'localtime') AND substr(end_date, 1, 10) >= date('now', 'localtime')"

const val SQL_UPDATE_TASK =
    "UPDATE Task SET task_status = :status, is_synced = 0 WHERE id = :id AND visit_id = :visitId AND task_type = :taskType AND sub_type = :taskSubType"

const val SQL_UPDATE_TASK_STATUS = "UPDATE Task SET task_status = :status, is_synced = 0 WHERE id = :id AND visit_id = :visitId"

const val SQL_UPDATE_TASK_ANSWERED =
    "UPDATE Task SET is_answered = 1, executed_date = :visitId, task_status = :subType, is_synced = 0 WHERE id = :id"

const val SQL_UPDATE_TASK_TO_JUSTIFIED =
    "UPDATE Task SET task_status = :status, is_synced = 0 WHERE visit_id IN (:visitId) AND sub_type IN (:subType) AND task_type = :type AND is_answered = 0"

const val SQL_UPDATE_TASK_TO_JUSTIFIED_BY_ID =
    "UPDATE Task SET task_status = :status, is_synced = 0 WHERE id IN (:ids) AND sub_type IN (:subType) AND is_answered = 0"

const val SQL_UPDATE_TASK_DATES =
    "UPDATE Task SET visit_id = :visitId, updated_at = :updatedAt, start_date = :startDate, end_date = :endDate WHERE id = :id"

const val SQL_UPDATE_TASK_TO_FINISHED =
    "UPDATE Task SET is_route_finished = 1 WHERE visit_id IN (:visitId) AND sub_type IN (:subType)"

const val SQL_SELECT_SUM_REVIEW_TASK =
    "SELECT COALESCE(SUM(is_answered), 0) AS doneTasks, COUNT(*) AS allTasks FROM Task WHERE visit_id = :visitId"

const val SQL_SELECT_SUM_REVIEW_TASK_BY_SUB_TASK_TYPE =
    "SELECT COALESCE(SUM(is_answered), 0) AS doneTasks, COUNT(*) AS allTasks FROM Task WHERE visit_id = :visitId AND sub_type IN (:taskSubType)"

const val SQL_UPDATE_TASKS_TO_SYNCED = "UPDATE Task SET is_synced = 1 WHERE id IN (:taskIds)"

const val SQL_SELECT_COINS_AT_TASKS = "SELECT coins FROM Task WHERE visit_id = :visitId"

const val SQL_SELECT_TASKS_FOR_PHOTO = "SELECT * FROM Task WHERE is_synced = 1 AND is_route_finished = 1"

const val SQL_COUNT_PHOTO_SUB_TASKS = "SELECT COUNT(*) FROM PhotoSubTask WHERE task_id = :visitId"

const val SQL_SELECT_PHOTO_SUB_TASK = "SELECT * FROM Task WHERE task_type = :imageType AND is_answered = 1"

const val SQL_UPDATE_COINS_AT_TASK = "UPDATE Task SET coins = :coins WHERE visit_id = :visitId"
