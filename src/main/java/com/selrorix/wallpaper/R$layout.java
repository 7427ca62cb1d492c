package com.selrorix.wallpaper;

public final class R$layout {
	public static final int wallpaperintroduce = 0x7f030000;
}
