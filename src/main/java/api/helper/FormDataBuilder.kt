/*
 * Fills a Ktor multipart form for the bulk note and birthday upload. The uuid, token and locale
 * from the request go in as text fields. Notes and birthdays are then each encoded to JSON,
 * gzipped by GzipUtils.compress and added as binary parts with a gzip content type and a .json.gz
 * file name. As a (FormBuilder) -> Unit, an instance is passed wherever Ktor expects the
 * form-building block.
 */
package api.helper

import account.GzipUtils.compress
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBirthdayApiRequestData
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetBulkUserAccountNotesAndBirthdayRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.note.SetUserAccountNoteApiRequestData
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FormDataBuilder(
    private val request: SetBulkUserAccountNotesAndBirthdayRequest,
    private val notes: SetUserAccountNoteApiRequestData,
    private val birthdays: SetBirthdayApiRequestData
) : (FormBuilder) -> Unit {
    override fun invoke(multipartRequestBuilder: FormBuilder) {
        multipartRequestBuilder.apply {
            // Add non-binary form data fields
            append("uuid", request.uuid)
            append("token", request.token)
            append("locale", request.locale)


            // Add binary form data for notes as a gzipped JSON file
            val notesByteArray = compress(Json.encodeToString(value = notes))
            append("notes", notesByteArray, Headers.build {
                append("Content-Type", "application/gzip")
                append("Content-Disposition", "filename=notes.json.gz")
            })


            // Add binary form data for birthdays as a gzipped JSON file
            val birthdaysByteArray = compress(Json.encodeToString(value = birthdays))
            append("birthdays", birthdaysByteArray, Headers.build {
                append("Content-Type", "application/gzip")
                append("Content-Disposition", "filename=birthdays.json.gz")
            })




        }
    }
}
