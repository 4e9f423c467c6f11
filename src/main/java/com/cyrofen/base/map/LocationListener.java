package com.cyrofen.base.map;

import com.cyrofen.base.entity.LocationResultEntity;

/** Receives the outcome of one location request. */
public interface LocationListener {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
