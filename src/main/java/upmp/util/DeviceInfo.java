/*
 * Static helpers that read device data from platform services: radio version, Wi-Fi MAC, line
 * number, last known location, device ID and IMSI. Most calls are wrapped so that a thrown
 * exception becomes an empty string or null. getRadioVersion, getPhoneNumber and getDeviceId2 pass
 * a null platform result through unchanged.
 */
package upmp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;

/**
 * 获取设备信息
 */
public final class DeviceInfo
{
    /**
     * Only an exception is mapped to ""; the value returned by the platform is not otherwise
     * checked.
     */
    public static String getRadioVersion()
    {
        String radioVer = "";
        try
        {
            radioVer = Build.getRadioVersion();
        }
        catch (Exception e)
        {
            radioVer = "";
        }

        return radioVer;
    }

    @SuppressLint("NewApi")
    public static String getMacByInterface(String interfaceName)
    {
        try
        {
            // getByName returns null for an unknown interface, and the dereference then throws, so
            // the catch returns ""; a null hardware address also gives "".
            byte[] macBytes = NetworkInterface.getByName(interfaceName).getHardwareAddress();

            if (macBytes == null)
            {
                return "";
            }

            StringBuilder buf = new StringBuilder();
            for (byte b : macBytes)
            {
                // Each byte becomes two lowercase hex digits and a colon, so bytes 0x0a, 0xff give
                // "0a:ff:" before the trailing colon is removed; an empty array yields "".
                buf.append(String.format("%02x:", b));
            }
            if (buf.length() > 0)
            {
                buf.deleteCharAt(buf.length() - 1);
            }

            String mac = buf.toString();
            return mac;
        }
        catch (Exception e)
        {
            return "";
        }
    }

    public final static String getWifiMacAddress(Context ctx)
    {
        String mac = "";
        // Below API 23, WifiInfo is asked first, and wlan0 is the fallback when its value is empty
        // or the lookup throws; from API 23 on, wlan0 is read directly.
        if (Build.VERSION.SDK_INT < 23)
        {
            try
            {
                WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wifiManager.getConnectionInfo();
                if (wi != null && wi.getMacAddress() != null)
                {
                    mac = wi.getMacAddress();
                }
                else
                {
                    mac = "";
                }

                if (mac == null || mac.length() == 0)
                {
                    mac = getMacByInterface("wlan0");
                }
            }
            catch (Exception e)
            {
                mac = getMacByInterface("wlan0");
            }
        }
        else
        {
            mac = getMacByInterface("wlan0");
        }

        if (mac == null || mac == "")
        {
            return "";
        }
        // Colons are stripped, so "0a:ff" becomes "0aff"; letter case is left as received.
        mac = mac.replaceAll(":", "");
        return mac;

    }

    public static String getPhoneNumber(Context mctx)
    {
        // getSystemService sits outside the try, so only failures of getLine1Number are mapped to
        // ""; a null number is returned as null.
        TelephonyManager telManager = (TelephonyManager) mctx.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = "";
        try
        {
            phoneNumber = telManager.getLine1Number();
        }
        catch (Exception e)
        {
            phoneNumber = "";
        }

        return phoneNumber;
    }

    public static Location getLocation(Context mctx)
    {
        LocationManager locManager = (LocationManager) mctx.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try
        {
            // A GPS fix is preferred. The network provider is used when GPS is disabled or has no
            // last fix, but only if that provider is enabled. The result is null when neither
            // gives a fix or a call throws.
            if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null && locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                {
                    location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            else if (locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            {
                location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        catch (Exception e)
        {
        }

        return location;
    }

    public static String getDeviceId2(Context mctx)
    {
        String deviceId = "";
        try
        {
            TelephonyManager telManager = (TelephonyManager) mctx.getSystemService(Context.TELEPHONY_SERVICE);
            // Unlike getImsi, a null result is returned unchanged.
            deviceId = telManager.getDeviceId();
        }
        catch (Exception e)
        {
            deviceId = "";
        }

        return deviceId;
    }

    public static String getImsi(Context mctx)
    {
        String imsi = "";
        try
        {
            TelephonyManager telManager = (TelephonyManager) mctx.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = telManager.getSubscriberId();
            if (imsi == null)
            {
                imsi = "";
            }
        }
        catch (Exception e)
        {
            imsi = "";
        }

        return imsi;
    }
}
