/*
 * Runs Room callables from coroutines and exposes them as a cold Flow, alongside a supplied value,
 * a selection label lookup and view attribute arrays. execute and executeCancellable share one
 * dispatch rule: inside an open transaction the callable runs on the caller's thread, otherwise on
 * a dispatcher taken from the context's TransactionElement or from the database.
 */
package androidx.room

import android.content.res.Resources
import android.icu.text.RelativeDateTimeFormatter
import android.os.CancellationSignal
import com.priratra.ontap.common.log.Logger
import com.google.android.gms.internal.measurement.lc_2
import com.google.android.gms.internal.measurement.mc_2
import com.instabug.library.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import suppliers.SupplierRegistry
import suppliers.ValueSupplier

object DateUtils : ValueSupplier {

    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<R>,
    ): Flow<R> {
        // flow is cold, so nothing runs until collection and each collector runs the block again.
        return flow(ObservedTablesBlock(inTransaction, db, tableNames, callable))
    }

    // runs the callable directly when a transaction is already open, else on the transaction dispatcher
    suspend fun <R> execute(
        db: RoomDatabase,
        callable: Callable<R>,
    ): R {
        // Running inline keeps the work inside the caller's open transaction rather than moving it
        // to another thread.
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        // An enclosing TransactionElement wins over the database dispatcher, so nested calls stay
        // on the transaction's own dispatcher.
        val context = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: db.transactionDispatcher
        return withContext(context) {
            callable.call()
        }
    }

    // like execute, but cancelling the caller also cancels the signal and the running job
    suspend fun <R> executeCancellable(
        db: RoomDatabase,
        inTransaction: Boolean,
        cancellationSignal: CancellationSignal?,
        callable: Callable<R>,
    ): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        // Without a TransactionElement, inTransaction chooses between the transaction dispatcher
        // and the query dispatcher.
        val context = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher
        return suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(context) {
                try {
                    continuation.resume(callable.call())
                } catch (exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }
            continuation.invokeOnCancellation {
                // With a null signal, only the job is cancelled.
                cancellationSignal?.cancel()
                job.cancel()
            }
        }
    }

    override fun get(): Any? {
        SupplierRegistry.entries
        return (lc_2.b.a.zza() as mc_2).zza()
    }
    
    /**
     * Returns the label for the selected or unselected state according to the checked flag
     */

    fun getSelectionLabel(
        resources: Resources,
        checked: Boolean,
    ): String {
        return when (checked) {
            false -> resources.getString(R.string.ib_unselected)
            else -> resources.getString(R.string.ib_selected)
        }

    }

    /**
     * The element order sets each attribute's index in a TypedArray obtained with this array.
     */
    @JvmField
    val ATTRS_NAME_ID_TAG = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)
    @JvmField
    val ATTRS_NAME_TAG = intArrayOf(android.R.attr.name, android.R.attr.tag)
    @JvmField
    val ATTRS_ORIENTATION = intArrayOf(android.R.attr.orientation)
}
