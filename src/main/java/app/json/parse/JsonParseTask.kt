package app.json.parse

import com.squareup.moshi.JsonAdapter
import kotlin.jvm.internal.Ref

class JsonParseTask<T : Any>(
    private val result: Ref.ObjectRef<T?>,
    private val adapter: JsonAdapter<T>,
    private val json: String,
    // Call-site selector; every variant parses the same way.
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Writes through the shared Ref; parse exceptions propagate out of invoke.
        result.element = adapter.fromJson(json)
    }
}
