/*
 * Static helpers that read the device's identity and network facts through Android and java.net
 * APIs, with no state kept between calls. The two interface walks catch any exception and return
 * "", so callers get a string instead of an error. The remaining methods pass the platform's
 * values through, or "" where a system service is missing.
 */
package prince.tv.proo;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * The device's identity and network facts, read through Android's APIs.
 */
public class UtilsClient {

    /**
     * The hardware address of the named interface as "AA:BB:..", or "" when it has none.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names are matched ignoring case, and only the first interface that matches is
                // examined. If no interface matches, the loop ends and the method returns "".
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // "%02X" on a byte prints two uppercase hex digits of its unsigned value. For
                // example, bytes {0x0A, (byte) 0xFF} build "0A:FF:", which becomes "0A:FF" after
                // the trailing colon is removed.
                for (byte b : mac) buf.append(String.format("%02X:", b));
                // The guard covers a zero-length address, which yields "" instead of failing on
                // deleteCharAt(-1).
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getDeviceMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // "" is returned only when the Wi-Fi service is absent; otherwise the platform's value is
        // returned as is.
        return wifi == null ? "" : wifi.getConnectionInfo().getMacAddress();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked, or "".
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String sAddr = addr.getHostAddress();
                    // The textual IPv6 form always contains a colon and dotted IPv4 never does, so
                    // the colon alone decides the family.
                    boolean isIPv4 = sAddr.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) {
                        // This cuts off the zone suffix of a scoped IPv6 address, so
                        // "fe80::1%wlan0" becomes "fe80::1".
                        int delim = sAddr.indexOf('%');
                        // The result is the first match in the order the interfaces and addresses
                        // are enumerated.
                        return delim < 0 ? sAddr : sAddr.substring(0, delim);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getUserCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is used only when it has exactly two letters. It is uppercased with
        // Locale.US so the default locale cannot change the letters, turning "fr" into "FR".
        // Otherwise the default locale's country is returned, which may be "".
        if (tm != null && tm.getSimCountryIso() != null && tm.getSimCountryIso().length() == 2) {
            return tm.getSimCountryIso().toUpperCase(Locale.US);
        }
        return Locale.getDefault().getCountry();
    }

    public static String NameNetwork(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
