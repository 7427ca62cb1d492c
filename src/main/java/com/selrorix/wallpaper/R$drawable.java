package com.selrorix.wallpaper;

public final class R$drawable {
	public static final int bluebutton_pressed = 0x7f020000;
	public static final int bluebutton_selrorix = 0x7f020001;
	public static final int blueselector = 0x7f020002;
	public static final int icon = 0x7f020003;
	public static final int logo = 0x7f020004;
}
