/*
 * Hands log requests to native code through one bridge. Most methods pack their arguments and a
 * fixed selector into an Object array, pass it to JniLib1512723589.cI and return its int result;
 * getTrace does the same through cL and returns a String. getExceptionAllinformation is the one
 * method that works only in Java, turning a throwable's stack frames into text.
 */
package com.misarel.everisk.loaderUtils;

import com.misarel.andJni.JniLib1512723589;

/*
 * Logging calls are dispatched to native code; the trailing number selects the native routine.
 */
public class LogS {

  /**
   * Default tag that the two-argument println supplies when the caller gives none.
   */
  public static final String EVERISK_TAG = "EveriskLog-Loader";

  protected static int iLogLevel = 6;

  private static String getTrace() {
    return (String) JniLib1512723589.cL(new Object[]{51});
  }

  /**
   * Writes one tab-indented, CRLF-terminated "at" line per stack frame, but not the message or the
   * cause. A throwable with no frames yields an empty string.
   */
  public static String getExceptionAllinformation(Throwable e) {
    String message = "";
    StackTraceElement[] stackArray = e.getStackTrace();
    for (int i = 0, length = stackArray.length; i < length; i++) {
      // A frame that prints as A.b(A.java:3) becomes "\tat A.b(A.java:3)\r\n".
      message += "\t" + "at " + stackArray[i] + "\r\n";
    }
    return message;
  }

  public static int v(String tag, String message) {
    return JniLib1512723589.cI(new Object[]{tag, message, 56});
  }

  public static int v(String message) {
    return JniLib1512723589.cI(new Object[]{message, 55});
  }

  public static int d(String tag, String message) {
    return JniLib1512723589.cI(new Object[]{tag, message, 47});
  }

  public static int d(String message) {
    return JniLib1512723589.cI(new Object[]{message, 46});
  }

  public static int i(String tag, String message) {
    return JniLib1512723589.cI(new Object[]{tag, message, 53});
  }

  public static int i(String message) {
    return JniLib1512723589.cI(new Object[]{message, 52});
  }

  public static int w(String tag, String message) {
    return JniLib1512723589.cI(new Object[]{tag, message, 58});
  }

  public static int w(String message) {
    return JniLib1512723589.cI(new Object[]{message, 57});
  }

  public static int e(String tag, String message) {
    return JniLib1512723589.cI(new Object[]{tag, message, 49});
  }

  public static int e(String message) {
    return JniLib1512723589.cI(new Object[]{message, 48});
  }

  /**
   * Passes the throwable itself, not a formatted string, to the native side.
   */
  public static int e(Throwable tr) {
    return JniLib1512723589.cI(new Object[]{tr, 50});
  }

  public static int w(Throwable tr) {
    return JniLib1512723589.cI(new Object[]{tr, 59});
  }

  public static int println(int priority, String msg) {
    // Delegates with EVERISK_TAG, so every message logged this way carries the same tag.
    return println(priority, EVERISK_TAG, msg);
  }

  public static int println(int priority, String tag, String wholeMessage) {
    return JniLib1512723589.cI(new Object[]{priority, tag, wholeMessage, 54});
  }

}
