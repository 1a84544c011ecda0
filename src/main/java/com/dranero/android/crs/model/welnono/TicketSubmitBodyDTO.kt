/*
 * Flattens a ticket's user, account, category, description, attachment tokens, dynamic field
 * values and address values into a map of bracketed keys to OkHttp request bodies.
 * toSubmitDataPayload writes the fixed entries first, then calls getField, whose returned count is
 * the starting index for getAddressField, so both fill one fields[n] sequence without overlapping.
 * A sorted copy of the finished map is logged through Timber. toSubmitFilesTokenPayload renders
 * the attachment tokens separately as a JSON array.
 */
package com.dranero.android.crs.model.welnono

import android.annotation.SuppressLint
import android.util.Log
import com.dranero.android.crs.model.MaintenanceAddress
import com.dranero.android.crs.model.type.AddressTypes
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import maintenance.StringOrderComparator
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import timber.log.Timber
import java.util.regex.Pattern

@Instrumented
class TicketSubmitBodyDTO(
    val user: TicketSubmitUser,
    val account: TicketSubmitAccount,
    val categoryId: Long?,
    val subCategoryId: Long?,
    val description: String?,
    val fields: List<TicketSubmitField>?,
    var attachmentToken: List<String>?,
    val addressField: Field?,
    val userAddressField: MaintenanceAddress?,
    var vendorId: String = ""
) {

    /**
     * The seven fixed keys are always written; email, attachment tokens, vendor_id and fields
     * entries are added only when they have values.
     */
    fun toSubmitDataPayload(): HashMap<String, RequestBody> {
        return (
            hashMapOf(
                "user[id]" to user.id.toString().toRequestBody(),
                "user[name]" to user.name.toString().toRequestBody(),
                "account[id]" to account.id.toString().toRequestBody(),
                "account[name]" to account.name.toString().toRequestBody(),
                "category_id" to categoryId.toString().toRequestBody(),
                "sub_category_id" to subCategoryId.toString().toRequestBody(),
                "description" to description.toString().toRequestBody()
            ).apply {
                // Each token keeps its list position as its index, e.g. attachment_token[0],
                // attachment_token[1].
                attachmentToken?.forEachIndexed { index, it ->
                    put("attachment_token[$index]", it.toString().toRequestBody())
                }

                if (!user.email.isNullOrBlank()) {
                    put("user[email]", user.email.toString().toRequestBody())
                }

                // Fields with a null value are dropped before numbering, and getField must run
                // before getAddressField: a count of 2, after fields[0] and fields[1], is where
                // address entries start.
                val field = getField(fields?.filter { it.value != null }, this)
                getAddressField(this, field)
                // The default empty vendorId means no vendor_id key is sent.
                if (vendorId.isNotEmpty()) {
                    put("vendor_id", vendorId.toRequestBody())
                }
            }
            .also { payload ->
                // Logs a sorted copy; the unsorted map is what gets returned
                payload.toSortedMap(StringOrderComparator<String>())
                    .forEach {
                        // Each body is written into a new okio Buffer and read back as UTF-8 only
                        // to show its text in the log.
                        val buffer = Buffer()
                        it.value.writeTo(buffer)
                        Timber.d("mappedField %s:%s", it.key, buffer.readUtf8())
                    }
            }
        )
    }

    /**
     * Attachment tokens serialized as a JSON array.
     */
    fun toSubmitFilesTokenPayload(): String {
        return prepareFilesTokenPart(this)
    }

    /**
     * Only fields that produce entries get an index, so skipped ones leave no gaps. For
     * [A=["x",""], B="", C=5] it writes fields[0] for A with values "x" and "N/A", skips B, writes
     * fields[1] for C, and returns 2.
     */
    private fun getField(valueFields: List<TicketSubmitField>?, data: HashMap<String, RequestBody>): Int {
        var filedCount = 0
        valueFields?.forEach { field ->
            if (field.value is List<*>) {
                // An empty list writes nothing and takes no index.
                if (field.value.isNotEmpty()) {
                    data["fields[$filedCount][id]"] = field.id.toString().toRequestBody()
                    field.value.forEachIndexed { index, any ->
                        val value = if (!any.toString().isBlank()) {
                            any.toString()
                        } else {
                            "N/A"
                        }
                        data["fields[$filedCount][value][$index]"] = value.toRequestBody()
                    }
                    filedCount++
                }
            } else if (!field.value.toString().isBlank()) {
                data["fields[$filedCount][id]"] = field.id.toString().toRequestBody()
                data["fields[$filedCount][value]"] = field.value.toString().toRequestBody()
                filedCount++
            }
        }

        return filedCount
    }

    @SuppressLint("TimberArgCount", "LogNotTimber")
    private fun prepareFilesTokenPart(ticketSubmitBody: TicketSubmitBodyDTO) =
        Gson().toJson(ticketSubmitBody.attachmentToken).also {
            Log.e("JSON attachment", it)
        }

    // Address fields are numbered after the dynamic fields
    private fun getAddressField(data: HashMap<String, RequestBody>, filedCount: Int) {

        // Each reference field takes the next index and always writes an entry, using "-" when its
        // value is null or blank.
        var fieldIndex = filedCount
        addressField?.referencia?.forEach { referenceField ->
            var value = userAddressField?.getValue(referenceField.agentDescription)
            if (referenceField.agentDescription == AddressTypes.ADDRESS_ZIP_CODE.type) {
                // Keeps only letters, digits and spaces, so "12345-678" becomes "12345678".
                value = Pattern.compile("[^A-Za-z0-9 ]").matcher(value ?: "").replaceAll("")
            }

            if (referenceField.agentDescription == AddressTypes.ADDRESS_STATE.type) {
                // The state entry comes from getTagValueState, replacing the value looked up by
                // description.
                value = userAddressField?.getTagValueState()
            }
            if (value.isNullOrBlank()) {
                value = "-"
            }
            data["fields[$fieldIndex][id]"] = referenceField.id.toRequestBody()
            data["fields[$fieldIndex][value]"] = value.toString().toRequestBody()
            fieldIndex++
        }
    }
}
