package com.misarel.everisk.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.everisk.exception.ExceptionHandler;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import java.io.File;

import util.FlagFile;

/**
 * 根据标记文件设置日志级别与插件开关;为mainThread的启动提供启动场景
 */
public class LibProc extends LogS {

	private static final String LOADER_RISKD_FLAG = "/data/local/tmp/riskd";
	private static final String LOADER_UPDATE_FLAG = "/data/local/tmp/riskd_notupdate";
	private static final String LOADER_RISKV_FLAG = "/data/local/tmp/riskv";
	private static final String LOADER_DEBUG_FLAG = "/data/local/tmp/risk_debug";
	public SharedPreferences prefsShared = null;
	public android.content.Context userContext = null;
	public String SH_SHARE = "n_dl";
	private static LibProc myInstance = null;
	private static final Object lock = new Object();
	private static final ProcessThread mainThread = new ProcessThread();

	private LibProc(Context arg_userCons) {
		ExceptionHandler.getInstance().Init();
		File fileDebug = new File(LOADER_RISKD_FLAG);
		if (fileDebug.exists()) {
			iLogLevel = 3;
			LogS.d("open debug logging file.");
		}
		if (FlagFile.exists(LOADER_RISKV_FLAG)) {
			iLogLevel = 2;
			LogS.d("open verbose logging file.");
		}
		if (FlagFile.exists(LOADER_UPDATE_FLAG)) {
			PluginManager.myInstance().pluginUpdate = false;
			LogS.i("using plugins in local, no update plugins." + LOADER_UPDATE_FLAG);
		}
		if (FlagFile.exists(LOADER_DEBUG_FLAG)) {
			PluginManager.myInstance().pluginDebug = true;
			LogS.i("debug and loader local plugin, not crc." + LOADER_DEBUG_FLAG);
		}

		userContext = arg_userCons.getApplicationContext();
		prefsShared = userContext.getSharedPreferences(SH_SHARE, 0);
	}

	public static boolean init(Context arg_me) {
		LibProc myCon = null;
		try {
			synchronized (lock) {
				if ((null == arg_me) && (myInstance == null))
					Utils.throwException(-100011,
							"app context is null OR it is not context object.");
				if (null != myInstance)
					return true;

				myCon = new LibProc(arg_me);
				myInstance = myCon;
			}
			mainThread.setLibProc(myCon);
			mainThread.start();

		} catch (Exception e) {
			LogS.e(e);
			return false;
		}
		return true;
	}

	public static LibProc myInstance() {
		synchronized (lock) {
			if (null == myInstance)
				LogS.w("EveriskLog-Loader", "invoke instance method before initialization.");
		}
		return myInstance;
	}

}
