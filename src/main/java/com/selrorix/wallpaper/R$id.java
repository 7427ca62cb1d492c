package com.selrorix.wallpaper;

public final class R$id {
	public static final int bg = 0x7f080001;
	public static final int btn = 0x7f080007;
	public static final int layout = 0x7f080000;
	public static final int logo = 0x7f080002;
	public static final int menu_settings = 0x7f080008;
	public static final int rl = 0x7f080003;
	public static final int text1 = 0x7f080004;
	public static final int text2 = 0x7f080005;
	public static final int text3 = 0x7f080006;
}
