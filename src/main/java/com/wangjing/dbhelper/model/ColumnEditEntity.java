package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A column tab of a channel (ChannelModuleEntity's ext tabs), as the server sends it. */
public class ColumnEditEntity implements Serializable {
}
