package com.cyrofen.base.business.newforum;

/** Hands back the data that a screen or helper picked (an address, a link, a text ...). */
public interface GetDataListener<T> {
    void getData(T data);
}
