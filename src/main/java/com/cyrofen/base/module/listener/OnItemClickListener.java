package com.cyrofen.base.module.listener;

/** Told of a tap on a module row of a BaseQfDelegateAdapter: the row's entity, the action, and where the row stands. */
public interface OnItemClickListener<T> {
    void itemClick(T entity, String actionType, int adPosition, int mPosition);
}
