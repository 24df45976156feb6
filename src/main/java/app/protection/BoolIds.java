/*
 * Int constants named after boolean resources, ascending by value; only isTablet is assigned in
 * the static block.
 */
package app.protection;

public final class BoolIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int isTablet;
    public static final int mtrl_btn_textappearance_all_caps = 2131034120;

    static {
        isTablet = 2131034119;
    }
}
