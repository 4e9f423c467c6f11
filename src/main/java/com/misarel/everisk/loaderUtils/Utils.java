/*
 * Static helpers for copying files and streams, extracting zip archives, and converting between
 * hex text, binary text, characters, integers and byte arrays. The file methods do not throw. Each
 * failure is passed to throwException with a negative code, caught by an outer handler, logged
 * through LogS, and reported as a false return or a shorter result list. Several members only pack
 * their arguments into an Object array with a trailing integer and hand it to JniLib1512723589.
 * The Java code here depends on some of those members: copyFile and ExtractZipFile use Mkdirs and
 * throwException, decodeHex uses toDigit, and hexStringToBytes uses charToByte.
 */
package com.misarel.everisk.loaderUtils;

import android.content.Context;

import com.misarel.andJni.JniLib1512723589;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utils
{
    private static int s_waitTime = 10000;
    /**
     * Hex digit tables in index order: entry n is the character for nibble value n. Either table
     * fits the toDigits argument of encodeHex(byte[], char[]).
     */
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    /**
     * Copies one file into another and returns true unless an exception reaches the outer handler,
     * where it is logged and turned into false. Failures inside the copy are rethrown through
     * throwException with a code, so they reach that same handler.
     */
    public static boolean copyFile(File input, File output)
    {
        BufferedInputStream read = null;
        OutputStream out = null;

        LogS.d("Copy: <" + input.getAbsolutePath() + "" + output.getAbsolutePath() + "");
        try
        {
            try
            {
                if (input.exists() != true)
                {
                    Utils.throwException(-104501, input + "file is not exist.");
                }

                // The destination's parent folders are created first, because FileOutputStream
                // cannot open a file inside a folder that does not exist.
                if (Utils.Mkdirs(output.getParent()) != true)
                {
                    Utils.throwException(-104502, output.getParent() + "make parent folder failure.");
                }

                read = new BufferedInputStream(new FileInputStream(input));
                out = new BufferedOutputStream(new FileOutputStream(output));

                byte buffer[] = new byte[1024];
                int len;

                while ((len = read.read(buffer)) != -1)
                {
                    out.write(buffer, 0, len);
                }
                
                // Flushing pushes the last partially filled buffer to disk. The close calls in the
                // finally block then release both files.
                out.flush();
                
            }
            catch (Exception e)
            {
                Utils.throwException(-101003, "read/write file issue:" + "[" + LogS.getExceptionAllinformation(e) + "");
            }
            finally
            {
                read.close();
                out.close();
            }
        }
        catch (Exception e)
        {
            LogS.e(e);
            return false;
        }

        return true;
    }
    
    /**
     * Same copy loop as the file-to-file version, but the source is a caller-supplied stream. A
     * null stream is rejected up front, and the parent folder is prepared before the output file
     * is opened.
     */
    public static boolean copyFile(InputStream input, File output)
    {
        LogS.d("Copy: <asset/risk*> To\uff1a<" + output.getAbsolutePath() + "");
        try
        {
            if (input == null)
            {
                Utils.throwException(-104505, "input parameter is null.");
            }

            if (Utils.Mkdirs(output.getParent()) != true)
            {
                Utils.throwException(-104508, output.getParent() + "make parent folder failure.");
            }

            BufferedInputStream read = null;
            BufferedOutputStream out = null;

            try
            {
                // Wrapping the caller's stream means read.close() below also closes that stream,
                // so the caller must not reuse it afterwards.
                read = new BufferedInputStream(input);
                out = new BufferedOutputStream(new FileOutputStream(output));

                byte buffer[] = new byte[1024];
                int len;

                while ((len = read.read(buffer)) != -1)
                {
                    out.write(buffer, 0, len);
                }
                
                out.flush();
            }
            catch (Exception e)
            {
                Utils.throwException(-104503, "read/write file issue:" + "[" + LogS.getExceptionAllinformation(e) + "");
            }
            finally
            {
                // Each close sits in its own try block, so a failure closing the input cannot stop
                // the output from being closed.
                try
                {
                    read.close();
                }
                catch (IOException e)
                {
                    // close failure is ignored
                }
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    // close failure is ignored
                }
            }

            return true;
        }
        catch (Exception e)
        {
            LogS.e(e);
            return false;
        }
    }
    
    public static String algorismToHEXString(int value)
    {
        return (String) JniLib1512723589.cL(new Object[]{value, 125});
    }
    
    public static int parseToInt(String value, int radix)
    {
        return JniLib1512723589.cI(new Object[]{value, radix, 136});
    }
    
    public static int parseToInt(String value, int radix, int defaultValue)
    {
        return JniLib1512723589.cI(new Object[]{value, radix, defaultValue, 137});
    }
    
    public static void sleep(int milliSecond)
    {
        JniLib1512723589.cV(new Object[]{milliSecond, 138});
    }
    
    public static void throwException(int code, String message)
            throws Exception
    {
        JniLib1512723589.cV(new Object[]{code, message, 139});
    }
    
    /**
     * Reads the string from its last character to its first, giving each character the weight 2
     * raised to its distance from the right end. For example, "101" is 1*1 + 0*2 + 1*4 = 5.
     * Characters are not checked, so any char contributes (c - 48) times its weight.
     */
    public static int binaryToAlgorism(String binary)
    {
        int max = binary.length();
        int result = 0;
        while(max > 0){
            char c = binary.charAt(max - 1);
            result = (int) (result + (c - 48) * Math.pow(2,binary.length()-max));
            max--;
        }
        return result;
    }
    
    public static String hexStringToBinary(String hex){
        hex = hex.toUpperCase(Locale.ROOT);
        
        int max = hex.length();
        
        String result = "";
        int i = 0;
        while(i<max){
            char c = hex.charAt(i);
            switch(c){
            case '0':
                result += "";
                break;
            case '1':
                result += "";
                break;
            case '2':
                result += "";
                break;
            case '3':
                result += "";
                break;
            case '4':
                result += "";
                break;
            case '5':
                result += "";
                break;
            case '6':
                result += "";
                break;
            case '7':
                result += "";
                break;
            case '8':
                result += "";
                break;
            case '9':
                result += "";
                break;
            case 'A':
                result += "";
                break;
            case 'B':
                result += "";
                break;
            case 'C':
                result += "";
                break;
            case 'D':
                result += "";
                break;
            case 'E':
                result += "";
                break;
            case 'F':
                result += "";
                break;
            }
            i ++;
        }
        return result;
    }
    
    /**
     * Converts a hex string to an int by walking from the rightmost digit with powers of 16. The
     * input is upper-cased first, so lowercase letters work. Letters map through c - 55 because
     * 'A' is 65, which gives 10. For example, "1F" is 15*1 + 1*16 = 31. The += on a double product
     * narrows back to int on each step.
     */
    public static int hexStringToAlgorism(String hex){
        hex = hex.toUpperCase(Locale.ROOT);
        int max = hex.length();
        int result = 0;
        while(max>0){
            char c = hex.charAt(max - 1);
            int algorism = 0;
            if(c>='0'&&c<='9'){
                algorism = c - '0';
            }else{
                algorism = c -55;
            }
            result += Math.pow(16,hex.length()-max)*algorism;
            max--;
        }
        return result;
    }
    
    /**
     * Appends Integer.toHexString of each char with no padding. "AB" gives "4142". A char below
     * 0x10 yields a single digit, and a char above 0xFF yields more than two, so the reverse
     * method only round-trips characters from 0x10 to 0xFF.
     */
    public static String StringToAsciiString(String content){
        String result = "";
        int max = content.length();
        for(int i = 0;i<max ; i++){
            char c = content.charAt(i);
            String b = Integer.toHexString(c);
            result += b;
        }
        return result;
    }
    
    /**
     * Reads the input two hex digits at a time, so "4142" gives "AB". With an odd length, the last
     * digit is ignored because of the integer division.
     */
    public static String AsciiStringToString(String content) {
        String result = "";
        int max = content.length() / 2;
        for (int i = 0; i < max; i++) {
            int charint = hexStringToAlgorism(content.substring(i * 2, i * 2 + 2));
            result += (char) charint;
        }
        return result;
    }
    
    public static String algorismToHexString(int algorism,int maxLength){
        return (String) JniLib1512723589.cL(new Object[]{algorism, maxLength, 126});
    }
    
    public static String patchHexString(String str,int maxLength){
        String result = "";
        for(int i=0;i<maxLength - str.length();i++){
            result = "" + result;
        }
        result = result + str;
        // When str is longer than maxLength, only its first maxLength characters are kept. For
        // example, "ABCDE" with a maxLength of 3 gives "ABC".
        result = result.substring(0, maxLength);
        
        return result;
    }

    /**
     * Splits the hex text into chunks of branshLength digits and turns each chunk into one char.
     * With a length of 4, "00410042" gives 'A' and 'B'. A trailing partial chunk is dropped.
     */
    public static String hexStringToString(String hex,int branshLength){
        int max = hex.length()/branshLength;
        String result = "";
        
        int i = 0;
        while(i<max){
            String temp = hex.substring(i*branshLength, (i+1)*branshLength);
            int tempInt = hexStringToAlgorism(temp);
            result += (char)tempInt;
            i++;
        }
        
        return result;
    }
    
    /**
     * Requires an even length and parses each pair in base 16, so "0AFF" gives {0x0A, (byte)0xFF}.
     * A non-hex pair makes Integer.parseInt throw NumberFormatException.
     */
    public static byte[] hexToByte(String inhex) throws IllegalArgumentException
    {
        if (inhex.length() % 2 != 0)
        {
              throw new IllegalArgumentException();
        }
        int j = 0;
        int arrlen = inhex.length() / 2;
        
        char[] chs = inhex.toCharArray();
        
        byte[] b = new byte[arrlen];
        Integer tmp;
        String curr;
        for (int i = 0; i < inhex.length(); i+=2, j++)
        {
            curr = (new StringBuilder(String.valueOf(chs[i]))).append(chs[i + 1]).toString();
            tmp = Integer.valueOf(Integer.parseInt(curr, 16) & 0xff);
            b[j] = tmp.byteValue();
        }
        
        return b;
    }
    
    public static String byteToString(byte[] bt){
        String result = "";
        int max = bt.length;
        for(int i = 0;i < max;i++){
            result += (char)bt[i];
        }
        
        return result;
    }
    
    /**
     * Only the direct entries listed under path are compared, by exact name. Any exception from
     * the asset manager is logged as a warning and treated as not found.
     */
    public static boolean isExistFileInAsset(Context context,String path,String fileName){
        
        try {
            String[] assetPath = context.getAssets().list(path);
            for(String temp : assetPath){
                if (temp.equals(fileName)){
                    return true;
                }
            }
        } catch (Exception e) {
            LogS.w(e.getMessage());
        }
        
        return false;
    }

    /**
     * Copies data[off] through data[off + length - 1]. A range that runs past the end of data
     * throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] subByte(byte[] data,int off,int length){
        byte[] result = new byte[length];
        for(int i = 0;i<length;i++){
            result[i] = data[i+off];
        }
        
        return result;
    }
    
    public static byte[] intToBytes(int value)
    {
        return (byte[]) JniLib1512723589.cL(new Object[]{value, 135});
    }
    
    /**
     * Turns a BigInteger into exactly 32 bytes. toByteArray is two's complement and can add a
     * leading sign byte, so a 33-byte form drops its first byte. A 32-byte form is used as is.
     * Shorter forms are right-aligned after zero padding; for example, 255 is {0x00, 0xFF}, which
     * gets 30 leading zeros. Null input returns null.
     */
    public static byte[] byteConvert32Bytes(BigInteger bn)
    {
        byte[] bytes = null;
        if (bn == null)
        {
            return null;
        }
        if (bn.toByteArray().length == 33)
        {
            bytes = new byte[32];
            System.arraycopy(bn.toByteArray(), 1, bytes, 0, 32);
        }
        else if (bn.toByteArray().length == 32)
        {
            bytes = bn.toByteArray();
        }
        else
        {
            bytes = new byte[32];
            for (int i = 0; i < 32 - bn.toByteArray().length; i++)
            {
                bytes[i] = 0;
            }
            System.arraycopy(bn.toByteArray(), 0, bytes, 32 - bn.toByteArray().length, bn.toByteArray().length);
        }
        return bytes;
    }
    
    public static int byteToInt(byte[] bArr)
    {
        return JniLib1512723589.cI(new Object[]{bArr, 128});
    }
    
    /**
     * Writes the value little-endian, with byte i holding bits 8i to 8i+7. For example, 0x0102
     * becomes {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
     */
    public static byte[] longToBytes(long values)
    {
        byte[] buffer = new byte[8];
        for (int i = 0; i < buffer.length; i++)
        {
            int offset = i * 8;
            buffer[i] = (byte) ((values >> offset) & 0xff);
        }
        return buffer;
    }
    
    public static BigInteger byteConvertInteger(byte[] param)
    {
        return (BigInteger) JniLib1512723589.cL(new Object[]{param, 127});
    }
    
    public static String getHexString(byte[] b){
        return getHexString(b,true);
    }
    
    public static String getHexString(byte[] b,boolean returnUpper){
        String result = "";
        
        for(int i = 0;i < b.length;i++){
            // Masking to 0..255 and adding 0x100 always yields three hex digits. Dropping the
            // first digit leaves a zero-padded pair, so byte 0x0A goes through "10a" to "0a".
            result += (Integer.toString((b[i] & 0xff) + 0x100,16).substring(1));
        }
        
        if(returnUpper){
            result = result.toUpperCase(Locale.ROOT);
        }
        
        return result;
    }
    
    public static int toDigit(char ch, int index) {
        return JniLib1512723589.cI(new Object[]{ch, index, 140});
    }
    
    public static boolean CreateFile(String path)
    {
        return JniLib1512723589.cZ(new Object[]{path, 122});
    }
    
    public static boolean DeleteFile(String path)
    {
        return JniLib1512723589.cZ(new Object[]{path, 123});
    }
    
    public static boolean Mkdirs(String path)
    {
        return JniLib1512723589.cZ(new Object[]{path, 124});
    }
    
    public static char[] encodeHex(byte[] data){
        return encodeHex(data, true);
    }
    
    public static char[] encodeHex(byte[] data,boolean toUpperCase){
        return (char[]) JniLib1512723589.cL(new Object[]{data, toUpperCase, 132});
    }
    
    /**
     * Each byte becomes two chars, high nibble first, so the output is twice the input length. The
     * mask with 0xF0 is applied before the unsigned shift and removes sign extension, so the index
     * stays within 0..15. With the upper table, (byte)0xA5 gives 'A' then '5'. toDigits needs at
     * least 16 entries.
     */
    public static char[] encodeHex(byte[] data,char[] toDigits) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; ++i) {
            out[(j++)] = toDigits[(0xF0 & data[i]) >>> 4];
            out[(j++)] = toDigits[(0xF & data[i])];
        }
        return out;
    }
    
    public static String encodeHexString(byte[] encodeHex,boolean toUpperCase){
        return (String) JniLib1512723589.cL(new Object[]{encodeHex, toUpperCase, 133});
    }
    
    public static String encodeHexString(byte[] data,char[] toDigits){
        return (String) JniLib1512723589.cL(new Object[]{data, toDigits, 134});
    }
    
    public static String encodeHexString(byte[] encodeHex){
        return encodeHexString(encodeHex, true);
    }
    
    /**
     * Rejects an odd number of characters, then joins each pair as high nibble << 4 OR low nibble,
     * using toDigit. The position j is passed along with each character.
     */
    public static byte[] decodeHex(char[] data){
        int len = data.length;
        
        if ((len & 0x1) != 0)
        {
          throw new RuntimeException("Odd number of characters.");
        }
        byte[] out = new byte[len >> 1];
        int i = 0;
        for (int j = 0; j < len; ++i)
        {
          int f = toDigit(data[j], j) << 4;
          ++j;
          f |= toDigit(data[j], j);
          ++j;
          out[i] = (byte)(f & 0xFF);
        }
        return out;
    }
    
    public static byte charToByte(char c) {
        return JniLib1512723589.cB(new Object[]{c, 129});
    }

    /**
     * Null or empty input returns null. The input is upper-cased before each character goes to
     * charToByte, and a final unpaired character is ignored because the length is halved with
     * integer division.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase(Locale.ROOT);
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) ((charToByte(hexChars[pos]) << 4) | charToByte(hexChars[pos + 1]));
        }
        return d;
    }
    
    public static void printHexString(byte[] b)
    {
        for (int i = 0; i < b.length; i++)
        {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1)
            {
                hex = "" + hex;
            }
            hex.toUpperCase(Locale.ROOT);
        }
    }
    
    public static String byteToHex(byte[] b){
        if(b == null){
            // Null is rejected before the loop, and the finished string is upper-cased once at the
            // end.
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }
        String hs = "";
        
        for (int n = 0; n < b.length; n++)
        {
            String stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            
            if (stmp.length() == 1)
            {
                hs = hs + "" + stmp;
            }
            else
            {
                hs = hs + stmp;
            }
        }
        return hs.toUpperCase(Locale.ROOT);
    }
    
    /**
     * Streams the archive entry by entry into dstPath and returns the names of the file entries it
     * wrote; directory entries are not listed. Any failure, including an entry that resolves
     * outside the destination, ends the loop and is logged. Names written up to that point are
     * still returned.
     */
    public static ArrayList<String> ExtractZipFile(String fileName, String dstPath) 
    {
        ArrayList<String> arrResult = new ArrayList<String>();
        try {
            LogS.d("zfile: " + fileName + ", DstDir: " + dstPath);
            FileInputStream fis = null;
            ZipInputStream zis = null;
            try
            {
                fis = new FileInputStream(fileName);
                zis = new ZipInputStream(fis);

                byte[] buffer = new byte[256];

                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null)
                {
                    File extFile = new File(dstPath + "" + ze.getName());
                    // This check stops entries whose names contain parts such as ".." from writing
                    // outside dstPath. Without it, an archive could overwrite arbitrary files the
                    // app can reach.
                    if (!isInsideFolder(extFile, dstPath))
                    {
                        throw new IOException("zip entry outside of target folder: " + ze.getName());
                    }
                    File parent = new File(extFile.getParentFile().getPath());

                    if (ze.isDirectory())
                    {
                        if (extFile.exists() != true)
                        {
                            extFile.mkdirs();
                        }
                        // closeEntry moves the stream past the current entry before the next
                        // getNextEntry call.
                        zis.closeEntry();
                    }
                    else
                    {
                        if (parent.exists() != true)
                        {
                            parent.mkdirs();
                        }
                        FileOutputStream output = new FileOutputStream(extFile);
                        LogS.d("ze.getName: " + extFile.getAbsolutePath());

                        arrResult.add(ze.getName());
                        
                        int count;
                        while ((count = zis.read(buffer)) > 0)
                        {
                            output.write(buffer, 0, count);
                        }

                        zis.closeEntry();

                        output.close();
                    }
                }
            }
            catch (Exception e)
            {
                Utils.throwException(-101005, "ERROR: " + e.getMessage());
            }
            finally
            {
                fis.close();
                zis.close();
            }
        }
        catch (Exception e)
        {
            LogS.e(e);
        }

        return arrResult;
    }
    
    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison, and an empty
     * folder stands for the working directory. The separator is added to the prefix so that a base
     * of "/a/b" does not accept "/a/bc/x". The folder itself is accepted through the equals check.
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException
    {
        String base = new File(folder.length() == 0 ? "." : folder).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
    
    public static boolean copyFile(InputStream input, String output)
    {
        return JniLib1512723589.cZ(new Object[]{input, output, 130});
    }
    
    public static boolean copyFile(String input, String output)
    {
        return JniLib1512723589.cZ(new Object[]{input, output, 131});
    }
}
