/*
 * Holds the integer IDs of the animator resources, one per field, covering entries 0x7f020000
 * through 0x7f020020 with no gaps or repeats. Most fields are constants set where declared; the
 * eight mtrl fab motion and transformation spec IDs are blank finals set in the static
 * initializer, so they are read at run time rather than copied into calling code.
 */
package app.res;

/**
 * Abstract so it cannot be instantiated; it only holds static IDs.
 */
public abstract class AnimatorResources
{
	/**
	 * No initializer here makes this a blank final, so the static block must assign it exactly
	 * once or the class does not compile.
	 */
	public static final int mtrl_extended_fab_show_motion_spec;			// 0x7f02001b
	/**
	 * Each ID packs package 0x7f in the top byte, type 0x02 next and the entry index in the low 16
	 * bits, so 0x7f020003 is entry 3 of this type.
	 */
	public static final int fragment_close_enter = 0x7f020003;
	public static final int design_fab_hide_motion_spec = 0x7f020001;
	public static final int m3_card_elevated_state_list_anim = 0x7f02000b;			// @animator/m3_card_elevated_state_list_anim
	public static final int mtrl_extended_fab_hide_motion_spec;			// 0x7f02001a
	public static final int fragment_fade_enter = 0x7f020005;
	public static final int mtrl_fab_transformation_sheet_expand_spec;	// 0x7f020020
	public static final int fragment_close_exit = 0x7f020004;
	public static final int design_fab_show_motion_spec = 0x7f020002;
	public static final int fragment_open_exit = 0x7f020008;
	public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020015;		// @animator/mtrl_btn_unelevated_state_list_anim
	public static final int design_appbar_state_list_animator = 0x7f020000;
	public static final int m3_btn_elevated_btn_state_list_anim = 0x7f020009;		// @animator/m3_btn_elevated_btn_state_list_anim
	public static final int mtrl_extended_fab_change_size_collapse_motion_spec;		// 0x7f020018
	public static final int mtrl_btn_state_list_anim = 0x7f020014;					// @animator/mtrl_btn_state_list_anim
	public static final int mtrl_fab_hide_motion_spec;					// 0x7f02001d
	public static final int mtrl_fab_show_motion_spec;					// 0x7f02001e
	public static final int m3_btn_state_list_anim = 0x7f02000a;					// @animator/m3_btn_state_list_anim
	public static final int fragment_open_enter = 0x7f020007;
	public static final int m3_chip_state_list_anim = 0x7f02000d;					// @animator/m3_chip_state_list_anim
	public static final int mtrl_fab_transformation_sheet_collapse_spec;// 0x7f02001f
	public static final int m3_elevated_chip_state_list_anim = 0x7f02000e;			// @animator/m3_elevated_chip_state_list_anim
	public static final int fragment_fade_exit = 0x7f020006;
	public static final int m3_card_state_list_anim = 0x7f02000c;					// @animator/m3_card_state_list_anim
	public static final int mtrl_chip_state_list_anim = 0x7f020017;					// @animator/mtrl_chip_state_list_anim
	public static final int mtrl_extended_fab_change_size_expand_motion_spec;		// 0x7f020019
	public static final int m3_extended_fab_hide_motion_spec = 0x7f020011;			// @animator/m3_extended_fab_hide_motion_spec
	public static final int m3_extended_fab_show_motion_spec = 0x7f020012;			// @animator/m3_extended_fab_show_motion_spec
	public static final int m3_extended_fab_state_list_animator = 0x7f020013;		// @animator/m3_extended_fab_state_list_animator
	public static final int mtrl_card_state_list_anim = 0x7f020016;					// @animator/mtrl_card_state_list_anim
	public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020010;	// @animator/m3_extended_fab_change_size_expand_motion_spec
	public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f02000f;	// @animator/m3_extended_fab_change_size_collapse_motion_spec
	/**
	 * Entry 0x1c sits between the blank-final IDs yet is a constant, so code using it gets the
	 * value inlined at compile time.
	 */
	public static final int mtrl_extended_fab_state_list_animator = 0x7f02001c;			// @animator/mtrl_extended_fab_state_list_animator

	/**
	 * Runs once at class initialization and fills the gaps 0x18 to 0x1b and 0x1d to 0x20 around
	 * the inline 0x1c entry.
	 */
	static
	{
		mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020018;
		mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020019;
		mtrl_extended_fab_hide_motion_spec = 0x7f02001a;
		mtrl_extended_fab_show_motion_spec = 0x7f02001b;
		mtrl_fab_hide_motion_spec = 0x7f02001d;
		mtrl_fab_show_motion_spec = 0x7f02001e;
		mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001f;
		mtrl_fab_transformation_sheet_expand_spec = 0x7f020020;
	}

}
