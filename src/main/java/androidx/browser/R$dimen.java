/*
 * Holds integer resource identifiers for the browser actions context menu's maximum width and
 * minimum padding dimensions.
 */
package androidx.browser;

public abstract class R$dimen {
    public static int browser_actions_context_menu_max_width = 2131166051;
    public static int browser_actions_context_menu_min_padding = 2131166052;
}
