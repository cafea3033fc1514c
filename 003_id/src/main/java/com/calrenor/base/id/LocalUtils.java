/*
 * Lists this host's IPv4 addresses as strings. These are the address InetAddress.getLocalHost
 * reports, plus every interface address that differs from it, has no colon and is not 127.0.0.1.
 * Any exception during lookup gives an empty list.
 */
package com.calrenor.base.id;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class LocalUtils {
	public static List<String> getLocalIPs() {
		try {
			List<String> ips = new ArrayList<String>();
			String localHost = InetAddress.getLocalHost().getHostAddress();
			ips.add(localHost);
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					String ip = inetAddresses.nextElement().getHostAddress();
					if (ip.equals(localHost))
						continue;
					// A colon marks IPv6 text, so those addresses are left out.
					if (ip.indexOf(":") >= 0)
						continue;
					if (ip.equals("127.0.0.1"))
						continue;
					ips.add(ip);
				}
			}

			if (!ips.isEmpty())
				Collections.sort(ips);

			return ips;
		} catch (Exception e) {
			return Collections.emptyList();
		}
	}
}
