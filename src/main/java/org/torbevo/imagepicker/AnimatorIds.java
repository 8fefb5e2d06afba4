/*
 * Holds int identifiers for animator resources as static final fields, numbered consecutively from
 * 2130837504 to 2130837514 in declaration order.
 */
package org.torbevo.imagepicker;

public final class AnimatorIds {
    /**
     * A blank final assigned in the static initializer, so unlike the other fields it is read at
     * run time rather than inlined into callers.
     */
    public static final int browser_scale_with_alpha;
    public static final int design_appbar_state_list_animator = 2130837505;
    public static final int design_fab_hide_motion_spec = 2130837506;
    public static final int design_fab_show_motion_spec = 2130837507;
    public static final int mtrl_btn_state_list_anim = 2130837508;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837509;
    public static final int mtrl_chip_state_list_anim = 2130837510;
    public static final int mtrl_fab_hide_motion_spec = 2130837511;
    public static final int mtrl_fab_show_motion_spec = 2130837512;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837513;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837514;

    static {
        browser_scale_with_alpha = 2130837504;
    }
}
