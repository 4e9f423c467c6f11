/*
 * Declares no fields, so an instance carries nothing beyond its class.
 */
package com.pelmevex.app130937.event.webview;

public class EmptyEvent {
}
