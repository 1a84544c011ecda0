/*
 * Provides a form field that collects picture attachments, keeps them in a one-column RecyclerView
 * and reports them to the surrounding form. The constructor reads styled attributes, inflates the
 * layout, then gives the list adapter a removal listener that forwards to the hosting Activity and
 * a data observer built from this field. The host starts a pick with createPickImageIntent, turns
 * the result into a size-limited JPEG AttachmentFile with handleImageResult, and adds it with
 * addOrReplaceAttachment. Child views are looked up through findCachedViewById, which keeps them
 * in viewCache.
 */
package com.dranero.android.crs.features.welnono.components

import app.ui.lists.AttachmentAdapter as CustomAttachmentFileAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.dranero.android.crs.customview.InformationView
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.welnono.AttachmentAdapterObserver
import app.welnono.BaseCustomField
import app.welnono2.AttachmentCallback
import form.fields.AttachmentType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import timber.log.Timber

@Instrumented
@SuppressLint("ViewConstructor")
class CustomAttachmentField(
    private val activity: Context,
    attributeSet: AttributeSet? = null
) : BaseCustomField(activity, attributeSet) {
    private val captureIntent = Intent()
    /**
     * Compared with the incoming resultCode in handleImageResult; -1 is the value of
     * Activity.RESULT_OK, so only successful results are processed.
     */
    private val requestCode = -1

    private val viewCache = mutableMapOf<Int, View>()
    var attachmentLimitReached = false

    private var componentIdText: String? = ""

    var maxAttachments: Int = 5

    private var descriptionText: String? = ""
    var attachmentType = AttachmentType.ATTACHMENT

    @JvmField var componentIdValue: String = ""

    /** The attach button's text, from the field's metadata. */
    var label: String? = null

    /** Hands each removed attachment on to the hosting screen, which drops it from its lists too. */
    fun getCompositeListener(): (AttachmentFile, Int) -> Unit = { file, position ->
        (activity as? AttachmentCallback)?.onAttachmentUpdated(file, position)
    }

    // Looks a child view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        // Only views that are found get cached, so a miss is looked up again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    init {
        // Indexes read are 4 title, 0 component id, 1 description, 5 attachment type and 2
        // optional, which defaults to true.
        val typedArray = activity.obtainStyledAttributes(attributeSet, R.styleable.CustomAttachmentField)

        title = (
            typedArray.getString(4)
        )

        componentId = (
            typedArray.getString(0)
        )

        descriptionText = typedArray.getString(1)

        // The name is uppercased to match the enum constant, so an absent value gives ATTACHMENT;
        // a name with no matching constant makes valueOf throw IllegalArgumentException.
        attachmentType = AttachmentType.valueOf(
            (typedArray.getString(5) ?: "attachment").uppercase(Locale.getDefault())
        )

        optional = (
            typedArray.getBoolean(2, true)
        )

        typedArray.recycle()

        val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attributes are only stored before this point and are applied after inflation, because
        // the setters below look their views up by id.
        inflater.inflate(
            R.layout.custom_attachment_field,
            this
        )

        title?.let {
            setTitleAndOptional(title, isOptional = optional)
        }

        descriptionText?.let { setDescriptionText(it) }
        componentId?.let { componentId = it }
        setOptionalLabel(optional)

        (findCachedViewById(R.id.caf_recyclerView) as RecyclerView).apply {
            adapter = CustomAttachmentFileAdapter(activity).also { it.onAttachmentRemoved = getCompositeListener() }
            layoutManager = GridLayoutManager(context, 1)
        }

        ((findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter)?.registerAdapterDataObserver(
            AttachmentAdapterObserver(this)
        )
    }

    override fun getTitleText(): String {
        return title ?: ""
    }

    override fun getFieldType(): String {
        return attachmentType.toString()
    }

    override fun getDisplayValue(): String {
        // Lists every attachment name, each cut to 30 characters by FileNameTruncator, separated
        // by a semicolon and a newline.
        return  (( findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter as CustomAttachmentFileAdapter).attachments.joinToString(";\n", transform = FileNameTruncator)
    }

    override fun setError(error: String) {
        super.setError(error)
    }

    override fun getFieldValue(): String {
        return componentIdValue
    }

    /** An attachment field has no options to resolve. */
    override fun resolveOptions(selectedItem: String, isMainSegment: Boolean): Any? = null

    override fun hasSelection(): Boolean {
        // False when the list has no items or the RecyclerView has no adapter.
        return ((findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter)?.itemCount?.let { itemCount -> itemCount > 0 } ?: false
    }

    fun setDescriptionText(text: String?) {
        descriptionText = text
        (findCachedViewById(R.id.tv_description) as TextView).text = text
        (findCachedViewById(R.id.tv_description) as TextView).apply {
            // The description is hidden when it is null or only whitespace.
            visibility = if (text != null && !text.isBlank()) View.VISIBLE else View.GONE
        }
    }

    fun handleImageResult(data: Intent?, resultCode: Int): AttachmentFile? {
        // Any result code other than -1 returns null without reading the data.
        return if (resultCode == requestCode) {
            val selectedImage = data?.data
            // The picked content is decoded here first; if that decode yields no bitmap, the
            // method returns null.
            val bmp: Bitmap? = if (resultCode == Activity.RESULT_OK && data != null && selectedImage != null) {
                context.contentResolver.openInputStream(selectedImage)?.use { BitmapFactoryInstrumentation.decodeStream(it) }
            } else {
                null
            }

            val bmpUri = bmp?.let {
                val fileName = data?.dataString
                // A PNG copy is written into the app-private imagesDir, named after the data
                // string. The canonical-path check makes require throw when that name resolves
                // outside the directory, and that or any write error is only logged, so the method
                // carries on.
                val directory = context.getDir("imagesDir", Context.MODE_PRIVATE)
                val mypath = File(directory, fileName.toString())
                try {
                    require(mypath.canonicalFile.startsWith(directory.canonicalFile)) {
                        "Image path outside of images directory"
                    }
                    val fos = FileOutputStream(mypath)
                    fos.use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } catch (e: Exception) {
                    Timber.e("Exception to save image ${e.cause}")
                }
                // The returned URI is parsed from the picked content's own data string, not from
                // the saved copy.
                Uri.parse(fileName)
            } ?: return null

            // Each activity that resolves captureIntent gets read and write access to that URI.
            val profileListIntent = activity.packageManager.queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolvedIntentInfo in profileListIntent) {
                val packageName = resolvedIntentInfo.activityInfo.packageName
                activity.grantUriPermission(packageName, bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                captureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // The attachment name is the last path segment of the URI, or empty when the URI has
            // no path.
            val fileName = bmpUri.path?.let { File(it).name } ?: ""

            var bmpScaled = activity.contentResolver.openInputStream(bmpUri)?.use { BitmapFactoryInstrumentation.decodeStream(it) } ?: return null

            val reqHeight = 640
            val reqWidth = 640

            // calculate the image size to scale
            val scale = minOf(1.0, reqWidth.toDouble() / bmpScaled.width, reqHeight.toDouble() / bmpScaled.height)
            // The scale never exceeds 1, so small images keep their size. A 1280x960 image gives
            // min(1, 0.5, 0.667) = 0.5, so 640x480, and each side stays at least 1 pixel.
            val width = (bmpScaled.width * scale).toInt().coerceAtLeast(1)
            val height = (bmpScaled.height * scale).toInt().coerceAtLeast(1)

            // Only bitmaps whose in-memory byteCount is over 1,000,000 are resized; smaller ones
            // are encoded at their decoded size.
            if (bmpScaled.byteCount > 1000000) {
                var bitmapCompressed = Bitmap.createScaledBitmap(bmpScaled, width, height, false)

                while (true) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmapCompressed.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream)
                    val imageInBytes: ByteArray = byteArrayOutputStream.toByteArray()
                    val myMb: Double = (imageInBytes.size.toDouble()) / (1024 * 1024)

                    // Each pass re-encodes the candidate, and while the output is 0.99 MB or more,
                    // the next candidate is the original scaled to the last size divided by 1.1
                    // (640x480 becomes 581x436), until an encoding falls under that mark.
                    if (myMb >= 0.99) {
                        // rescale the original image to about 10% smaller than the last try
                        bitmapCompressed = Bitmap.createScaledBitmap(
                            bmpScaled,
                            (bitmapCompressed.width / 1.1).toInt(),
                            (bitmapCompressed.height / 1.1).toInt(),
                            false
                        )
                    } else {
                        break
                    }
                }
                bmpScaled = bitmapCompressed
            }

            val stream = ByteArrayOutputStream()
            // On either path, the attachment bytes are a JPEG at quality 100.
            bmpScaled.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            AttachmentFile(fileName, byteArray)
        } else {
            null
        }
    }

    fun setOptionalLabel(isOptional: Boolean) {
        optional = isOptional
        (findCachedViewById(R.id.tv_is_optional) as TextView).text = if (isOptional) {
            "(" + activity.getString(R.string.optional) + ")"
        } else ""
    }

    fun removeLastAttachment() {
        (((findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter as CustomAttachmentFileAdapter).attachments).apply {
            // The list must not be empty, because removeAt(lastIndex) on an empty list throws
            // IndexOutOfBoundsException.
            removeAt(lastIndex)
            (findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
        }
    }

    fun addOrReplaceAttachment(file: AttachmentFile?, position: Int?) {
        ((findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter as CustomAttachmentFileAdapter).apply {
            attachments.apply {
                if (file != null) {
                    // A null file is ignored. A null or out-of-range position appends, so position
                    // 5 on a two-item list adds at index 2, while a valid index replaces that item
                    // in place.
                    if (position == null || this.getOrNull(position) == null) {
                        add(file)
                    } else {
                        this[position] = file
                    }
                    (findCachedViewById(R.id.caf_recyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun showInfo(information: Int) {
        (findCachedViewById(R.id.caf_info_view) as InformationView).setInformationText(
            information
        )
        (findCachedViewById(R.id.caf_info_view) as InformationView).apply {
            // The info view is set to close by itself, with 15_000 passed to setTimeToCloseView.
            setTimeToCloseView(15_000)
        }
    }

    fun closeInfo() = (findCachedViewById(R.id.caf_info_view) as InformationView).dismiss()

    fun setTitleAndOptional(newTitle: String?, isOptional: Boolean) {
        // A null title falls back to "Attachment Field" both in the stored title and on screen.
        title = newTitle ?: "Attachment Field"
        optional = isOptional
        (findCachedViewById(R.id.tv_title) as TextView).text = newTitle ?: "Attachment Field"
        (findCachedViewById(R.id.tv_is_optional) as TextView).text =
            if (isOptional) "(" + activity.getString(R.string.optional) + ")" else ""
    }

    companion object {
        const val DEFAULT_NONE = 0

        @JvmStatic
        fun createPickImageIntent(): Intent {
            val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            val intent = photoPickerIntent.setType("image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }
    }
}
