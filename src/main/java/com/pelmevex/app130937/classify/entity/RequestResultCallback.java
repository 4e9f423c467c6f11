/*
 * Single-method callback that hands back one int result code.
 */
package com.pelmevex.app130937.classify.entity;

public interface RequestResultCallback {
    void result(int resultCode);
}
