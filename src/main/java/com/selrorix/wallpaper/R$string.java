package com.selrorix.wallpaper;

public final class R$string {
	public static final int app_name = 0x7f05000e;
	public static final int cancel = 0x7f050002;
	public static final int geming = 0x7f05000c;
	public static final int install = 0x7f05000a;
	public static final int menu_settings = 0x7f050001;
	public static final int ok = 0x7f050000;
	public static final int old = 0x7f050008;
	public static final int open = 0x7f050009;
	public static final int tip_google = 0x7f050003;
	public static final int tip_offical = 0x7f050004;
	public static final int tip_too_old = 0x7f050005;
	public static final int title = 0x7f050007;
	public static final int use = 0x7f050006;
	public static final int wallpaper_download = 0x7f05000d;
	public static final int xiazai = 0x7f05000b;
}
