/*
 * Turns Resource updates from the fragment's view model streams into changes of the fragment's
 * channel state and list display. Kind 0 handles the recent channels list, kind 1 the full
 * channels list, and any other kind a ChannelsContainerView.State of chips. Every branch acts only
 * on status ordinals 0 and 1 and ignores any other status. The state lives on the fragment
 * (recentChannels, allChannels, reloading), and each handled update ends in setControllerData so
 * the display is rebuilt from that state.
 */
package chat.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.chat.databinding.FragmentChannelsTabSendbirdBinding;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.custom.ChannelsContainerView;
import com.lannotix.chat.ui.fragment.ChannelsTabFragment;
import com.lannotix.core.mvvm.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// One callback for several Resource streams of the owning fragment (see [kind]).
public final class ChannelsTabStateObserver implements Function1 {
    public final int kind;
    public final ChannelsTabFragment fragment;

    public ChannelsTabStateObserver(ChannelsTabFragment channelsTabFragment, int kind) {
        this.kind = kind;
        this.fragment = channelsTabFragment;
    }

    @Override
    public final Object invoke(Object value) {
        SwipeRefreshLayout swipeRefreshLayout;
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) value;
                int ordinal = resource.getStatus().ordinal();
                ChannelsTabFragment channelsTabFragment = this.fragment;
                // Clearing before refilling keeps recentChannels from collecting duplicates across
                // updates; with null data the list simply stays empty.
                if (ordinal == 0) {
                    channelsTabFragment.recentChannels.clear();
                    FragmentChannelsTabSendbirdBinding binding = channelsTabFragment.getBinding();
                    if (binding != null && (swipeRefreshLayout = binding.swipeRefreshLayout) != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    List list = (List) resource.getData();
                    if (list != null) {
                        // Keeps only joined channels; e.g. 3 channels of which 2 are joined leave
                        // 2 in recentChannels.
                        ArrayList arrayList = new ArrayList();
                        for (Object channel : list) {
                            if (((GroupChannel) channel).isJoined()) {
                                arrayList.add(channel);
                            }
                        }
                        channelsTabFragment.recentChannels.addAll(arrayList);
                    }
                    channelsTabFragment.hideProgress();
                    channelsTabFragment.setControllerData();
                } else if (ordinal == 1) {
                    // Ordinal 1 empties the recent list and sets reloading before the display is
                    // rebuilt.
                    channelsTabFragment.recentChannels.clear();
                    channelsTabFragment.hideProgress();
                    channelsTabFragment.reloading = true;
                    channelsTabFragment.setControllerData();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource) value;
                ChannelsTabFragment channelsTabFragment = this.fragment;
                // Progress is hidden for every status here, before the status is even checked.
                channelsTabFragment.hideProgress();
                int ordinal = resource.getStatus().ordinal();
                if (ordinal == 0) {
                    List list = (List) resource.getData();
                    if (list != null) {
                        // The list replaces allChannels by reference; null data keeps the old list
                        // and skips setControllerData.
                        channelsTabFragment.allChannels = list;
                        channelsTabFragment.setControllerData();
                    }
                } else if (ordinal == 1) {
                    channelsTabFragment.reloading = true;
                    channelsTabFragment.setControllerData();
                }
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                ChannelsTabFragment channelsTabFragment = this.fragment;
                channelsTabFragment.hideProgress();
                int ordinal = resource.getStatus().ordinal();
                if (ordinal == 0) {
                    ChannelsContainerView.State state = (ChannelsContainerView.State) resource.getData();
                    // A null state or an empty chip list means no fetch and no rebuild.
                    if (state != null && !state.getChips().isEmpty()) {
                        // An empty selected id falls back to the first chip: with chips [a, b],
                        // selected "" fetches with a and selected b fetches with b.
                        String chipId = state.getSelectedChipId().length() == 0 ? CollectionsKt.first(state.getChips()).getId() : state.getSelectedChipId();
                        channelsTabFragment.getViewModel().fetchChannelsWithCountryCodes(chipId);
                        channelsTabFragment.setControllerData();
                    }
                } else if (ordinal == 1) {
                    channelsTabFragment.reloading = true;
                    channelsTabFragment.setControllerData();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
