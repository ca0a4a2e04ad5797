package com.google.common.util.concurrent;

/** Guava's ListenableFuture under its shortened name. */
public interface C_2 extends ListenableFuture<Object> {
}
