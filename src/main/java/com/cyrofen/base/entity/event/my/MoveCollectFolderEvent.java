package com.cyrofen.base.entity.event.my;

/** Collected items were moved to another favourite folder. The folder list loads again. */
public class MoveCollectFolderEvent {
}
