/*
 * Holds the request parameters for fetching an info-flow page. setParmer fills the device, network
 * and paging fields from the given Context and helper utilities. toString renders most fields for
 * logging. Until setParmer runs, size is 10 and every other field is 0 or null.
 */
package com.pelmevex.app130937.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app130937.MyApplication;

import com.cyrofen.base.util.DeviceIdUtils;
import com.pelmevex.app130937.util.NetworkUtils;

/**
 * Description：百度流参数
 */
public class BaiduInfoFlowParameter {
    public int page;
    public int device_system_type;
    public int device_type;
    public String device_version;
    public String idfa;
    public String idfa_md5;
    public String imei;
    public String imei_md5;
    public String android_id;
    public String ip_v4;
    public int network_connection_type;
    public int networ_operator_type;
    public int content_type;
    public int size = 10;//资讯条数
    public String cid;//频道id

    /**
     * Overwrites page, size and content_type with the arguments. It fixes device_system_type and
     * device_type at 1 and sets cid to "1". It also reads the SDK level, device ids, IPv4 address,
     * connection type and operator type at call time.
     */
    public void setParmer(Context context, int page, int content_type, int size) {
        this.page = page;
        this.size = size;
        this.device_system_type = 1;
        this.device_type = 1;
        // SDK_INT is turned into text by concatenating it with an empty string, for example 30
        // becomes "30".
        this.device_version = Build.VERSION.SDK_INT + "";
        this.device_version = Build.VERSION.SDK_INT + "";
        // setParmer never assigns idfa, idfa_md5 or imei_md5, so they keep whatever value they
        // had, which is null by default.
        this.imei = DeviceIdUtils.getDeviceId();
        this.android_id = MyApplication.getDeviceId_2();
        this.ip_v4 = NetworkUtils.getIpv4Address(context);
        this.network_connection_type = NetworkUtils.getConnectionType(context);
        this.networ_operator_type = NetworkUtils.getOperatorType(context);
        this.content_type = content_type;
        this.cid = "1";

    }

    /**
     * size and cid are left out of this string. The field networ_operator_type is printed under
     * the label network_operator_type.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
