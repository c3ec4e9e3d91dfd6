/*
 * Builds device command lines for traffic diversion and blackhole routes and reads device REST
 * error responses. For each route it fills a CmdParam map and passes it to CommandAPI.doTranslate
 * with the conf/aticCommands.xml templates, picking the template id by IPv4 or IPv6 and by whether
 * a VPN is set. For addresses in zones of type 1, the diversion methods resolve a VPN first:
 * excluded host addresses are skipped, an included VPN is kept only if a VPNCHECK command run on
 * the device shows the route, and otherwise the device's own VPN list is searched. The diversion
 * methods change the DivertTactics passed in: they strip any "/prefix" from divertIp and write the
 * chosen VPN name back. The static codeList is filled once at class load and is only read
 * afterwards.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.huawei.atic.secne.sdk.common.StringUtils;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.model.RestErrorInfo;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AticDiversionUtil {
    /**
     * Multiplier used by getRetryDivertSleepTime to scale the configured retry sleep value.
     */
    private static final int ONE_THOUSAND = 1000;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);

    // HTTP status codes for which the error message is not inspected
    private static List<Integer> codeList = new ArrayList<Integer>();
    static {
        // contains is called with a boxed int, so a status of 200 matches here and both error
        // checks return false before errorInfo is read.
        codeList.add(200);

        codeList.add(201);

        codeList.add(204);

        codeList.add(403);

        codeList.add(414);

        codeList.add(401);

        codeList.add(408);
    }

    /**
     * The returned list starts with "system-view", followed by every line the template produces.
     * It does not resolve a zone VPN: only the tactic's own vpnName is used, and no ipType
     * parameter is set. getMask must not be null, because its toString result is put into the map.
     */
    public static List<String> getDivertTacticsCommandAsList(DivertTactics divertTactics, String cmdId) {
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();

        commands.add("system-view");
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        Map<String, String> params = new HashMap<String, String>();
        String vpnName = divertTactics.getVpnName();

        if (!AticUtil.isNullForVpn(vpnName)) {
            // With a VPN, a cmdId C selects template id "VPN" + C, and vpnType becomes
            // vpn6-instance for any divertIp that is not IPv4.
            tmpCmdParam.setCmdID("VPN" + cmdId);
            params.put("vpnName", vpnName);
            if (IPUtil.isIpv4(divertTactics.getDivertIp())) {
                params.put("vpnType", "vpn-instance");
            } else {
                params.put("vpnType", "vpn6-instance");
            }
        }
        params.put("divertIp", divertTactics.getDivertIp());
        params.put("mask", divertTactics.getMask().toString());
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);

        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
        return commands;
    }

    /**
     * Returns only the first translated line, so the template must produce at least one line, or
     * get(0) throws. The address is moved to the start of its subnet so the route names a network
     * and not a host.
     */
    public static String getDivertBlackholeCommand(DivertBlackholeForm divertBlackholeForm, String cmdId) {
        String ipAddress = divertBlackholeForm.getBlackIP();
        String ipMask = divertBlackholeForm.getBlackMask();
        String postfix = "";
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();

        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        // The IPv4 case has three outcomes: a prefix-length mask changes both the address and the
        // mask, a mask of three or more characters changes only the address, and any other mask
        // leaves both as given.
        if (IPUtil.isIpv4(divertBlackholeForm.getBlackIP())) {
            // mask given as prefix length
            if (IPUtil4Atic.isIpv4Mask(ipMask)) {
                // Integer.parseInt relies on isIpv4Mask having accepted the mask text as a prefix
                // length. The first element of the returned range is used as the route address.
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                // The device template takes a dotted mask here, so the prefix length is converted
                // with mask2ipMask.
                ipMask = IPUtil4Atic.mask2ipMask(ipMask);
            } else if (ipMask.length() >= 3) {
                // mask given in dotted form
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        IPUtil4Atic.maskStr2InetMask(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
            }
            // postfix picks the template, either divertBlackholeIPV4 or divertBlackholeIPV6.
            postfix = "IPV4";
        } else {
            // IPv6 keeps the prefix length as the mask. A mask that isIpv6Mask rejects leaves the
            // address unchanged.
            if (IPUtil4Atic.isIpv6Mask(ipMask)) {
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                ipMask = divertBlackholeForm.getBlackMask();
            }
            postfix = "IPV6";
        }

        // "--" is treated the same as no VPN, so vpnInstance is left out of the parameters.
        if (!AticUtil.isNull(divertBlackholeForm.getVpn()) && !"--".equals(divertBlackholeForm.getVpn())) {
            params.put("vpnInstance", divertBlackholeForm.getVpn());
        }
        params.put("blackIP", ipAddress);
        params.put("blackMask", ipMask);
        // The next hop is fixed, so matching traffic is dropped and not forwarded.
        params.put("nexthopIP", "NULL 0");

        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);

        commands.addAll(
                new CommandAPI().doTranslate("conf/aticCommands.xml", "divertBlackhole" + postfix, paramList));
        return commands.get(0);
    }

    /**
     * Uses the same IPv4 normalization as getDivertBlackholeCommand, but IPv6 input passes through
     * unchanged. It adds no VPN, sets cir to "0", and always uses the
     * divertBlackholeInterfaceBoard template.
     */
    public static String getDivertBoardBlackholeCommand(DivertBlackholeForm divertBlackholeForm, String cmdId) {
        String ipAddress = divertBlackholeForm.getBlackIP();
        String ipMask = divertBlackholeForm.getBlackMask();
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();

        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        if (IPUtil.isIpv4(divertBlackholeForm.getBlackIP())) {
            // mask given as prefix length
            if (IPUtil4Atic.isIpv4Mask(ipMask)) {
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        Integer.parseInt(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
                ipMask = IPUtil4Atic.mask2ipMask(ipMask);
            } else if (ipMask.length() >= 3) {
                // mask given in dotted form
                String[] srcIpRange = IPUtil.getSubnetRange(divertBlackholeForm.getBlackIP(),
                        IPUtil4Atic.maskStr2InetMask(divertBlackholeForm.getBlackMask()));
                ipAddress = srcIpRange[0];
            }
        }

        params.put("blackIP", ipAddress);
        params.put("blackMask", ipMask);
        params.put("cir", "0");

        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);

        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml",
                "divertBlackholeInterfaceBoard", paramList));
        return commands.get(0);
    }

    /**
     * All tactics that are not skipped go into one translate call. The result holds their lines in
     * input order, with no leading "system-view". It can be empty if every tactic is excluded.
     */
    public static List<String> getDivertCommandAsList(List<DivertTactics> divertTacticsList, String cmdId) {
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();

        for (DivertTactics divertTactics : divertTacticsList) {
            if (divertTactics.getDivertIp().contains("/")) {
                divertTactics.setDivertIp(divertTactics.getDivertIp().split("/")[0]);
            }
            Map<String, String> params = null;
            CmdParam tmpCmdParam = new CmdParam();
            tmpCmdParam.setCmdID(cmdId);
            ServiceContext serviceContext = ServiceContext.getInstance();
            IZoneService zoneService = serviceContext
                    .getService("zoneService", IZoneService.class);
            // An empty string means no VPN was resolved on the device. The check after the zone
            // block replaces it with the tactic's own VPN.
            String devVpn = "";
            // If the included VPN does not exist on the device for this address,
            // the VPN found on the device is used instead.
            if (null != zoneService.getById(divertTactics.getZoneId())
                    && zoneService.getById(divertTactics.getZoneId()).getZoneType().intValue() == 1) {
                IVpnDeviceService vpnDeviceService = ServiceContext.getInstance()
                            .getService("vpnDeviceService", IVpnDeviceService.class);
                // excluded addresses are skipped
                if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                    divertTactics.getDivertIp(),
                    IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128)) {
                    // An excluded host address (prefix 32 for IPv4, 128 otherwise) adds no
                    // CmdParam, so no command is built for it.
                    continue;
                }
                if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
                    // Nothing is resolved here, so devVpn stays empty and the tactic's own vpnName
                    // is used further down.
                    LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
                } else {
                    String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(),
                            divertTactics.getZoneId(), divertTactics.getDivertIp(),
                            IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128);
                    // Each isExistVpn call runs a command on the device. The fallback can run one
                    // such command for each VPN the device reports.
                    if (isExistVpn(divertTactics.getDeviceId(), divertTactics.getDivertIp(), divertTactics.getMask(),
                            vpnName)) {
                        devVpn = vpnName;
                    } else {
                        devVpn = AticDiversionUtil.validateRealVpnName(divertTactics.getDeviceId(),
                                divertTactics.getDivertIp(), divertTactics.getMask());
                    }
                }
            }
            if ("".equals(devVpn)) {
                devVpn = divertTactics.getVpnName();
            }
            // initVpnCmdParams also writes devVpn back into divertTactics.vpnName.
            params = initVpnCmdParams(divertTactics, tmpCmdParam, cmdId, devVpn);
            tmpCmdParam.setParams(params);
            paramList.add(tmpCmdParam);
        }

        // doTranslate receives the whole paramList, so each CmdParam carries its own command id,
        // with or without the "VPN" prefix.
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
        return commands;
    }

    /**
     * Single-tactic form of getDivertCommandAsList. It returns the first translated line, or ""
     * when the address is excluded, so callers must treat "" as "send nothing".
     */
    public static String getDivertCommand(DivertTactics divertTactics, String cmdId) {
        if (divertTactics.getDivertIp().contains("/")) {
            divertTactics.setDivertIp(divertTactics.getDivertIp().split("/")[0]);
        }
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = null;
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID(cmdId);
        ServiceContext serviceContext = ServiceContext.getInstance();
        IZoneService zoneService = serviceContext.getService("zoneService",
                IZoneService.class);
        String devVpn = "";
        // getById is called twice. A null zone or a zone type other than 1 skips VPN resolution
        // completely.
        if (null != zoneService.getById(divertTactics.getZoneId())
                && zoneService.getById(divertTactics.getZoneId()).getZoneType().intValue() == 1) {
            IVpnDeviceService vpnDeviceService = ServiceContext.getInstance()
                    .getService("vpnDeviceService", IVpnDeviceService.class);

            if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                    divertTactics.getDivertIp(),
                    IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128)) {
                // The early return leaves divertIp already stripped of its prefix, but vpnName
                // unchanged.
                return "";
            }
            if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
                LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
            } else {
                String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                        divertTactics.getDivertIp(),
                        IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128);
                if (isExistVpn(divertTactics.getDeviceId(), divertTactics.getDivertIp(), divertTactics.getMask(),
                        vpnName)) {
                    devVpn = vpnName;
                } else {
                    devVpn = validateRealVpnName(divertTactics.getDeviceId(), divertTactics.getDivertIp(),
                            divertTactics.getMask());
                }
            }
        }

        // Falls back to the VPN already on the tactic when device resolution gave nothing.
        if ("".equals(devVpn)) {
            devVpn = divertTactics.getVpnName();
        }
        params = initVpnCmdParams(divertTactics, tmpCmdParam, cmdId, devVpn);
        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));
        // The template must produce at least one line, or get(0) throws.
        return commands.get(0);
    }

    /**
     * Resolves the VPN without building a command. It returns null for an excluded address, ""
     * when nothing was resolved, and otherwise the VPN name. Unlike the command builders, it does
     * not fall back to the tactic's own vpnName.
     */
    public static String calcDivertVPN(DivertTactics divertTactics) {
        if (divertTactics.getDivertIp().contains("/")) {
            divertTactics.setDivertIp(divertTactics.getDivertIp().split("/")[0]);
        }
        ServiceContext serviceContext = ServiceContext.getInstance();
        IZoneService zoneService = serviceContext.getService("zoneService",
                IZoneService.class);
        String devVpn = "";
        // If the included VPN does not exist on the device for this address,
        // the VPN found on the device is used instead.
        if (null != zoneService.getById(divertTactics.getZoneId())
                && zoneService.getById(divertTactics.getZoneId()).getZoneType().intValue() == 1) {
            // Gets the VPN service through ZoneReferUtil and not through ServiceContext, as the
            // command builders do.
            IVpnDeviceService vpnDeviceService = ZoneReferUtil.getVpnDeviceService();

            if (vpnDeviceService.isVpnExcluded(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                    divertTactics.getDivertIp(),
                    IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128)) {
                return null;
            }
            if (!vpnDeviceService.isVpnIncluded(divertTactics.getDeviceId(), divertTactics.getZoneId())) {
                LOG.info("IP is not in include list. Ip is " + divertTactics.getDivertIp());
            } else {
                String vpnName = vpnDeviceService.getIncludedVpn(divertTactics.getDeviceId(), divertTactics.getZoneId(),
                        divertTactics.getDivertIp(),
                        IPUtil.isIpv4(divertTactics.getDivertIp()) ? 32 : 128);
                if (isExistVpn(divertTactics.getDeviceId(), divertTactics.getDivertIp(), divertTactics.getMask(),
                        vpnName)) {
                    devVpn = vpnName;
                } else {
                    devVpn = validateRealVpnName(divertTactics.getDeviceId(), divertTactics.getDivertIp(),
                            divertTactics.getMask());
                }
            }
        }
        // On "" the existing vpnName on the tactic is left untouched.
        if (!"".equals(devVpn)) {
            divertTactics.setVpnName(devVpn);
        }
        return devVpn;
    }

    /**
     * Writes the VPN into tmpCmdParam's command id and returns the parameter map that the caller
     * must set on the same CmdParam. ipType is "ip" for IPv4 and "ipv6" for anything else, in both
     * branches.
     */
    private static Map<String, String> initVpnCmdParams(DivertTactics divertTactics, CmdParam tmpCmdParam, String cmdId,
            String vpnName) {
        Map<String, String> params = new HashMap<String, String>();
        // Any non-empty name, including one the caller took from the tactic itself, switches the
        // command id to "VPN" + cmdId.
        if (!"".equals(vpnName)) {
            tmpCmdParam.setCmdID("VPN" + cmdId);
            params.put("vpnName", vpnName);
            if (IPUtil.isIpv4(divertTactics.getDivertIp())) {
                params.put("vpnType", "vpn-instance");
                params.put("ipType", "ip");
            } else {
                params.put("vpnType", "vpn6-instance");
                params.put("ipType", "ipv6");
            }
        } else {
            if (IPUtil.isIpv4(divertTactics.getDivertIp())) {
                params.put("ipType", "ip");
            } else {
                params.put("ipType", "ipv6");
            }
        }
        // Overwrites the tactic's vpnName even when vpnName is "", so the tactic afterwards holds
        // exactly what the command used.
        divertTactics.setVpnName(vpnName);
        params.put("divertIp", divertTactics.getDivertIp());
        params.put("mask", divertTactics.getMask().toString());

        // The "next-hop" key carries its own keyword as its value and appears only together with
        // nextHop. A null or empty next hop leaves both keys out.
        if (divertTactics.getNextHop() != null && !"".equals(divertTactics.getNextHop())) {
            params.put("next-hop", "next-hop");
            params.put("nextHop", divertTactics.getNextHop());
        }

        return params;
    }

    /**
     * Returns the first VPN from the device list that passes isExistVpn, checked in list order. It
     * returns "" when the list is null or no VPN matches.
     */
    private static String validateRealVpnName(Long devId, String ip, Integer mask) {
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                    .getService("aticDeviceService", IAticDeviceService.class);
        // This is the device's own VPN list, not the zone's include list.
        List<String> cmdResultStrs = aticDeviceService.getVpnListFromDevice(devId);
        if (null == cmdResultStrs) {
            return "";
        }
        // Stops at the first match, so when several VPNs hold the route, the earlier entry in the
        // list wins.
        for (int i = 0; i < cmdResultStrs.size(); i++) {
            if (isExistVpn(devId, ip, mask, cmdResultStrs.get(i))) {
                return cmdResultStrs.get(i);
            }
        }
        // An empty result makes callers fall back to the tactic's vpnName.
        return "";
    }

    /**
     * Checks whether the route for ip/mask exists in vpnName by translating a VPNCHECK command and
     * running it on the device. A null or empty vpnName returns false without touching the device.
     * mask must not be null.
     */
    private static boolean isExistVpn(Long devId, String ip, Integer mask, String vpnName) {
        if (vpnName == null || vpnName.equals("")) {
            return false;
        }
        List<String> commands = new ArrayList<String>();
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        Map<String, String> params = new HashMap<String, String>();

        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID("VPNCHECK");
        // Text that is neither IPv4 nor IPv6 sets no ipType and is only logged, so the template's
        // default applies.
        if (IPUtil.isIpv4(ip)) {
            params.put("ipType", "ip");
        } else if (IPUtil.isIpv6(ip)) {
            params.put("ipType", "ipv6");
        } else {
            LOG.info("ip type default is IPV4. ip: " + ip);
        }
        params.put("vpnName", vpnName);
        params.put("divertIp", ip);
        params.put("mask", mask.toString());

        tmpCmdParam.setParams(params);
        paramList.add(tmpCmdParam);

        // Uses the divertTactics template group; the VPNCHECK command id selects the display
        // command inside it.
        commands.addAll(new CommandAPI().doTranslate("conf/aticCommands.xml", "divertTactics", paramList));

        String commandStr = commands.get(0);
        IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                    .getService("aticDeviceService", IAticDeviceService.class);
        DeviceProxy proxy = null;
        try {
            // Opens one device session per check. The finally block closes it on every exit,
            // including exceptions thrown by executeCommand.
            proxy = DeviceProxyFactory.createDeviceProxy(devId, aticDeviceService);
            LOG.info("vpncheck command is " + commandStr);
            String cmdResult = proxy.executeCommand(commandStr);

            // the route exists in the VPN when the device prints a routing table
            if (cmdResult.contains("Route Flags: R - relay, D - download to fib")
                    || cmdResult.contains("Summary Count ")) {
                return true;
            }
            return false;
        } finally {
            if (proxy != null) {
                proxy.close();
            }
        }
    }

    /**
     * Returns the name of the zone that getZoneIdByIpAndMask finds for ip/mask, or "--" when no
     * zone matches.
     */
    public static String getZoneInfoByIpMask(String ip, int mask) {
        String zoneName = null;
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        Long zoneId = zoneService.getZoneIdByIpAndMask(ip, mask);
        // "--" is the same placeholder that getDivertBlackholeCommand treats as no VPN.
        if (null == zoneId) {
            zoneName = "--";
        } else {
            ZoneInfoForm zoneInfo = ZoneReferUtil.getById(zoneId);
            zoneName = zoneInfo.getZoneName();
        }
        return zoneName;
    }

    /**
     * Scales the configured value by 1000. A setting of 5 gives 5000. A setting above 2147483
     * overflows int.
     */
    public static int getRetryDivertSleepTime() {
        IDateTableFileService service = ZoneReferUtil.getDateTableFileService();
        int sleepTime = service.getRetryDivertSleepTime() * ONE_THOUSAND;
        return sleepTime;
    }

    public static boolean isDeviceBusying(int statusCode, RestErrorInfo errorInfo) {
        // Listed status codes are never classed as busy, whatever the message says.
        if (codeList.contains(statusCode)) {
            return false;
        }
        if (null == errorInfo) {
            return false;
        }
        String errorMessage = errorInfo.getErrorMessage();
        
        // Busy means the message contains one of the two configuration-busy texts exactly. A null
        // or empty message gives false.
        if (!StringUtils.isEmpty(errorMessage)
                && (errorMessage.contains("Info: The system is busy in collecting the current configuration. Please wait...")
                        || errorMessage.contains("The system is busy in saving or comparing the current configuration. Please wait..."))) {
            return true;
        }
        return false;
    }

    /**
     * Same checks as isDeviceBusying, but it looks for the diversion-limit error text instead.
     */
    public static boolean isNumberLimitMax(int statusCode, RestErrorInfo errorInfo) {
        if (codeList.contains(statusCode)) {
            return false;
        }
        if (null == errorInfo) {
            return false;
        }
        String errorMessage = errorInfo.getErrorMessage();
        
        if (!StringUtils.isEmpty(errorMessage)
                && errorMessage.contains("Error: The number of IP addresses of traffic diversion reaches limit already")) {
            return true;
        }
        return false;
    }

    public static String parseIpFromErrorPath(String errorPath) {
        // indexOf returns -1 when the marker is absent. A marker at position 0 or 1 is also
        // treated as absent and gives "".
        if (null == errorPath || errorPath.indexOf("ip-address:\"") <= 1) {
            return "";
        }
        // 12 is the length of the marker ip-address:" including the opening quote, so firstStr
        // starts at the first character of the value.
        String firstStr = errorPath.substring(errorPath.indexOf("ip-address:\"")
                + 12);
        String[] str = firstStr.split("\"");
        return str[0];
    }

}
