/*
 * Groups unrelated helpers in one singleton: reading the current user's attributes from
 * user_attributes_table, queuing an upload, gathering overrides through a collector, extending a
 * class loader's native library path, building annotation proxies and finding a member through a
 * lone supertype. Both database readers keep only rows of the device uuid, close their cursor in
 * finally and fall back to -1 or an empty map when the read fails. The native library method
 * updates the directory list first and the element array second, each under the NativeLibraryLock
 * class lock, with element creation done between the two locked steps.
 */
package app.core3

import android.database.Cursor
import androidx.activity.r_2
import bradatra.AnnotationInvocationHandler
import app.annotations.BradaTraHelper
import bradatra.AnnotationToStringFunction
import app.annotations.MemberValuesFunction
import app.chat.model.ClassDescriptor
import app.chat.model.ClassType
import app.chat.model.MemberDescriptor
import app.diagnostics.InternalLog
import executor.AppExecutor
import app.features.FeatureManager
import app.helpers.ClassLoaderHelper
import app.helpers.ServiceBinder
import app.javamodel.SourceClassDescriptor
import app.logging.CoreLogger
import app.meta.SubTask
import app.overrides.OverridingCollector
import app.paths.Name
import app.playcore.NativeLibraryLock
import app.playcore.ipc.FieldAccessor
import app.playcore.ipc.FieldArrayAppender
import app.playcore.ipc.StorageInitException
import app.playcore.ipc.TaskActionType
import app.playcore.ipc.TaskModel
import app.requests.UploadRequest
import app.storage.DatabaseWrapper
import app.storage.StorageManager
import app.upload.UploadItemTask
import app.upload.UploadItemWrapper
import app.upload.UploadQueue
import app.user.DeviceIdentity
import com.google.android.gms.internal.measurement.ua_2
import overriding.TicketRepository
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.AbstractCollection
import java.util.HashMap
import java.util.HashSet

/**
 * Helper for user attributes.
 */
object UserAttributesHelper : ServiceBinder, TaskActionType {

    @JvmField
    val instance: UserAttributesHelper = this

    @JvmField
    val alternateInstance: UserAttributesHelper = this

    /**
     * Query the user attribute type associated with a given attribute of [key]
     * @return the user attribute type related to [key], or -1 if there is none.
     */
    fun getUserAttributeType(key: String?): Int {
        // LIKE with percent signs on both sides matches any stored key that contains the argument,
        // among the rows of the current device uuid.
        val uuid = DeviceIdentity.getUuid()
        val database = StorageManager.getInstance().database
        var cursor: Cursor? = null
        var type = -1
        try {
            cursor = database.query(
                "user_attributes_table", // The table to query
                arrayOf("type"), // The array of columns to return
                "key LIKE ? AND uuid =? ", // The columns for the WHERE clause
                arrayOf("%" + key + "%", uuid)
            )// The values for the WHERE clause
            // Only the first row is read; no matching row leaves type at -1.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                type = cursor.getInt(cursor.getColumnIndex("type"))
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so callers get -1 both for a missing attribute and
            // for a failed query.
            CoreLogger.logError("Failed to get UserAttribute type due to: " + e.message, "IBG-Core", e)
        } finally {
            cursor?.close()
            synchronized(database) {}
        }
        return type
    }

    /**
     * Enqueues an upload
     */
    fun enqueueUpload(url: String?, folderPath: String?) {
        // The same uuid serves as the session id of the request and of the item task, and the
        // request flag is true exactly when the device user is not identified.
        val sessionId = DeviceIdentity.getUuid()
        val request = UploadRequest(url, folderPath, sessionId, !DeviceIdentity.isIdentified(), 0)
        // A fresh queue is built on each call, and both tasks are added before start() is called.
        val queue = UploadQueue(AppExecutor.getExecutor())
        val task = UploadItemTask(sessionId, FeatureManager.getInstance().getLimit())
        queue.tasks.add(task)
        queue.tasks.add(UploadItemWrapper(request))
        queue.start()
    }

    fun collectOverridableMembers(
        name: Name,
        candidates: MutableCollection<MemberDescriptor>,
        declaredMembers: MutableCollection<MemberDescriptor>,
        containingClass: ClassDescriptor,
        subTask: SubTask,
        overridingUtil: TicketRepository,
        toSupertypes: Boolean
    ): LinkedHashSet<MemberDescriptor> {
        // Only the collector holds this empty set, so the result is whatever it adds while
        // collectOverrides runs, kept in insertion order.
        val result: LinkedHashSet<MemberDescriptor> = LinkedHashSet()
        overridingUtil.collectOverrides(name, candidates, declaredMembers, containingClass, OverridingCollector(subTask, result, toSupertypes))
        return result
    }

    fun collectCurrentOverrides(
        name: Name,
        candidates: AbstractCollection<MemberDescriptor>,
        declaredMembers: MutableCollection<MemberDescriptor>,
        containingClass: ClassDescriptor,
        subTask: SubTask,
        overridingUtil: TicketRepository
    ): LinkedHashSet<MemberDescriptor> {
        // Same delegation with toSupertypes false; collectSupertypeOverrides passes true instead.
        return collectOverridableMembers(name, candidates, declaredMembers, containingClass, subTask, overridingUtil, false)
    }

    fun collectSupertypeOverrides(
        name: Name,
        candidates: MutableCollection<MemberDescriptor>,
        declaredMembers: AbstractCollection<MemberDescriptor>,
        containingClass: SourceClassDescriptor,
        subTask: SubTask,
        overridingUtil: TicketRepository
    ): LinkedHashSet<MemberDescriptor> {
        return collectOverridableMembers(name, candidates, declaredMembers, containingClass, subTask, overridingUtil, true)
    }

