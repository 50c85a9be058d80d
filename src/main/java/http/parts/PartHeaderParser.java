/*
 * Parses one header of a Ktor multipart part on demand: kind 0 reads Content-Disposition and any
 * other kind reads Content-Type. Each returns null when the part lacks that header.
 */
package http.parts;

import io.ktor.http.ContentDisposition;
import io.ktor.http.ContentType;
import io.ktor.http.HttpHeaders;
import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class PartHeaderParser implements Function0 {

    public final int kind;
    public final PartData part;

    public PartHeaderParser(PartData part, int kind) {
        this.kind = kind;
        this.part = part;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String rawDisposition = part.getHeaders().get(HttpHeaders.INSTANCE.getContentDisposition());
                if (rawDisposition == null) {
                    return null;
                }
                // A value such as form-data; name="file" becomes a ContentDisposition with its
                // parameters. Any exception parse raises is not caught here and reaches the
                // caller.
                return ContentDisposition.Companion.parse(rawDisposition);
            default:
                String rawContentType = part.getHeaders().get(HttpHeaders.INSTANCE.getContentType());
                if (rawContentType == null) {
                    return null;
                }
                return ContentType.Companion.parse(rawContentType);
        }
    }
}
