/*
 * The outbound divert form (addDivertInPolicy.jsp): one divert tactic for each IP address selected
 * in the list listType (the zone's addresses or its split ones), with the form's other settings;
 * then the zone's divert list (window viewDivert) is shown again and the window closes.
 */
function batchAddDivertTactics(listType) {
    var form = document.getElementById("outboundDivertTacticsForm");
    var ips = $.map(LegoTag.getGridSelectedData(listType), function (row) { return row.ip; });
    var failed = [];
    LegoTag.Msg.wait(CREATEING);
    (function next(i) {
        if (i === ips.length) {
            LegoTag.Msg.hide();
            var list = LegoTag.getWindowForExtId("viewDivert");
            if (list) {
                list.frames[1].location = WEB_ROOT_ABS_PATH + "/atic/business/listOutboundDivert.do?showDivertType=policy&pageSize="
                    + PAGE_SIZE + "&zoneId=" + zone_id;
            }
            if (failed.length) {
                LegoTag.Msg.failed(failed.join("<br/>"));
            } else {
                LegoTag.getSelfWindow().close();
            }
            return;
        }
        document.getElementById("devIpSource").value = ips[i];
        LegoTag.Ajax.request({timeout: 1200000, form: form,
            url: WEB_ROOT_ABS_PATH + "/atic/business/addOutboundDivert.do?showDivertType=policy&zoneId=" + zone_id,
            params: {sourcePortList: $.map(LegoTag.getGridAllData("sourcePortTableId"), function (row) { return row.port; }),
                desPortList: $.map(LegoTag.getGridAllData("PortTableId"), function (row) { return row.port; })},
            success: function (response) {
                if ("success" !== response.responseText) {
                    failed.push(ips[i] + ": " + response.responseText);
                }
                next(i + 1);
            }});
    })(0);
}
