/*
 * Empty final class that declares no fields or methods at all.
 */
package com.pelmevex.app130937.wedgit;

public final class ConstantsHolder {
}
