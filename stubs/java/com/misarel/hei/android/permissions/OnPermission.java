/*
 * Stand-in for a relocated permission library that no registry serves: the answer to a request.
 */
package com.misarel.hei.android.permissions;

import java.util.List;

public interface OnPermission {
    /**
     * Some or all were granted; isAll when nothing was denied.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * Some were denied; quick when the user chose not to be asked again.
     */
    void noPermission(List<String> denied, boolean quick);
}
