package com.hs.atic.collector.biz.event.process;

/**
 * Key of one cpu and VPN index of a device.
 */
public class CpuAndVpnType implements Type {
    private final int cpu;

    private final int vpnIndex;

    public CpuAndVpnType(int cpu, int vpnIndex) {
        this.cpu = cpu;
        this.vpnIndex = vpnIndex;
    }

    @Override
    public int hashCode() {
        return 31 * cpu + vpnIndex;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CpuAndVpnType && cpu == ((CpuAndVpnType) obj).cpu && vpnIndex == ((CpuAndVpnType) obj).vpnIndex;
    }
}
