/*
 * Adapts GroupDetailActivity.createLazyValue() to Kotlin's Function0, so each invoke() call
 * returns that method's result.
 */
package com.pelmevex.app130937.activity.Chat;

import kotlin.jvm.functions.Function0;

public final class GroupDetailSupplier implements Function0 {
    public GroupDetailSupplier() {
    }

    @Override
    public final Object invoke() {
        return GroupDetailActivity.createLazyValue();
    }

    public GroupDetailSupplier(int i) {
    }
}
