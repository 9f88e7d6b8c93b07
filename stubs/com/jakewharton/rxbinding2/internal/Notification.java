// Stand-in for RxBinding's Notification (rxbinding2 is not served): the one value a click emits.
package com.jakewharton.rxbinding2.internal;

public enum Notification {
    INSTANCE
}
