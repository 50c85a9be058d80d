/*
 * Holds the arguments of one ListView_WVUKA1g call and replays that call, using the Composer
 * passed to invoke, when Compose restarts the scope. The constructor stores the colour, the text
 * and text models, the list data, the layout values, the two content lambdas and three int masks,
 * and invoke forwards them in the same order. Nothing is changed after construction, so a replay
 * shows exactly the values captured here.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.brirazo.libs.ui.components.ListViewKt;
import com.brirazo.libs.ui.components.TextView$Model;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

    public final class ListViewContent implements Function2 {
    /**
     * A colour packed into a long, stored and forwarded as the raw long.
     */
    public final long backgroundColor;

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    public final String label;

    public final String value;

    public final TextView$Model titleModel;

    public final TextView$Model subtitleModel;

    public final TextView$Model leadingModel;

    public final TextView$Model trailingModel;

    public final Object key;

    /**
     * Stored by reference, so changes the owner makes to this List are visible in later replays.
     */
    public final List items;

    public final Alignment.Vertical verticalAlignment;

    public final float spacing;

    /**
     * Declared as a boxed Boolean, so it may be null as well as true or false, and it is forwarded
     * unchanged.
     */
    public final Boolean selected;

    public final Function2 itemContent;

    public final Function3 headerContent;

    /**
     * changedFlags1 and changedFlags2 are the two change masks adjusted before the call, while the
     * field named changedFlags is passed on as the last argument with no adjustment.
     */
    public final int changedFlags1;

    public final int changedFlags2;

    public final int changedFlags;

    public ListViewContent(
        long backgroundColor,
        Modifier modifier,
        String title,
        String subtitle,
        String label,
        String value,
        TextView$Model titleModel,
        TextView$Model subtitleModel,
        TextView$Model leadingModel,
        TextView$Model trailingModel,
        Object key,
        List items,
        Alignment.Vertical verticalAlignment,
        float spacing,
        Boolean selected,
        Function2 itemContent,
        Function3 headerContent,
        int changedFlags1,
        int changedFlags2,
        int changedFlags
    ) {
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.titleModel = titleModel;
        this.subtitleModel = subtitleModel;
        this.leadingModel = leadingModel;
        this.trailingModel = trailingModel;
        this.key = key;
        this.items = items;
        this.verticalAlignment = verticalAlignment;
        this.spacing = spacing;
        this.selected = selected;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        object = (Composer) object;
        ((Integer) object1).intValue();
        // Only changedFlags1 gets `| 1` (bit 0 set) before updateChangedFlags, changedFlags2 is
        // adjusted without it, and changedFlags is forwarded as stored, matching the three
        // trailing int parameters by position.
        ListViewKt.ListView_WVUKA1g(this.backgroundColor, this.modifier, this.title, this.subtitle, this.label, this.value, this.titleModel, this.subtitleModel, this.leadingModel, this.trailingModel, this.key, this.items, this.verticalAlignment, this.spacing, this.selected, this.itemContent, this.headerContent, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags);
        return Unit.INSTANCE;
    }
}
