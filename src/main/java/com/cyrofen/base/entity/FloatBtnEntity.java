package com.cyrofen.base.entity;

import java.io.Serializable;

/** A channel's float button (ChannelModuleEntity's ext float_btn), as the server sends it. */
public class FloatBtnEntity implements Serializable {
}
