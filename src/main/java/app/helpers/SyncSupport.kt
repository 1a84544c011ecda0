/*
 * Builds one-direction sync descriptors, converts between primitive and boxed Java classes for a
 * Kotlin class, and turns stored task entities into task models. The two class helpers work on the
 * Java class behind the Kotlin class and map it by Class.name. getSyncTasks filters the entities
 * and hands each one that remains to getSyncTask.
 */
package app.helpers

import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory
import app.survey.task.TaskModel
import app.survey.task.TaskStatus
import app.survey.task.TaskType
import app.task.entity.TaskEntity
import com.priratra.ontap.sync.model.entity.ManagedSyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import kotlin.reflect.KClass

/**
 * Helpers for sync entities and tasks and class reflection.
 */
object SyncSupport {
    /*
        SYNCER UTILS
     */
    fun createDownSyncEntity(entityName: String): ManagedSyncEntity =
        ManagedSyncEntity(entityName, singletonListOf(SyncType.DOWN))

    /**
     * Like the down variant but for upload only; each descriptor holds a one-element list of sync
     * types.
     */
    fun createUpSyncEntity(entityName: String): ManagedSyncEntity =
        ManagedSyncEntity(entityName, singletonListOf(SyncType.UP))

    /**
     * Returns the annotation's own declared type, not the runtime proxy class.
     */
    fun getKClass(annotation: Annotation): KClass<out Annotation> =
        annotation.annotationClass

    fun getJavaClass(kClass: KClass<*>): Class<*> =
        kClass.java

    /**
     * Returns the boxed class for a primitive and the class itself otherwise: Int::class maps int
     * to java.lang.Integer, while String::class stays String.
     */
    fun getObjectClass(kClass: KClass<*>): Class<*> {
        // For Kotlin's Int, Double and the like, .java yields the primitive class, which is why
        // boxing is needed.
        var objectClass: Class<*> = kClass.java

        if (objectClass.isPrimitive) {
            // Primitive class names are the bare keywords such as int, so those are what is
            // matched.
            when (objectClass.name) {
                "int"     -> objectClass = Integer::class.java
                "double"  -> objectClass = java.lang.Double::class.java
                "float"   -> objectClass = java.lang.Float::class.java
                "boolean" -> objectClass = java.lang.Boolean::class.java
                "byte"    -> objectClass = java.lang.Byte::class.java
                "char"    -> objectClass = java.lang.Character::class.java
                "long"    -> objectClass = java.lang.Long::class.java
                "short"   -> objectClass = java.lang.Short::class.java
                "void"    -> objectClass = java.lang.Void::class.java
            }

            return objectClass
        }

        return objectClass
    }

    /**
     * The reverse of getObjectClass: primitives are returned as they are, boxed classes give their
     * primitive TYPE, and any other class gives null, so String::class yields null.
     */
    fun getPrimitiveClass(kClass: KClass<*>): Class<*>? {
        val objectClass: Class<*> = kClass.java

        if (objectClass.isPrimitive) {
            return objectClass
        }

        return when (objectClass.name) {
            "java.lang.Integer"            -> Integer.TYPE
            "java.lang.Long"               -> java.lang.Long.TYPE
            "java.lang.Double"             -> java.lang.Double.TYPE
            "java.lang.Float"              -> java.lang.Float.TYPE
            "java.lang.Boolean"            -> java.lang.Boolean.TYPE
            "java.lang.Character"          -> java.lang.Character.TYPE
            "java.lang.Byte"               -> java.lang.Byte.TYPE
            "java.lang.Short"              -> java.lang.Short.TYPE
            "java.lang.Void"               -> java.lang.Void.TYPE
            else                           -> null
        }
    }

    /**
     * Converts the tasks whose type, category, status and sub type are all known into task models.
     */
    fun getSyncTasks(tasks: List<TaskEntity>): ArrayList<TaskModel> =
        tasks.filter {
            // A task is kept only if none of its four codes equals the code of the matching
            // UNKNOWN entry; an empty list gives an empty result.
            it.taskType      != TaskType.UNKNOWN.type
            && it.category   != TaskMainCategory.UNKNOWN.category
            && it.taskStatus != TaskStatus.UNKNOWN.status
            && it.subType    != TaskCategory.UNKNOWN.subType
        }.map { getSyncTask(it) } as ArrayList<TaskModel>

    /**
     * Copies the fields one for one; the type, category, status and sub type codes are looked up
     * as their enum values, and the rest pass through unchanged.
     */
    fun getSyncTask(task: TaskEntity): TaskModel =
        TaskModel(
            id = task.id, accountId = task.accountId, visitId = task.visitId, name = task.name,
            isAnswered = task.isAnswered,
            executedDate = task.executedDate, startDate = task.startDate,
            endDate = task.endDate,
            taskType = TaskType[task.taskType], category = TaskMainCategory.get(task.category),
            templateId = task.templateId,
            isSynced = task.isSynced, irTaskConfigId = task.irTaskConfigId,
            taskStatus = TaskStatus[task.taskStatus], order = task.order,
            coins = task.coins, justification = task.justification,
            previousJustification = task.previousJustification,
            subType = TaskCategory[task.subType],
            isRouteFinished = task.isRouteFinished,
            updatedAt = task.updatedAt
        )
}
