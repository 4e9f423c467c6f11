package com.qianfan.qfim.qiniu.uploadtoken;

/** The storage space an upload token is asked for. */
public enum SpaceType {
    PUBLIC
}