    /**
     * Gets all user attributes and their values.
     */
    fun getAllUserAttributes(): HashMap<String, String> {
        val sessionId = DeviceIdentity.getUuid()
        var cursor: Cursor? = null
        var database: DatabaseWrapper? = null
        try {
            database = StorageManager.getInstance().database
            // Query to get attributes
            cursor = database.query(
                "user_attributes_table", // The table to query
                arrayOf("key", "value"), // The array of columns to return
                "uuid =? ", // The columns for the WHERE clause
                arrayOf(sessionId)
            )// The values for the WHERE clause

            if (cursor != null) {
                val attributes = HashMap<String, String>()
                // Column indexes are looked up once, before the row loop.
                val keyIdx = cursor.getColumnIndex("key")
                val valueIdx = cursor.getColumnIndex("value")
                if (cursor.moveToFirst()) {
                    do {
                        val attribute = cursor.getString(keyIdx)
                        val value = cursor.getString(valueIdx)
                        // A later row with the same key overwrites the earlier value.
                        attributes[attribute] = value

                    } while (cursor.moveToNext())
                }
                return attributes
            }
        } catch (e: Exception) {
            InternalLog.error("IBG-Core", "an exception has occurred while retrieving user attributes", e)
        } finally {
            cursor?.close()
            if (database != null) {
                synchronized(database) {}
            }
        }

        // Reached only when the cursor is null or an exception was caught, since a successful read
        // returns inside the try.
        return HashMap()
    }

    /**
     * Adds the parent directories of the given files to the loader's native library directories,
     * then appends path elements for them; an empty set returns at once.
     */
    fun addNativeLibraryDirectories(classLoader: ClassLoader, nativeLibraryPaths: HashSet<File>, makeDexElements: TaskModel) {
        if (nativeLibraryPaths.isEmpty()) {
            return
        }
        // Files in one directory collapse to one entry: /a/x.so and /a/y.so give just /a.
        val rootNativeLibraryDirs = HashSet<File>()
        for (nativeLibraryPath in nativeLibraryPaths) {
            // Collect the parent directory of each path
            val root = nativeLibraryPath.getParentFile()
            rootNativeLibraryDirs.add(root)
        }
        val dexPathList = ClassLoaderHelper.getPathList(classLoader)
        val nativeLibraryDirectories = FieldAccessor<List<File>>(
            dexPathList, MutableList::class.java,
            r_2.s(dexPathList, "nativeLibraryDirectories")
        )
        synchronized(NativeLibraryLock::class.java) {
            // The list is copied, edited and written back with setValue before the lock is
            // released.
            val libDirs: MutableList<File> = ArrayList(nativeLibraryDirectories.getValue()!!)
            // Remove duplicate paths.
            rootNativeLibraryDirs.removeAll(libDirs)
            // After removeAll the set holds only directories not yet listed, and only these get
            // path elements; if /a was already present, makePathElements receives an empty list.
            libDirs.addAll(rootNativeLibraryDirs)
            nativeLibraryDirectories.setValue(libDirs)
        }
        val suppressedExceptions = ArrayList<IOException>()
        val newPathElements = makeDexElements.makePathElements(
            dexPathList,
            ArrayList(rootNativeLibraryDirs),
            suppressedExceptions
        )
        // Abort if any path element could not be made
        if (!suppressedExceptions.isEmpty()) {
            // The directory list has already been written here, so this throw leaves it extended
            // without new elements; each collected IOException is attached as suppressed.
            val exception = StorageInitException("Error in makePathElements")
            for (e in suppressedExceptions) {
                exception.addSuppressed(e)
            }
            throw exception
        }
        synchronized(NativeLibraryLock::class.java) {
            val nativeLibraryPathElements = FieldArrayAppender<Any>(
                dexPathList,
                Any::class.java,
                r_2.s(dexPathList, "nativeLibraryPathElements")
            )
            // New elements are placed after the existing ones.
            nativeLibraryPathElements.appendCollection(listOf(*newPathElements))
        }
    }

    override val storeStatus: Int
        get() {
            // Recomputed on every read; nothing is cached.
            return ua_2.b.zza().F().toInt()
        }

    /**
     * Creates a proxy instance of the annotation class backed by the given values.
     */
    fun <T : Any> createProxy(intf: Class<T>, element: MutableList<Method>, nameProvider: MutableMap<String, Any?>): T {
        val bradaTra = BradaTraHelper(intf, element, nameProvider)
        // Each lazy runs its function at most once, on first access, and reuses the result.
        val members = lazy(MemberValuesFunction(nameProvider))
        val toString = lazy(AnnotationToStringFunction(intf, nameProvider))
        // The proxy implements only intf and uses intf's class loader, so the cast to T holds;
        // every call on it goes to the handler.
        return Proxy.newProxyInstance(
            intf.classLoader,
            arrayOf(intf),
            AnnotationInvocationHandler(intf, toString, members, bradaTra, nameProvider)
        ) as T

    }

    fun findMemberByName(name: Name, owner: ClassDescriptor): MemberDescriptor? {
        val ownerSuperClassifiers = owner.superClassifiers()
        // Zero or several supertypes give null without any search.
        if (ownerSuperClassifiers.size != 1) {
            return null
        }

        // Throws ClassCastException if the lone supertype is not a ClassType.
        val declaredMembersSuperClassifiers = ownerSuperClassifiers.iterator().next() as ClassType
        for (member in declaredMembersSuperClassifiers.members()) {
            // The first member with an equal name wins.
            if (member.name == name) {
                return member
            }
        }
        return null
    }
}
