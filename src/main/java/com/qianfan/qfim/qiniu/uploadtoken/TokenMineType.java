package com.qianfan.qfim.qiniu.uploadtoken;

/** The kinds of file an upload token admits. */
public enum TokenMineType {
    IMG
}
