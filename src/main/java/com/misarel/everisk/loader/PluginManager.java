package com.misarel.everisk.loader;

import android.content.Context;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.agent.Conf;
import com.misarel.everisk.crypt.EncryptImp;
import com.misarel.everisk.gateway.BaseGateWay;
import com.misarel.everisk.gateway.CustomProtocolGateWay;
import com.misarel.everisk.loaderUtils.Elf;
import com.misarel.everisk.loaderUtils.HttpComm;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

/**
 * 插件更新管理
 */
public class PluginManager {

	public static int agentID = 38183;
	public static int agentID_ORG = 34087;
	public final static String RISK_STUB_CONFIG = "configure";
	private static final String RISK_STUB_DIR = ".RiskStub";
	private static String RISK_STUB_START_CLASS = "com.misarel.everisk.Agent";
	private static String RISK_STUB_START_METHOD = "init";
	private static int S_WAITTIME = 10;
	private static int S_WAITTIME_MAX = 900;// 15min
	public final static String RISK_LOADER_SO = "libLoaderRiskStub.so";
	private static PluginManager myInstance = null;
	private Plugin pluginA = new Plugin("A");
	private Plugin pluginB = new Plugin("B");
	public EncryptImp encrypt = null;
	public boolean pluginUpdate = true;
	public boolean pluginDebug = false;

	private PluginManager() {
	}

	/**
	 * 由本地库实现
	 */
	public static synchronized PluginManager myInstance() {
		return (PluginManager) JniLib1512723589.cL(new Object[]{75});
	}

	public boolean checkLocalPlugin(Context arg_con, Plugin p) {
		return JniLib1512723589.cZ(new Object[]{this, arg_con, p, 65});
	}

	public Plugin debugLocalPlugin(Context arg_con) {
		return (Plugin) JniLib1512723589.cL(new Object[]{this, arg_con, 66});
	}

	/**
	 * 获取当前运行系统CPU类型
	 * @param arg_ndir
	 * @return String ABI类型
	 */
	public String getABI(String arg_ndir) {
		String cpuCurrent = android.os.Build.CPU_ABI;// default
		try {
			LogS.d("home:[" + arg_ndir + "] mobile phone default CPU_ABI:" + cpuCurrent);
			File loaderSo = null;
			File homeDir = new File(arg_ndir);
			if (!homeDir.exists()) {
				LogS.w("location:[" + arg_ndir + "] is not exist.");
				try {
					BufferedReader br = new BufferedReader(new FileReader(new File("/proc/" + android.os.Process.myPid() + "/maps")));
					String s;
					while ((s = br.readLine()) != null) {
						if (s.contains(RISK_LOADER_SO)) {
							LogS.d(s);
							break;
						} else if(s.contains(Plugin.SO_FILE_NAME)){
							LogS.d(s);
							break;
						}
					}
					br.close();

					String arr[] = s.split(" ");
					loaderSo = new File(arr[arr.length - 1]);
				} catch (Exception e) {
					Utils.throwException(5, "read maps file failure,stack:[" + e.getMessage() + "]");
				}
			} else {
				loaderSo = new File(arg_ndir + File.separator + RISK_LOADER_SO);
				if (!loaderSo.exists()) {
					loaderSo = new File(arg_ndir + File.separator + Plugin.SO_FILE_NAME);
					if(!loaderSo.exists()){
						LogS.d("ignore to scan everisk so library，start to scan other so library.");
						File list[] = homeDir.listFiles();
						for (int i = 0; i < list.length; i++) {
							if(list[i].getName().endsWith(".so")){
								loaderSo =  new File(list[i].getPath());
								break;
							}
						}
					}
				}
			}
			if (loaderSo.exists()) {
				Elf elf = new Elf(loaderSo);
				switch (elf.getHeader().getMachineType()) {
				case 3: // EM_386
					cpuCurrent = "x86";
					break;

				case 62: // EM_X86_64
					cpuCurrent = "x86_64";
					break;

				case 8: // EM_MIPS
					if (elf.getHeader().is64bit())
						cpuCurrent = "mips64";
					else
						cpuCurrent = "mips";
					break;

				case 183: // EM_AARCH64
					cpuCurrent = "arm64-v8a";
					break;

				default:
					break;
				}
				LogS.d("[" + loaderSo.getAbsolutePath() + "] CPU_ABI:[" + cpuCurrent + "].");
				return cpuCurrent;
			} else
				return cpuCurrent;
		} catch (Exception e) {
			LogS.e(e);
			LogS.d("default CPU_ABI:[" + cpuCurrent + "].");
			return cpuCurrent;
		}
	}

