package com.pingan.suixing;

/**
 * Only one menu exists, weibo_share, at entry 0 of type 0x09.
 */
public final class R$menu {
    public static final int weibo_share=0x7f090000;
}
