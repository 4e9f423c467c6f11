/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.cyrofen.base.entity.infoflowmodule.vote;

public class VoteSupportResult {
}
