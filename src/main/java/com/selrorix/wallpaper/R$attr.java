package com.selrorix.wallpaper;

public final class R$attr {
}
