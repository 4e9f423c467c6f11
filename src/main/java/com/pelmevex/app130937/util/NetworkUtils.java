package com.pelmevex.app130937.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The device's network state. */
public class NetworkUtils {

    /** True when a network is connected. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's IPv4 address on its networks (not the loopback one), or "" when it has none. */
    public static String getIpv4Address(Context context) {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no network interface can be read
        }
        return "";
    }

    /** The connection: 0 none, 1 Wi-Fi, 2 mobile data, 3 another kind. */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /** The SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 another or none. */
    public static int getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null || !operator.startsWith("460") || operator.length() < 5) {
            return 0;
        }
        switch (operator.substring(3)) {
            case "00": case "02": case "04": case "07": case "08":
                return 1;
            case "01": case "06": case "09":
                return 2;
            case "03": case "05": case "11":
                return 3;
            default:
                return 0;
        }
    }
}
