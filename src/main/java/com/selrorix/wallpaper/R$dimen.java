package com.selrorix.wallpaper;

public final class R$dimen {
	public static final int button_margin_button = 0x7f040009;
	public static final int button_margin_top = 0x7f040008;
	public static final int button_space = 0x7f04000d;
	public static final int button_text_size = 0x7f04000a;
	public static final int gesture_thumbnail_inset = 0x7f040012;
	public static final int gesture_thumbnail_size = 0x7f040013;
	public static final int icon_height = 0x7f040004;
	public static final int icon_width = 0x7f040003;
	public static final int illustrate_margin_top = 0x7f040006;
	public static final int illustrate_text_size = 0x7f040007;
	public static final int margin_left = 0x7f040000;
	public static final int margin_right = 0x7f040001;
	public static final int text3_size = 0x7f040011;
	public static final int text_button_space = 0x7f040010;
	public static final int text_height1 = 0x7f04000e;
	public static final int text_height2 = 0x7f04000f;
	public static final int text_line_space1 = 0x7f04000b;
	public static final int text_line_space2 = 0x7f04000c;
	public static final int title_margin_top = 0x7f040002;
	public static final int title_text_size = 0x7f040005;
}
