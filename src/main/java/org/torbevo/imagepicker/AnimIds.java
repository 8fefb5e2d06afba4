/*
 * Holds int identifiers for animation resources, one public static final field per name, with no
 * methods. Most fields get their value on the declaration, while four are blank finals filled in
 * by the static initializer when the class is initialized. Values rise with declaration order,
 * mostly by one, with a few numbers left out between neighbours.
 */
package org.torbevo.imagepicker;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, though the class
 * holds nothing but static fields.
 */
public final class AnimIds {
    /**
     * A field with an initializer on its declaration is a constant variable, so javac copies its
     * value into every class that uses it; changing a number here has no effect on those classes
     * until they are recompiled too.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * No field takes 2130771980, so from here on a field's offset from abc_fade_in no longer
     * matches its position. For example, ayoa_fade_in minus abc_fade_in is 13, though it is the
     * thirteenth field (index 12).
     */
    public static final int ayoa_fade_in = 2130771981;
    public static final int ayoa_fade_out = 2130771982;
    public static final int ayoa_hold = 2130771983;
    public static final int ayoa_rotate = 2130771984;
    public static final int ayoa_scale_in = 2130771985;
    public static final int ayoa_scale_in_from_big = 2130771986;
    public static final int ayoa_scale_out = 2130771987;
    public static final int ayoa_slide_in_from_bottom = 2130771988;
    public static final int ayoa_slide_in_from_left = 2130771989;
    public static final int ayoa_slide_in_from_right = 2130771990;
    public static final int ayoa_slide_in_from_top = 2130771991;
    public static final int ayoa_slide_out_to_bottom = 2130771992;
    public static final int ayoa_slide_out_to_left = 2130771993;
    public static final int ayoa_slide_out_to_right = 2130771994;
    public static final int ayoa_slide_out_to_top = 2130771995;
    public static final int base_fade_in = 2130771996;
    public static final int base_fade_out = 2130771997;
    public static final int base_hold_stand = 2130771998;
    public static final int base_rotate = 2130771999;
    public static final int base_scale_in = 2130772000;
    public static final int base_scale_out = 2130772001;
    public static final int base_slide_in_from_bottom = 2130772002;
    public static final int base_slide_in_from_left = 2130772003;
    public static final int base_slide_in_from_right = 2130772004;
    public static final int base_slide_in_from_top = 2130772005;
    public static final int base_slide_out_to_bottom = 2130772006;
    public static final int base_slide_out_to_left = 2130772007;
    public static final int base_slide_out_to_right = 2130772008;
    public static final int base_slide_out_to_top = 2130772009;
    public static final int bottom_anim_enter = 2130772010;
    public static final int bottom_anim_exit = 2130772011;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772012;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772013;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772014;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772015;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772016;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772017;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772018;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772019;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772020;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772021;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772022;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772023;
    public static final int core_progress = 2130772024;
    public static final int design_bottom_sheet_slide_in = 2130772025;
    public static final int design_bottom_sheet_slide_out = 2130772026;
    public static final int design_snackbar_in = 2130772027;
    public static final int design_snackbar_out = 2130772028;
    /**
     * 2130772029 and 2130772030 belong to no field here, so h_fragment_enter is 3 above
     * design_snackbar_out.
     */
    public static final int h_fragment_enter = 2130772031;
    public static final int h_fragment_exit = 2130772032;
    public static final int h_fragment_pop_enter = 2130772033;
    public static final int h_fragment_pop_exit = 2130772034;
    /**
     * Declared without a value, so this is a blank final that the static initializer must assign
     * exactly once. Because it is not a constant variable, readers load it at run time, and it
     * cannot serve as a switch case label.
     */
    public static final int mn_browser_enter_anim;
    public static final int mn_browser_exit_anim;
    public static final int no_anim = 2130772037;
    public static final int pickerview_dialog_scale_in = 2130772038;
    public static final int pickerview_dialog_scale_out = 2130772039;
    public static final int pickerview_slide_in_bottom = 2130772040;
    public static final int pickerview_slide_out_bottom = 2130772041;
    public static final int pop_exit_no_anim = 2130772042;
    /**
     * Also a blank final, assigned in the static initializer below.
     */
    public static final int show_picture_anim_in;
    public static final int show_picture_anim_out;
    public static final int tmpl_anim_set = 2130772045;
    public static final int v_fragment_enter = 2130772046;
    public static final int v_fragment_exit = 2130772047;
    public static final int v_fragment_pop_enter = 2130772048;
    public static final int v_fragment_pop_exit = 2130772049;

    static {
        // The numbers assigned here fill the slots between h_fragment_pop_exit and no_anim and
        // between pop_exit_no_anim and tmpl_anim_set, so those runs stay unbroken.
        mn_browser_enter_anim = 2130772035;
        mn_browser_exit_anim = 2130772036;
        show_picture_anim_in = 2130772043;
        show_picture_anim_out = 2130772044;
    }
}
