package com.pingan.suixing;

/**
 * Declares no attribute IDs, so no custom XML attribute resolves here.
 */
public final class R$attr {
}
