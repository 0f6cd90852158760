package com.talnotix.hcx;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;

/**
 * Host fix: Robolectric's InetAddressUtils takes any name that resolves ("localhost") for a numeric
 * address, so the OSS client addresses an upload to localhost as if it were an IP (path style,
 * with a Host header it has no value for). Only address literals are numeric, as on a device.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null) {
            return null;
        }
        // Strips one pair of brackets, as in a URL host: "[::1]" becomes "::1".
        String a = address.startsWith("[") && address.endsWith("]") ? address.substring(1, address.length() - 1) : address;
        // Checks the dotted-quad shape only; the range of each part isn't checked here.
        boolean v4 = a.matches("\\d{1,3}(\\.\\d{1,3}){3}");
        // Needs a colon, so a hex-only name such as "cafe" is not taken for IPv6.
        boolean v6 = a.contains(":") && a.matches("[0-9a-fA-F:.]+");
        if (!v4 && !v6) {
            return null;
        }
        try {
            return InetAddress.getByName(a);
        } catch (Exception e) {
            return null;
        }
    }
}
