package com.cyrofen.base.entity.event.my;

/** A collected item was removed from its favourite folder. The folder list loads again. */
public class RemoveCollectEvent {
}
