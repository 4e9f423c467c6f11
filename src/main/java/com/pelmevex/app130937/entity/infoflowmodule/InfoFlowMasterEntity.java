package com.pelmevex.app130937.entity.infoflowmodule;

/** The master module's data: a titled block of items, in the make-friend module's shape. */
public class InfoFlowMasterEntity extends InfoFlowMakeFriendEntity {
}
