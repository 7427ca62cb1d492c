package com.selrorix.wallpaper;

public final class R$menu {
	public static final int activity_selrorix = 0x7f070000;
}
