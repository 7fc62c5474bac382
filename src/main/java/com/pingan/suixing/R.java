package com.pingan.suixing;

public final class R {
}
