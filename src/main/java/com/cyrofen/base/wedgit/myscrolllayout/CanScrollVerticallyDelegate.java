package com.cyrofen.base.wedgit.myscrolllayout;

/** A page that tells an enclosing scroll layout whether it can still scroll in a direction. */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
