/*
 * Singleton that owns the process-wide uncaught-exception handling: an inner handler instance, the
 * previously installed default handler, a sleep interval and an optional custom action. Init,
 * DealException, getInstance, setHandlerAction and the inner handler's uncaughtException each pass
 * their arguments with a fixed number to a native-library call. ExceptionHandlerWatchdog reads
 * oldHandler, myExceptionHandler and mSleepTime directly, so those fields are not private.
 */
package com.misarel.everisk.exception;

import com.misarel.andJni.JniLib1512723589;

public class ExceptionHandler {

	private
	static ExceptionHandler myInstance = null;

	/**
	 * Milliseconds the watchdog sleeps between checks; 60000 is one minute.
	 */
	public int mSleepTime = 60000;

	Thread.UncaughtExceptionHandler oldHandler = null;

	private static String TAG = "EveriskLog-Loader-UncaughtException";

	private ExceptionHandlerInterface handlerAction = null;

	private boolean isInit = false;

	private ExceptionHandler() {

	}

	/**
	 * 初始化异常处理类
	 */
	synchronized public void Init() {
		JniLib1512723589.cV(new Object[]{this, 38});
	}

	/**
	 * One per ExceptionHandler; the watchdog compares the current default handler against this
	 * exact reference.
	 */
	MisarelCoreUncaughtExceptionHandler myExceptionHandler = new MisarelCoreUncaughtExceptionHandler();

	public static void DealException(Throwable ex) {
		JniLib1512723589.cV(new Object[]{ex, 40});
	}

	public class MisarelCoreUncaughtExceptionHandler implements
			Thread.UncaughtExceptionHandler {
		private MisarelCoreUncaughtExceptionHandler() {
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			JniLib1512723589.cV(new Object[]{this, thread, ex, 37});
		}
	}

	public static final synchronized ExceptionHandler getInstance() {
		return (ExceptionHandler) JniLib1512723589.cL(new Object[]{41});
	}

	/**
	 * 设置自定义异常处理器
	 */
	public ExceptionHandlerInterface setHandlerAction(
			ExceptionHandlerInterface h) {
		return (ExceptionHandlerInterface) JniLib1512723589.cL(new Object[]{this, h, 39});
	}
}
