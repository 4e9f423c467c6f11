package com.qianfan.qfim.qiniu.uploadtoken;

/** Where an upload is for, sent with the upload-token request. */
public enum Position {
    FORUM
}
