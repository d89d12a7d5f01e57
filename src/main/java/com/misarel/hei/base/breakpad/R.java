package com.misarel.hei.base.breakpad;

public final class R {
    private R() {}
}
