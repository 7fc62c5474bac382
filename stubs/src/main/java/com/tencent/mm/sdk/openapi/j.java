package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app SDK (outside code, not to be had here).
 */
public class j {

    /** transaction */
    public String a;
    /** message */
    public WXMediaMessage b;
    /** scene: 1 moments, 0 a friend */
    public int c_3;
}
