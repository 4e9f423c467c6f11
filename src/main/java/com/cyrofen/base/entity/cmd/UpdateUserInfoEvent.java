/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.cyrofen.base.entity.cmd;

public class UpdateUserInfoEvent {
}
