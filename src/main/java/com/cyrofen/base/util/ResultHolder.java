package com.cyrofen.base.util;

/** Holds the last result of type T that a screen received. */
public class ResultHolder<T> {
}