	public Plugin getAvailablePlugin() {
		return (Plugin) JniLib1512723589.cL(new Object[]{this, 67});
	}

	public boolean isUpdatePlugin() {
		return JniLib1512723589.cZ(new Object[]{this, 68});
	}

	public boolean isUseLastVersion() {
		return JniLib1512723589.cZ(new Object[]{this, 69});
	}

	public boolean lastVersionToOld() {
		return JniLib1512723589.cZ(new Object[]{this, 70});
	}

	public boolean loadLoacalConfig(Context arg_con, Plugin p) {
		return JniLib1512723589.cZ(new Object[]{this, arg_con, p, 71});
	}

	public boolean loadRemoteConfig(Context arg_con, Plugin p, String arg_path) {
		return JniLib1512723589.cZ(new Object[]{this, arg_con, p, arg_path, 72});
	}

	// ========================================================================
	//
	// Business Method
	//
	// ========================================================================

	public void preLoadLocalPlugin(Context arg_con) {
		JniLib1512723589.cV(new Object[]{this, arg_con, 73});
	}

	public boolean loadPlugin(Plugin arg_plugin) {
		LogS.i("PluginManager", "PluginManager.loadPlugin->" + arg_plugin);
		try {
			for (int i = 0; i < arg_plugin.businessUrl.size(); i++) {
				Conf.businessURL.add(arg_plugin.businessUrl.get(i));
			}
			File privateAbsPath = new File(arg_plugin.dexFile);

			ClassLoader = new DexClassLoader(
					arg_plugin.dexFile,
					privateAbsPath.getParentFile().getParent(),
					null,
					PluginManager.class.getClassLoader());

			Class<?> libProc = ClassLoader.loadClass(RISK_STUB_START_CLASS);
			Class<?> params[] = new Class[2];
			params[0] = Context.class;
			params[1] = String.class;
			Method startStubMethod = libProc.getMethod(RISK_STUB_START_METHOD, params);
			Object[] temp = new Object[2];
			temp[0] = LibProc.myInstance().userContext;
			temp[1] = arg_plugin.soFile;
			LogS.d("invoke start... dir:" + Plugin.PLUGIN_HOME_DIR);
			startStubMethod.invoke(null, temp);
			LogS.d("start everisk OK,class:[" + RISK_STUB_START_CLASS + "],method:[" + RISK_STUB_START_METHOD + "].");
			return true;
		} catch (Exception e) {
			LogS.e(e);
		} catch (UnsatisfiedLinkError e) {
			LogS.e(e);
		}
		return false;
	}

	private DexClassLoader ClassLoader = null;

	public Plugin updatePlugin() {
		return (Plugin) JniLib1512723589.cL(new Object[]{this, 74});
	}

	/**
	 * 根据网关信息进行插件更新
	 *
	 * @param arg_plugin
	 * @return plugin
	 */
	public Plugin updatePlugin(Plugin arg_plugin) {
		HttpComm comm = new HttpComm();
		int wait_time = 0;

		while (true) {
			wait_time += S_WAITTIME;
			if (wait_time > S_WAITTIME_MAX) {
				wait_time = S_WAITTIME_MAX;
			}
			if (wait_time > S_WAITTIME) {
				LogS.i("network not connect. waitTime:" + wait_time + "second.");
			}
			if (!comm.checkNet()) {
				Utils.sleep(wait_time);
				continue;
			} else {
				if (CustomProtocolGateWay.isUsed()) {
					CustomProtocolGateWay cpg = new CustomProtocolGateWay();
					if (!cpg.updatePlugin(arg_plugin)) {
						Utils.sleep(wait_time);
						continue;
					} else
						break;
				} else {
					BaseGateWay bg = new BaseGateWay();
					if (!bg.updatePlugin(arg_plugin)) {
						Utils.sleep(wait_time);
						continue;
					} else
						break;
				}
			}
		}
		LogS.d("update plugins successfully, update info details:" + arg_plugin.toString());
		return arg_plugin;
	}
}
