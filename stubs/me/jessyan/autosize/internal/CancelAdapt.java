package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's marker: an activity that is left out of the adaptation. */
public interface CancelAdapt {
}
