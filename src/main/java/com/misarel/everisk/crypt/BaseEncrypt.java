/*
 * Singleton default encryption implementation whose init, myInstance and four encrypt and decrypt
 * overloads each pass their arguments, plus a fixed number, to a native-library call and cast the
 * result. The encrypt and decrypt overloads are synchronized on the instance, so concurrent
 * callers run them one at a time. encrypt_wb and decrypt_wb are native methods taking the data and
 * its length.
 */
package com.misarel.everisk.crypt;

import com.misarel.andJni.JniLib1512723589;

/**
 * 默认加密方式
 */
public class BaseEncrypt implements EncryptImp {
	
	private static BaseEncrypt myInstance = null;
	public int encFlag = 0;
	private BaseEncrypt(){
		
	}
	public native byte[] decrypt_wb(byte[] data, int len);

	
	/**
	 * 获取实例
	 */
	synchronized public static BaseEncrypt myInstance(){
		// Static synchronized, so concurrent callers of this accessor are serialized on the class
		// object.
		return (BaseEncrypt) JniLib1512723589.cL(new Object[]{11});
	}
	
	@Override
	public boolean init() {
		return JniLib1512723589.cZ(new Object[]{this, 10});
	}
	
	public native byte[] encrypt_wb(byte[] data, int len);
	@Override
	synchronized public byte[] encrypt(byte[] data){
		return (byte[]) JniLib1512723589.cL(new Object[]{this, data, 9});
	}
	
	@Override
	synchronized public byte[] decrypt(byte[] data){
		return (byte[]) JniLib1512723589.cL(new Object[]{this, data, 7});
	}
	
	@Override
	synchronized public String decrypt(String base64){
		return (String) JniLib1512723589.cL(new Object[]{this, base64, 6});
	}
	@Override
	synchronized public String encrypt(String base64){
		return (String) JniLib1512723589.cL(new Object[]{this, base64, 8});
	}
}
