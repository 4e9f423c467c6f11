/*
 * Singleton encryption implementation for custom response content; isUsed, init, myInstance,
 * string encrypt and byte decrypt pass their arguments with a fixed number to a native-library
 * call.
 */
package com.misarel.everisk.crypt;

import com.misarel.andJni.JniLib1512723589;

/**
 * 自定义响应内容加密
 */
public class CustomEncrypt implements EncryptImp {
	
	private static CustomEncrypt myInstance=null;
	
	private CustomEncrypt(){
	}
	
	/**
	 * Static, so it can be asked before any instance exists.
	 */
	public static boolean isUsed(){
		return JniLib1512723589.cZ(new Object[]{17});
	}
	/**
	 * 获取实例
	 */
	synchronized public static CustomEncrypt myInstance(){
		return (CustomEncrypt) JniLib1512723589.cL(new Object[]{18});
	}
	
	@Override
	public boolean init() {
		return JniLib1512723589.cZ(new Object[]{this,16});
	}

	@Override
	public byte[] encrypt(byte[] data) {
		return new byte[0];
	}

	@Override
	public String encrypt(String base) {
		return (String) JniLib1512723589.cL(new Object[]{this, base, 15});
	}

	@Override
	public byte[] decrypt(byte[] data) {
		return (byte[]) JniLib1512723589.cL(new Object[]{this, data, 14});
	}

	@Override
	public String decrypt(String base) {
		return "";
	}
}
