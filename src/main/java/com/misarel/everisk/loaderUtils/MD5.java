/*
 * Computes a file's MD5 digest and renders it as uppercase hex. getFileMd5 streams the file
 * through MessageDigest and hands the digest bytes to byteArrayToHex. In both methods, any
 * exception is logged with LogS.e and becomes a null result instead of propagating.
 */
package com.misarel.everisk.loaderUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {

  /**
   * Each byte becomes two characters, high nibble first, so 0x3C gives "3C" and the output is
   * twice the input length. A null array gives null.
   */
  public String byteArrayToHex(byte[] byteArray) {
    char[] md5Tbl = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
        'B',
        'C', 'D', 'E', 'F'};

    char[] resultCharArray = null;

    try {
      if (null == byteArray) {
        Utils.throwException(-101006, "printable byteArray in HEX is null");
      }

      resultCharArray = new char[byteArray.length * 2];
      int index = 0;

      for (byte b : byteArray) {
        // The byte is sign-extended to int, so the mask is needed: for byte -1, b >>> 4 is
        // 0x0FFFFFFF, and & 0xf leaves 15, giving 'F'.
        resultCharArray[index++] = md5Tbl[b >>> 4 & 0xf];
        resultCharArray[index++] = md5Tbl[b & 0xf];
      }

    } catch (Exception e) {
      LogS.e(e);
      return null;
    }

    return new String(resultCharArray);
  }

  public String getFileMd5(String filePath) {

    byte[] buffer = new byte[1024];
    int len;
    String returnValue;
    InputStream fis = null;
    try {

      if (filePath == null || filePath == "" || "".equals(filePath)) {
        Utils.throwException(-101101, "file path is null");
      }

      fis = new FileInputStream(filePath);
      MessageDigest digest = null;
      digest = MessageDigest.getInstance("MD5");
      while ((len = fis.read(buffer)) != -1) {

        // read may fill only part of the buffer, so only len bytes are fed to the digest.
        digest.update(buffer, 0, len);
      }

      // The MD5 digest is 16 bytes, so the result is 32 hex characters.
      returnValue = byteArrayToHex(digest.digest());

    } catch (Exception e) {
      LogS.e(e);
      return null;

    } finally {
      // Closes the stream even after a failure; a close error is only logged and does not change
      // the returned value.
      try {
        if (fis != null) {
          fis.close();
        }
      } catch (IOException e) {
        LogS.e(e);
      }
    }
    return returnValue;
  }
}
