/*
 * Declares no methods; KeyboardListenRelativeLayout keeps one in its listener field.
 */
package com.pingan.common.common;

public interface OnKeyboardListener {
}
