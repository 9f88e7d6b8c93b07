// Stand-in for XXPermissions' com.hjq.permissions.OnPermission (the library is not served): the result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions granted; isAll: every requested one was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the permissions denied; quick: one of them is denied for good (no rationale may be shown). */
    void noPermission(List<String> denied, boolean quick);
}
