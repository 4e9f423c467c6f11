package com.pelmevex.app130937.js;

/**
 * The WAP thread page's second bridge object ("QFH5"): PostActivity hands this class to its
 * InjectedWapChromeClient, which offers the page every public static method declared here. The
 * first commit names none, so the page finds the object without methods.
 */
public class QfWapH5JsScope {
}
