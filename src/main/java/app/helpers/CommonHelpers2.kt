/*
 * Gathers unrelated helpers plus one helper class. The IV getter caches one process-wide value in
 * iv, filled once by RSA-decrypting a stored value or by a static fallback. lifecycleScopeOf
 * lazily installs one coroutine scope per lifecycle. The remaining functions cover coroutine
 * exception routing, list building, escaped name rendering, matrix conversion and overflow errors.
 * CommonHelpers lazily builds the shared core registry under a lock, and its companion exposes one
 * shared instance as a static field.
 */
package app.helpers

import android.content.Context
import android.graphics.Matrix
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.async.ErrorReporter
import app.photo.TaskPhotoModel as Attachment
import app.context.ApplicationContextHolder
import app.core.CoreDependencies
import app.core.CoreRegistry
import app.encryption.RsaKeyManager
import app.logging.Logger
import app.naming.Name
import app.playcore.ipc.PathElementsMaker
import app.prefs2.EncryptedPrefs
import app.renderer.KeywordStrings
import app.photo.model.TaskPhotoEntity as StoredAttachment
import com.google.android.gms.internal.measurement.jb_2
import com.google.android.gms.internal.measurement.kb_2
import com.instabug.library.encryption.iv.StaticIVProvider
import java.io.ByteArrayInputStream
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Cached IV for the life of the process; it is read only after the isInitialized check in
 * getEncryptionIv, so it is never accessed unset.
 */
lateinit var iv: ByteArray

/**
 * Returns the cached encryption IV. On first use it is decrypted from preferences with the RSA key
 * (creating and storing a random one if none exists yet), falling back to the native static IV.
 */
@Synchronized
fun getEncryptionIv(): ByteArray {
  // @Synchronized on a top-level function locks the file's class, so concurrent first calls
  // compute the IV only once.
  if (!::iv.isInitialized) {
    val preferences = EncryptedPrefs.preferences
    var storedIv = ""
    if (preferences != null) {
      val string = preferences.getString("ib_encryption_iv", "")
      if (string != null) {
        storedIv = string
      }
    }
    // Only when nothing is stored yet: it ensures the RSA key alias exists, then stores 12 random
    // bytes encrypted with that key.
    if (storedIv.isEmpty()) {
      synchronized(RsaKeyManager) {
        val keyStore = RsaKeyManager.keyStore
        if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
          RsaKeyManager.generateKeys()
        }
        val randomIv = ByteArray(12)
        SecureRandom().nextBytes(randomIv)
        val encryptedIv = RsaKeyManager.encrypt(randomIv) ?: ""
        val editor = EncryptedPrefs.editor
        if (editor != null) {
          editor.putString("ib_encryption_iv", encryptedIv)
          editor.apply()
        }
      }
    }
    // Preferences are read again so both paths decrypt whatever value is now stored.
    var encryptedIv = ""
    if (preferences != null) {
      val string = preferences.getString("ib_encryption_iv", "")
      if (string != null) {
        encryptedIv = string
      }
    }
    val keyStore = RsaKeyManager.keyStore
    var decryptedIv: ByteArray? = if (keyStore != null) {
      try {
        val encryptedBytes = Base64.decode(encryptedIv, Base64.DEFAULT)
        val entry = keyStore.getEntry("iv_rsa_keys", null) as KeyStore.PrivateKeyEntry
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
        val stream = CipherInputStream(ByteArrayInputStream(encryptedBytes), cipher)
        val values = ArrayList<Byte>()
        // The cipher stream is drained one byte at a time until -1, then the collected bytes are
        // copied into an array.
        while (true) {
          val read = stream.read()
          if (read == -1) {
            break
          }
          values.add(read.toByte())
        }
        ByteArray(values.size) { values[it] }
      } catch (e: Exception) {
        Logger.error("IBG-Core", "Error while decrypting encryption IV using RSA", e)
        ErrorReporter.report(0, "Error while decrypting encryption IV using RSA", e)
        null
      } catch (e: OutOfMemoryError) {
        Logger.error("IBG-Core", "OOM while decrypting IV using RSA", e)
        ErrorReporter.report(0, "OOM while decrypting encryption IV using RSA", e)
        null
      }
    } else {
      null
    }
    // An empty decryption result is treated like a failure, so it falls through to the static IV.
    if (decryptedIv == null || decryptedIv.isEmpty()) {
      decryptedIv = null
    }
    if (decryptedIv == null) {
      var length = 0
      // The fallback copies the static IV string's UTF-8 bytes, sized by the string's character
      // count.
      decryptedIv = try {
        val ivString = StaticIVProvider.getIVString()
        length = ivString.length
        val staticIv = ByteArray(length)
        val bytes = ivString.toByteArray(Charsets.UTF_8)
        System.arraycopy(bytes, 0, staticIv, 0, length)
        staticIv
      } catch (e: Exception) {
        Logger.error("StaticIVProvider", "Error loading native initialization vector", e)
        ByteArray(length)
      }
    }
    iv = decryptedIv
  }
  return iv
}


fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
  val lifecycle = owner.lifecycle
  // Compare-and-set loop: if another thread installs a scope first, the set fails and the next
  // pass returns that scope. Only the winner calls register, so each lifecycle gets exactly one
  // registered scope.
  while (true) {
    val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
    if (existing != null) {
      return existing
    }
    // SupervisorJob keeps a failing child from cancelling its siblings, and Main.immediate runs
    // code at once when already on the main thread.
    val scope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
    if (lifecycle.internalScopeRef.compareAndSet(null, scope)) {
      scope.register()
      return scope
    }
  }
}

