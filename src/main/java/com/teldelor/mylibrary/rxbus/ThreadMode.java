/*
 * Declares three named thread choices; the enum itself attaches no behavior to them.
 */
package com.teldelor.mylibrary.rxbus;

public enum ThreadMode {

    CURRENT_THREAD,

    MAIN,

    NEW_THREAD,
}
