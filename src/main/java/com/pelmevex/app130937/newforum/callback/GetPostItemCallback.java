/*
 * An empty interface: it declares no methods, so implementing it adds only a type.
 */
package com.pelmevex.app130937.newforum.callback;

public interface GetPostItemCallback {
}
