/*
 * Zero-argument callbacks bound to a MainFragment; the mode picks the behaviour. Mode 0 returns
 * the NavController of the nested host fragment, or null. Mode 1 switches to the chat tab by
 * selecting its bottom-bar menu item and then logs a tap. The default mode navigates to the chat
 * route directly and logs analytics events. In modes 1 and default, a feature flag decides which
 * destination id counts as the chat screen and which analytics events fire.
 */
package app.main.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.MenuItemKt;

import app.lambdas2.NavOptionsAction;

import com.lannotix.chat.ChatAnalytics;
import com.lannotix.chat.viewmodel.MessagesTabViewModel;
import com.lannotix.mobile.R;
import com.lannotix.mobile.databinding.MainFragmentBinding;
import com.lannotix.ui.Route;
import com.lannotix.ui.main.MainFragment;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainNavigationAction implements Function0 {
    public final int mode;
    public final MainFragment fragment;

    public MainNavigationAction(MainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavDestination currentDestination;
        NavigationBarView navigationBarView;
        Menu menu;
        MainFragment mainFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // The host is looked up by id in the child fragment manager. A missing fragment,
                // or one of another type, yields null instead of throwing, so callers must handle
                // a null controller.
                Fragment hostFragment = mainFragment.getChildFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
                NavHostFragment navHostFragment = hostFragment instanceof NavHostFragment ? (NavHostFragment) hostFragment : null;
                if (navHostFragment != null) {
                    return navHostFragment.getNavController();
                }
                return null;
            }
            case 1: {
                boolean isMainChatPageV3Enabled = MessagesTabViewModel.Companion.isMainChatPageV3Enabled();
                // With the flag on, the chat destination is nav_bottom_main_chat_v3; otherwise it
                // is nav_bottom_messages_send_bird. The same id is used below both to check the
                // current screen and to find the menu item.
                int id = isMainChatPageV3Enabled ? R.id.nav_bottom_main_chat_v3 : R.id.nav_bottom_messages_send_bird;
                NavController navController = mainFragment.getNavController();
                // Navigation is attempted only when the current destination is not already the
                // chat one. A null controller or destination passes this check, but the parent
                // lookup below then yields null and stops navigation.
                if (navController == null || (currentDestination = navController.getCurrentDestination()) == null || currentDestination.getId() != id) {
                    NavController parentController = mainFragment.getNavController();
                    // Navigation needs a current destination that has a parent graph. A
                    // destination with no parent, or no controller at all, leaves the screen
                    // unchanged.
                    NavGraph parent = (parentController == null || (currentDestination = parentController.getCurrentDestination()) == null) ? null : currentDestination.getParent();
                    if (parent != null) {
                        NavController targetController = mainFragment.getNavController();
                        if (targetController != null) {
                            MainFragmentBinding binding = mainFragment.getBinding();
                            // If the binding is not available, or the bar's menu has no item with
                            // that id, chatItem is null and no navigation happens.
                            MenuItem chatItem = (binding == null || (navigationBarView = binding.homeBottomBar) == null || (menu = navigationBarView.getMenu()) == null) ? null : menu.findItem(id);
                            if (chatItem != null) {
                                // Navigating through the menu item lets the navigation-ui helper
                                // act on that item. Its boolean result is ignored.
                                MenuItemKt.onNavDestinationSelected(chatItem, targetController);
                            }
                        }
                    }
                }
                // Analytics is logged on every call, including when already on the chat screen or
                // when navigation was skipped.
                Object chatAnalytics = mainFragment.chatAnalytics.getValue();
                if (isMainChatPageV3Enabled) {
                    ((ChatAnalytics) chatAnalytics).trackBottomBarChatIconTap();
                } else {
                    ((ChatAnalytics) chatAnalytics).trackHomeChatBottomNavTap();
                }
                // Mode 1 returns Unit, but mode 0 returns a NavController or null. Callers must
                // know which mode they hold before using the result.
                return Unit.INSTANCE;
            }
            default: {
                // The flag is read on each call, so a change takes effect on the next tap.
                boolean isMainChatPageV3Enabled = MessagesTabViewModel.Companion.isMainChatPageV3Enabled();
                Lazy lazyChatAnalytics = mainFragment.chatAnalytics;
                if (isMainChatPageV3Enabled) {
                    NavController navController = mainFragment.getNavController();
                    // Same guard as mode 1, but checked against the fixed v3 destination id.
                    if (navController == null || (currentDestination = navController.getCurrentDestination()) == null || currentDestination.getId() != R.id.nav_bottom_main_chat_v3) {
                        NavController parentController = mainFragment.getNavController();
                        NavGraph parent = (parentController == null || (currentDestination = parentController.getCurrentDestination()) == null) ? null : currentDestination.getParent();
                        if (parent != null) {
                            NavController targetController = mainFragment.getNavController();
                            if (targetController != null) {
                                // Navigates by the Route.CHAT route string rather than a menu
                                // item, with options supplied by NavOptionsAction in its mode 1.
                                targetController.navigate(Route.CHAT.getRoute(), new NavOptionsAction(targetController, 1));
                            }
                        }
                    }
                    ((ChatAnalytics) lazyChatAnalytics.getValue()).trackBottomBarChatIconTap();
                    ((ChatAnalytics) lazyChatAnalytics.getValue()).trackEventOnLandingPageViewed(mainFragment.getIPreferenceHelper().getLanguageOrDefault());
                } else {
                    NavController navController = mainFragment.getNavController();
                    // Same guard, checked against the non-v3 destination. Both branches navigate
                    // to the same route, so only the id compared and the events logged differ.
                    if (navController == null || (currentDestination = navController.getCurrentDestination()) == null || currentDestination.getId() != R.id.nav_bottom_messages_send_bird) {
                        NavController parentController = mainFragment.getNavController();
                        NavGraph parent = (parentController == null || (currentDestination = parentController.getCurrentDestination()) == null) ? null : currentDestination.getParent();
                        if (parent != null) {
                            NavController targetController = mainFragment.getNavController();
                            if (targetController != null) {
                                targetController.navigate(Route.CHAT.getRoute(), new NavOptionsAction(targetController, 1));
                            }
                        }
                    }
                    ((ChatAnalytics) lazyChatAnalytics.getValue()).trackHomeChatBottomNavTap();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
