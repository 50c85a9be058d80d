package forms

import com.lannotix.chat.client.remote.Base64
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.MessageDto
import com.lannotix.chat.models.toJson
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.core.toByteArray

/**
 * Multipart body of a sent message: the message as JSON, then the attached file when there is one,
 * decoded from its base64 text. [kind] names the call that builds it.
 */
class MessageFormBuilder(
    private val kind: Int,
    private val dto: MessageDto,
    private val request: FileRequest?,
) : Function1<FormBuilder, Unit> {
    override fun invoke(builder: FormBuilder) {
        builder.append(
            key = "messageDto",
            value = dto.toJson().toByteArray(),
            headers = Headers.build {
                append(HttpHeaders.ContentType, "application/json")
                append(HttpHeaders.ContentDisposition, "filename=j.json")
            }
        )
        request?.let {
            builder.append(
                key = "file",
                value = Base64.decoder.decode(it.base64),
                headers = Headers.build {
                    it.contentType?.let { type -> append(HttpHeaders.ContentType, type) }
                    append(HttpHeaders.ContentDisposition, "filename=${it.name}")
                }
            )
        }
    }
}
