/*
 * Turns a click at a character offset in an AnnotatedString into a callback call that carries the
 * link target found there. invoke takes the offset as a boxed Integer and finds the first
 * annotation whose range covers it. Variant 0 reads string annotations tagged LINK and passes
 * their item; every other variant reads URL annotations and passes the URL string. A click on text
 * with no matching annotation calls nothing.
 */
package app.chat.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.UrlAnnotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Looks up the annotation at the clicked offset and passes its value to the callback.
public final class AnnotatedLinkClickHandler implements Function1 {
    /**
     * Selects the lookup: 0 means LINK-tagged string annotations, and any other value means URL
     * annotations.
     */
    public final int variant;
    public final AnnotatedString text;
    public final Function1 callback;

    public AnnotatedLinkClickHandler(AnnotatedString text, Function1 callback, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object num) {
        int variant = this.variant;
        // The argument must be a boxed Integer; any other type throws ClassCastException.
        int offset = (Integer) num;
        switch (variant) {
            case 0:
                // Querying the range offset..offset returns the annotations covering that one
                // character. When several overlap, only the first is used; an empty result gives
                // null and skips the callback.
                AnnotatedString.Range range = CollectionsKt.firstOrNull(this.text.getStringAnnotations("LINK", offset, offset));
                if (range != null) {
                    Object item = range.getItem();
                    this.callback.invoke(item);
                }
                return Unit.INSTANCE;
            case 1:
                AnnotatedString.Range urlRange = CollectionsKt.firstOrNull(this.text.getUrlAnnotations(offset, offset));
                if (urlRange != null) {
                    // The item is cast to UrlAnnotation, so the callback gets the plain URL string
                    // rather than the annotation object.
                    String url = ((UrlAnnotation) urlRange.getItem()).getUrl();
                    this.callback.invoke(url);
                }
                return Unit.INSTANCE;
            default:
                AnnotatedString.Range defaultUrlRange = CollectionsKt.firstOrNull(this.text.getUrlAnnotations(offset, offset));
                if (defaultUrlRange != null) {
                    String defaultUrl = ((UrlAnnotation) defaultUrlRange.getItem()).getUrl();
                    this.callback.invoke(defaultUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
