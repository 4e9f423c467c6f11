package com.misarel.everisk.loader;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.loaderUtils.HttpComm;

/**
 * 由LibProc启动的工作线程，主要流程由本地库实现
 *
 */
public final class ProcessThread extends Thread {

	private LibProc libProc = null;
	private HttpComm comm = new HttpComm();
	private PluginManager pluginManager = null;

	private boolean cryptInit() {
		return JniLib1512723589.cZ(new Object[]{this, 79});
	}

	private boolean loaderLocalPluginNotCRC() {
		return JniLib1512723589.cZ(new Object[]{this, 80});
	}

	public boolean CheckEnv() {
		return JniLib1512723589.cZ(new Object[]{this, 76});
	}

	public boolean proccess() {
		return JniLib1512723589.cZ(new Object[]{this, 77});
	}

	@Override
	public void run() {
		JniLib1512723589.cV(new Object[]{this, 78});
	}

	public void setLibProc(LibProc libProc) {
		this.libProc = libProc;
	}
}
