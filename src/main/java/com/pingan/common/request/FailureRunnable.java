/*
 * Posted to the main looper by NetworkRequestHandler for a non-zero status when the context is not
 * an AbsBaseActivity. It hands the result, which may be null, and the request mode to the
 * callback.
 */
package com.pingan.common.request;

final class FailureRunnable implements Runnable {
  final NetworkRequestHandler owner;
  private final int code;
  private final Object data;
  private final int extra;
  private final int arg;

  FailureRunnable(NetworkRequestHandler callback, int aCode, Object aData, int type, int argument) {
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
