package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app SDK (outside code, not to be had here).
 */
public class WXTextObject {

    public String text;
}
