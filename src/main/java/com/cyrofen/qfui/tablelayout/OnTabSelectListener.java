package com.cyrofen.qfui.tablelayout;

/**
 * Told about taps on the tabs of a QFSlidingTabLayout.
 */
public interface OnTabSelectListener {

    /** A tab other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);

    /** The tab that publishes was tapped. */
    void onTabPublish(int position);

    /** The current tab was tapped twice in quick succession. */
    void onDoubleClick(int position);
}
