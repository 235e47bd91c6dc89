/*
 * Constant resource ids for dimensions used by compat buttons and notification layouts; the
 * abstract class holds only static int fields.
 */
package res.ids;

public abstract class DimenIds {
	/**
	 * Ids within a group are consecutive, for example 0x7f07006d to 0x7f070071, followed by the
	 * two static-block ids 0x7f070072 and 0x7f070073.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f07006d;
	public static final int compat_button_inset_vertical_material = 0x7f07006e;
	public static final int compat_button_padding_horizontal_material = 0x7f07006f;
	public static final int compat_button_padding_vertical_material = 0x7f070070;
	public static final int compat_control_corner_material = 0x7f070071;
	/**
	 * Declared blank and set in the static block, so unlike the inlined constants these two are
	 * looked up in this class wherever they are used.
	 */
	public static final int compat_notification_large_icon_max_height;
	public static final int compat_notification_large_icon_max_width;
	public static final int notification_action_icon_size = 0x7f0702fd;
	public static final int notification_action_text_size = 0x7f0702fe;
	public static final int notification_big_circle_margin = 0x7f0702ff;
	public static final int notification_content_margin_start = 0x7f070300;
	public static final int notification_large_icon_height = 0x7f070301;
	public static final int notification_large_icon_width = 0x7f070302;
	public static final int notification_main_column_padding_top = 0x7f070303;
	public static final int notification_media_narrow_margin = 0x7f070304;
	public static final int notification_right_icon_size = 0x7f070305;
	public static final int notification_right_side_padding_top = 0x7f070306;
	public static final int notification_small_icon_background_padding = 0x7f070307;
	public static final int notification_small_icon_size_as_large = 0x7f070308;
	public static final int notification_subtext_size = 0x7f070309;
	public static final int notification_top_pad = 0x7f07030a;
	public static final int notification_top_pad_large_text = 0x7f07030b;

	static {
		// Runs once when the class is initialized, which Java does before another class's read of
		// these fields proceeds.
		compat_notification_large_icon_max_height = 0x7f070072;
		compat_notification_large_icon_max_width = 0x7f070073;
	}
}
