// Stand-in for strongSwan's VpnType: the kind of VPN a profile uses.
package org.strongswan.android.data;

public enum VpnType {
    /**
     * strongSwan also has certificate-based types; only EAP exists here.
     */
    IKEV2_EAP
}
