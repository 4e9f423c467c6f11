package com.misarel.everisk.loader;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PluginA PluginB组件抽象
 */
public final class Plugin {

	public static final String MD5_CONFIG = "md5_config";// 配置文件的md5
	public static final String MD5_DEX = "md5_java";// dex文件的md5
	public static final String SELF_VERSION = "self_version";// 配置文件自身的版本号
	public static final String C_VER = "c_ver";// so/c文件版本
	public static final String JAVA_VER = "java_ver";// dex/Java文件版本
	public static final String DEX_FILE_NAME = "RiskStub.dex";// java主代码文件名
	public static final String SO_FILE_NAME = "libRiskStub.so";// c主代码文件名
	public static final String UPDATE_PROPOERTION = "update_proportion";// 灰度占比
	public static final String START_PROPORTION = "start_proportion";// 启动占比
	public static final String IS_USE_PLUGIN_LAST = "is_use_plugin_last";// 是否强制使用平台下发的最新插件
	public static final String DOWNLOAD_URL = "download_url";// 插件下载地址
	public static final String BUSINESS_URL = "business_url";// 业务推送数据的地址
	public static final String UPDATE_TIME_SLICE = "update_time_slice";// 插件更新时间范围
	public static final String MD5_ = "md5_";
	public static volatile String PLUGIN_HOME_DIR = "";// 本地插件存储默认地址
	private JSONObject pluginConfJSON = null;
	public int configfrom = -1;
	public int cVer = 0;
	public int jVer = 0;
	public String confFile = null;
	public String dexFile = null;
	public String soFile = null;
	public String cZFile = null;
	private String status = "";
	public String version = "";
	public boolean isUse = false;// 插件是否可用
	public ArrayList<String> downloadUrl = new ArrayList<String>();
	public ArrayList<String> businessUrl = new ArrayList<String>();
	public int updateTimeSlice = 0;
	public int updatePct = 0;
	public int startPct = 0;
	public boolean mustUpdate = false;
	public String platformABI = "";

	// pluginCheck check status
	public boolean confMD5CRC = false;
	public boolean soMD5CRC = false;
	public boolean dexMD5CRC = false;
	public boolean zipedCRC = false;

	/**
	 * 构造函数
	 * @param ver Plugin的版本[A/B]
	 */
	public Plugin(String ver) {
		version = ver;
	}

	/**
	 * 由本地库实现
	 */
	private String getFileContext(String path) {
		return (String) JniLib1512723589.cL(new Object[]{this, path, 64});
	}

	/**
	 * 返回config文件对应JSON对象
	 * 
	 * @return supportJSONObject
	 */
	public JSONObject getpluginConfJSON() {
		return pluginConfJSON;
	}


	/**
	 * 获取config文件内容参数
	 * @param confiuration config文件内容
	 * @return true/false
	 */
	public boolean parseConfigFile(String confiuration) {
		try {
			if (confiuration == null || "".equals(confiuration)) {
				Utils.throwException(-100501, "plugin:[" + version + "],input configuration is incorrect, no parse the conf");
			}

			pluginConfJSON = new JSONObject(confiuration);

			updatePct = pluginConfJSON.has(UPDATE_PROPOERTION) ? pluginConfJSON.getInt(UPDATE_PROPOERTION) : 0;
			startPct = pluginConfJSON.has(START_PROPORTION) ? pluginConfJSON.getInt(START_PROPORTION) : 0;
			mustUpdate = pluginConfJSON.has(IS_USE_PLUGIN_LAST) ? pluginConfJSON.getBoolean(IS_USE_PLUGIN_LAST) : true;

			JSONArray tmp = pluginConfJSON.getJSONArray(DOWNLOAD_URL);
			for (int i = 0; i < tmp.length(); i++) {
				downloadUrl.add(tmp.getString(i));
			}

			tmp = pluginConfJSON.getJSONArray(BUSINESS_URL);
			for (int i = 0; i < tmp.length(); i++) {
				businessUrl.add(tmp.getString(i));
			}

			updateTimeSlice = pluginConfJSON.has(UPDATE_TIME_SLICE) ? pluginConfJSON
					.getInt(UPDATE_TIME_SLICE) : 0;
			cVer = pluginConfJSON.has(C_VER) ? pluginConfJSON.getInt(C_VER) : 0;
			jVer = pluginConfJSON.has(JAVA_VER) ? pluginConfJSON.getInt(JAVA_VER) : 0;

			confMD5CRC = true;

			LogS.d("plugin:[" + version + "], parse configuration file successfully.");
		} catch (Exception e) {
			confMD5CRC = false;
			LogS.e(e);
			StringBuilder build = new StringBuilder("plugin:[" + version + "], parse configuration file failure, " + "the location is:");
			build.append(confFile).append("content:[").append(confiuration).append("]. errno:");
			build.append(LogS.getExceptionAllinformation(e));
			LogS.e(build.toString());
			return false;
		}
		return true;
	}

	/**
	 * 检查插件文件状态，由本地库实现
	 */
	public boolean pluginCheck(String fileName, String md5) {
		return JniLib1512723589.cZ(new Object[]{this, fileName, md5, 60});
	}

	public boolean pluginCheckJar(String fileName) {
		return JniLib1512723589.cZ(new Object[]{this, fileName, 61});
	}

	public boolean pluginCheckSo(String fileName) {
		return JniLib1512723589.cZ(new Object[]{this, fileName, 62});
	}

	@Override
	public String toString() {
		return (String) JniLib1512723589.cL(new Object[]{this, 63});
	}
}
