package com.qianfan.qfim.entity;

/** The signed full download addresses of private files (tool/download-token). No caller reads a field yet. */
public class PrivateUrlsEntity {
}
