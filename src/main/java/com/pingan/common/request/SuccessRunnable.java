/*
 * Posted to the main looper by NetworkRequestHandler after a status-0 response and any cookie
 * capture. It passes the raw byte array and the request mode to the callback.
 */
package com.pingan.common.request;

final class SuccessRunnable implements Runnable {
  final NetworkRequestHandler owner;
  private final int code;
  private final Object data;
  private final int extra;
  private final int arg;

  SuccessRunnable(NetworkRequestHandler callback, int aCode, Object aData, int type, int argument) {
    owner = callback;
    code = aCode;
    data = aData;
    extra = type;
    arg = argument;
  }

  @Override
  public final void run() {
    owner.callback.onResponse(data, arg);
  }
}
