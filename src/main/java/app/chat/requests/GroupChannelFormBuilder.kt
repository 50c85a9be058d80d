/*
 * Fills a Ktor multipart form for a group channel request. The DTO is serialized to JSON and
 * appended first as its own part, and a cover file part follows only when a FileRequest is given.
 * Both branches of kind append the same parts, so kind does not change the body.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.Base64
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GroupChannelDto
import com.lannotix.chat.models.toJson

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.core.toByteArray

// Multipart body with the group channel as JSON and an optional base64-encoded cover file
class GroupChannelFormBuilder(private val dto: GroupChannelDto,private val request: FileRequest?,private val kind: Int) : Function1<FormBuilder, Unit> {
    /**
     * Parts are appended in order: the JSON part always comes first and the optional cover second.
     */
    override fun invoke(builder: FormBuilder) {
        when (kind) {
            0 -> {
                val companion = ChatApiServiceImpl.Companion
                // toJson output is turned into bytes with Ktor's toByteArray, which encodes as
                // UTF-8 by default.
                builder.append(
                    key = "groupChannelDto",
                    value = dto.toJson().toByteArray(),
                    headers = HeadersBuilder().apply {
                        append(HttpHeaders.ContentType,"application/json")
                        // Every request gives the JSON part the same fixed filename, alongside its
                        // JSON content type.
                        append(HttpHeaders.ContentDisposition,"filename=j.json")
                    }.build()
                )

                // A null request adds no cover part, so the form then holds only the DTO.
                request?.let {
                    builder.append(
                        key = "coverFile",
                        value = Base64.decoder.decode(it.base64),
                        headers = Headers.build {
                            // The filename is taken from the request's name as is, and this part
                            // sends no Content-Type header.
                            append(HttpHeaders.ContentDisposition, "filename=${it.name}")
                        }
                    )
                }
            }

            else -> {
                // This branch repeats branch 0 step for step.
                val companion = ChatApiServiceImpl.Companion
                builder.append(
                    key = "groupChannelDto",
                    value = dto.toJson().toByteArray(),
                    headers = HeadersBuilder().apply {
                        append(HttpHeaders.ContentType,"application/json")
                        append(HttpHeaders.ContentDisposition,"filename=j.json")
                    }.build()
                )

                request?.let {
                    builder.append(
                        key = "coverFile",
                        value = Base64.decoder.decode(it.base64),
                        headers = Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=${it.name}")
                        }
                    )
                }

            }
        }
    }
}
