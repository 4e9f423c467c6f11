package com.pelmevex.app130937.base;

import common.module.core.scroll.ScrollHelper;

/**
 * Home fragment that also receives ScrollHelper callbacks and adds no members.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollHelper.Callback {
}
