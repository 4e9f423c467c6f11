package com.cyrofen.base.entity.event.my;

/** A favourite folder was renamed or changed. The folder list loads again. */
public class EditCollectFolderEvent {
}
