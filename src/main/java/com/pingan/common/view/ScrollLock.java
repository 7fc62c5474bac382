package com.pingan.common.view;

/**
 * While this returns true, AdImageGallery ignores flings and drags. A gallery with no lock takes
 * them.
 */
public interface ScrollLock {
    boolean isLocked();
}