/**
 * Passes the exception to the context's handler when one exists. If that handler itself throws,
 * the failure is wrapped with the original exception attached as suppressed, unless both are the
 * same object, and the result goes to the fallback call.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
  try {
    val handler = context[CoroutineExceptionHandler]
    if (handler != null) {
      handler.handleException(context, exception)
      return
    }
  } catch (handlerException: Throwable) {
    var reported = exception
    if (exception !== handlerException) {
      val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
      wrapped.addSuppressed(exception)
      reported = wrapped
    }
    kotlinx.coroutines.f0_2.a(context, reported)
    return
  }
  kotlinx.coroutines.f0_2.a(context, exception)
}


/**
 * Copies the varargs into a new ArrayList with an unchecked cast; no arguments yield an empty
 * list.
 */
fun <T> mutableListOf(vararg values: Any?): ArrayList<T?> = if (values.isNotEmpty()) ArrayList(values.asList()) as ArrayList<T?> else ArrayList()

fun <T> arrayListOf(vararg values: Any?): ArrayList<T?> = if (values.isNotEmpty()) ArrayList(values.asList()) as ArrayList<T?> else ArrayList()


/**
 * Wraps the name in backticks when it is not special and is a keyword or contains a character
 * other than a letter, digit or underscore. For example, "fun" becomes "`fun`", "a-b" becomes
 * "`a-b`", and "foo_1" stays unchanged.
 */
fun Name.escapeNameIfNeeded(): String =
  if (!isSpecial && (asString() in KeywordStrings.KEYWORDS || asString().any { !it.isLetterOrDigit() && it != '_' })) "`" + asString() + "`"
  else asString()

/**
 * Joins the escaped segments with dots, so [a, fun] renders as a.`fun`. A dot is added only once
 * the builder is non-empty, so a first segment that renders empty gets no separator after it.
 */
fun List<Name>.renderFqName(): String {
  val stringBuilder = StringBuilder()
  for (element in this) {
    if (stringBuilder.isNotEmpty()) stringBuilder.append(".")
    stringBuilder.append(element.escapeNameIfNeeded())
  }
  return stringBuilder.toString()
}

/** Reads this 3x3 matrix and writes it into [matrixValues] as a 4x4 column-major matrix. */
fun Matrix.setFromMatrixValues(matrixValues: FloatArray) {
  // The array must hold at least 16 floats. The 3x3 values are read first and then overwritten in
  // place. Column 0 becomes scaleX, skewY, 0, perspective0; column 3 becomes translateX,
  // translateY, 0, perspective2; and the z column is the identity.
  getValues(matrixValues)
  val scaleX = matrixValues[0]
  val skewX = matrixValues[1]
  val translateX = matrixValues[2]
  val skewY = matrixValues[3]
  val scaleY = matrixValues[4]
  val translateY = matrixValues[5]
  val perspective0 = matrixValues[6]
  val perspective1 = matrixValues[7]
  val perspective2 = matrixValues[8]
  matrixValues[0] = scaleX
  matrixValues[1] = skewY
  matrixValues[2] = 0f
  matrixValues[3] = perspective0
  matrixValues[4] = skewX
  matrixValues[5] = scaleY
  matrixValues[6] = 0f
  matrixValues[7] = perspective1
  matrixValues[8] = 0f
  matrixValues[9] = 0f
  matrixValues[10] = 1f
  matrixValues[11] = 0f
  matrixValues[12] = translateX
  matrixValues[13] = translateY
  matrixValues[14] = 0f
  matrixValues[15] = perspective2
}

/**
 * Returning Nothing lets callers use these calls in expression positions, such as after an elvis
 * operator.
 */
fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")


/**
 * Identity is checked first, so two nulls are equal; equals runs only when a is non-null.
 */
fun equalsNullable(a: Any?, b: Any?) = a === b || a != null && a == b

class CommonHelpers : RemoteConfigSupplier, PathElementsMaker {

  @Synchronized
  fun getCoreInstance(): CoreRegistry {
    // Double-checked creation: a null application context leads to the IllegalStateException
    // below. Otherwise CoreDependencies is built before taking the lock, but it is stored only if
    // no other thread has set the instance in the meantime.
    var instance = CoreRegistry.instance
    if (instance == null) {
      val context = ApplicationContextHolder.getContext()
      instance = if (context == null) {
        null
      } else {
        val lock = CoreRegistry.lock
        val dependencies = CoreDependencies(context)
        synchronized(lock) {
          if (CoreRegistry.instance == null) {
            CoreRegistry.instance = CoreRegistry()
            CoreRegistry.dependencies = dependencies
          }
        }
        CoreRegistry.instance
      }
      if (instance == null) {
        throw IllegalStateException("IBG-Core is not initialized, call init(..) method first.")
      }
    }
    return instance
  }

  override fun makePathElements(stateContext: Any?, element: ArrayList<*>, path: File, list: ArrayList<*>): Array<Any?> {
    // The result is cast to Array<Any?>, so a value of any other type throws ClassCastException.
    return androidx.activity.r_2.q(stateContext, "makePathElements", List::class.java, element, path, List::class.java, list) as Array<Any?>
  }

  override fun getRemoteConfig(): Any? {
    // The intermediate cast throws ClassCastException if the returned object is of a different
    // type.
    return (jb_2.b.a.zza() as kb_2).c()
  }

  companion object {
    @JvmField
    var current: CommonHelpers? = null

    @JvmField
    val INSTANCE = CommonHelpers()
  }
}
