package com.misarel.hei.base.miitmdid;

public final class R {
    private R() {}
}
