package com.priratra.ontap.datasource.tasks.dao

// SurveyQuestionDao's queries, as SubTaskDaoImpl runs them. Room binds the parameters in the
// order they appear.

const val SQL_SELECT_ALL_SUB_TASKS =
    "SELECT * FROM SubTask WHERE task_id IN (SELECT Id FROM Task WHERE task_status = :taskId)"

const val SQL_SELECT_SUB_TASK = "SELECT * FROM SubTask WHERE task_id = :taskId ORDER BY arrangement"

const val SQL_SELECT_REQUIRED_SUB_TASKS =
    "SELECT * FROM SubTask WHERE task_id = :taskId AND required = 1 ORDER BY arrangement"

const val SQL_DELETE_SUB_TASKS_BY_ID = "DELETE FROM SubTask WHERE task_id = :taskId AND account_id = :subTaskId"

const val SQL_SELECT_ALL_SUB_TASK_ANSWERS =
    "SELECT * FROM SubTaskAnswer WHERE task_id = :taskId AND account_id = :subTaskId"
