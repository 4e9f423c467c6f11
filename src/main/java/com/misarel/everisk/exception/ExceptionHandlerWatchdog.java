/*
 * Background thread that records the existing default uncaught-exception handler, then loops
 * forever, reinstalling ExceptionHandler's own handler whenever another has replaced it.
 */
package com.misarel.everisk.exception;

import com.misarel.everisk.loaderUtils.LogS;

class ExceptionHandlerWatchdog extends Thread {
	final ExceptionHandler outer;

	public ExceptionHandlerWatchdog(ExceptionHandler exceptionHandler) {
		outer = exceptionHandler;
	}

	@Override
	public void run() {
		// Read once before the loop, so later replacements never overwrite it.
		outer.oldHandler = Thread.getDefaultUncaughtExceptionHandler(); // 从系统中获取原来的处理器

		while (true) {
			try {
				Thread.UncaughtExceptionHandler newHandler = Thread
						.getDefaultUncaughtExceptionHandler();
				if (outer.myExceptionHandler != newHandler) {
					Thread.setDefaultUncaughtExceptionHandler(outer.myExceptionHandler); // 设置默认处理异常的处理器
				}

				Thread.sleep(outer.mSleepTime);
			} catch (Exception e) {
				LogS.e(e);
			}
		}
	}
}
