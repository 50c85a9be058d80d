/*
 * Re-runs one of three composable screens with the arguments captured at construction:
 * PassportInfoView for kind 0, SearchMessagesScreen on the stored SearchMessagesView for kind 1,
 * and EmergencyContactView for every other kind. Each branch casts the first argument to Composer,
 * unboxes the second without using its value, and passes updateChangedFlags of the stored changed
 * value with bit 0 set. Invoke stores nothing, so the same instance can be invoked any number of
 * times with the same captured arguments.
 */
package app.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.SearchMessagesView;
import com.lannotix.core.mvvm.Resource;
import com.lannotix.sso.account.valleLia.ValleLiaData;
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo;
import com.lannotix.sso.account.valleLia.ui.ValleLiaDetailPageKt;
import com.lannotix.sso.account.models.SolleBexScreenInfo;
import com.lannotix.sso.solleBex.ui.TravelInfoPageKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambda for three screens. The constructor used sets kind, and kind decides how the
 * shared Object fields are cast back. Field names fit the search screen. In the other kinds they
 * hold other types: for example, context holds ValleLiaData for kind 0 and a Function2 for kind
 * 2.
 */
public final class ComposeScreenContent implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        // Only a local copy gets bit 0 OR-ed in, so the field stays as built; for example a stored
        // 6 is passed as updateChangedFlags(7), and a stored 7 stays 7.
        int changedFlags = this.changed;
        int updatedFlags;
        switch (this.kind) {
            case 0:
                Composer favComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // In this kind state holds a Function2, query a Function1 and onClose a Function0,
                // and they are passed in the order PassportInfoView takes them.
                ValleLiaDetailPageKt.PassportInfoView((ValleLiaScreenInfo)(this.screen), (ValleLiaData)(this.context), (ImmutableList)(this.items), (ImmutableList)(this.resource), this.onSearchChanged, (Function2)(this.state), this.onMessageClick, (Function1)(this.query), (Function0)(this.onClose), favComposer, updatedFlags);
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer searchComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Unlike the other kinds, this one calls an instance method on the stored screen
                // object rather than a top-level function.
                SearchMessagesView searchView = (SearchMessagesView)(this.screen);
                Context searchContext = (Context)(this.context);
                List messages = this.items;
                Resource searchResource = (Resource)(this.resource);
                MutableState searchState = (MutableState)(this.state);
                String searchQuery = (String)(this.query);
                Function2 onSearch = this.onSearchChanged;
                Function0 onCloseSearch = (Function0)(this.onClose);
                Function1 onMessage = this.onMessageClick;
                searchView.SearchMessagesScreen(searchContext, messages, searchResource, searchState, searchQuery, onSearch, onCloseSearch, onMessage, searchComposer, updatedFlags);
                result = Unit.INSTANCE;
                break;
            // Only the third constructor sets a kind outside 0 and 1, namely 2.
            default:
                Composer travelComposer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here context holds a Function2 and onClose a Function1, so those fields must not
                // be read as in the other kinds.
                TravelInfoPageKt.EmergencyContactView((SolleBexScreenInfo)(this.screen), (ImmutableList)(this.items), (ImmutableList)(this.resource), this.onSearchChanged, (Function2)(this.state), this.onMessageClick, (Function1)(this.query), (Function2)(this.context), (Function1)(this.onClose), travelComposer, updatedFlags);
                result = Unit.INSTANCE;
        }

        return result;
    }

    /**
     * Set to 0, 1 or 2 by the constructor used and never changed, so each instance always takes
     * the same branch.
     */
    public final int kind;
    public final Object screen;
    public final Object context;
    /**
     * A plain List for kind 1 and an ImmutableList for kinds 0 and 2.
     */
    public final List items;
    public final Object resource;
    public final Object state;
    public final Object query;
    public final Function2 onSearchChanged;
    /**
     * Typed as kotlin.Function so it can hold the Function0 of kinds 0 and 1 or the Function1 of
     * kind 2.
     */
    public final Function onClose;
    public final Function1 onMessageClick;
    public final int changed;

    public ComposeScreenContent(ValleLiaScreenInfo screen, ValleLiaData data, ImmutableList items, ImmutableList resource, Function2 onSearchChanged, Function2 state, Function1 onMessageClick, Function1 query, Function0 onClose, int changed) {
        this.kind = 0;
        this.screen = screen;
        this.context = data;
        this.items = items;
        this.resource = resource;
        this.onSearchChanged = onSearchChanged;
        this.state = state;
        this.onMessageClick = onMessageClick;
        this.query = query;
        this.onClose = onClose;
        this.changed = changed;
    }

    public ComposeScreenContent(SearchMessagesView screen, Context context, List items, Resource resource, MutableState state, String query, Function2 onSearchChanged, Function0 onClose, Function1 onMessageClick, int changed) {
        this.kind = 1;
        this.screen = screen;
        this.context = context;
        this.items = items;
        this.resource = resource;
        this.state = state;
        this.query = query;
        this.onSearchChanged = onSearchChanged;
        this.onClose = onClose;
        this.onMessageClick = onMessageClick;
        this.changed = changed;
    }

    /**
     * The Function2 parameter named context is kept in the context field, which is why invoke
     * casts that field to Function2 for kind 2.
     */
    public ComposeScreenContent(SolleBexScreenInfo screen, ImmutableList items, ImmutableList resource, Function2 onSearchChanged, Function2 state, Function1 onMessageClick, Function1 query, Function2 context, Function1 onClose, int changed) {
        this.kind = 2;
        this.screen = screen;
        this.items = items;
        this.resource = resource;
        this.onSearchChanged = onSearchChanged;
        this.state = state;
        this.onMessageClick = onMessageClick;
        this.query = query;
        this.context = context;
        this.onClose = onClose;
        this.changed = changed;
    }
}
