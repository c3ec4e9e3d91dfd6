/*
 * The system report form (systemReportForm.jsp and its part systemReportFormCommon.jsp): the report
 * types' check boxes (systemReportIds) with the one that checks them all, the top N count of the
 * types that have one, the device's report types and the start and end times' checks.
 */

/** the report types that take a top N count: the field that holds it */
var SYSTEM_REPORT_TOPN = {AbnormalOrAttackTopN: "systemAttackTrendCountNum", AttackEventTopN: "systemAttackEventTopNNum",
    FlowTopN: "systemFlowTopNNum", IpLocationTopN: "systemIpLocationTopNNum"};

/** the report types that the page shows */
function systemReportBoxes() {
    return $("input[name=systemReportIds]").filter(function () {
        return $(this).closest("[style*='display:none'], [style*='display: none']").length === 0;
    });
}

function checkSystemAll() {
    systemReportBoxes().prop("checked", document.getElementById("systemAll").checked);
}

/** a report type's box: the box of all is checked while all are */
function systemReportClick() {
    document.getElementById("systemAll").checked = !systemReportBoxes().not(":checked").length;
}
var systemAttackTypeDistributeClick = systemReportClick, systemFlowCompareClick = systemReportClick,
    systemAttackTrendClick = systemReportClick, systemAttackTrendCountClick = systemReportClick,
    systemAttackEventTopNClick = systemReportClick, systemFlowTopNClick = systemReportClick,
    systemConnCompareClick = systemReportClick, systemAIpLocationTopNClick = systemReportClick;

/**
 * The checked report types into systemReportIds ("a,b,") and their top N counts into
 * systemTopNValues ("10,0,": 0 for a type without one), each with its separator as the action's
 * checks read them; false, with a message, when none is.
 */
function checkSystemReportIds() {
    var ids = [], topNs = [];
    systemReportBoxes().filter(":checked").each(function () {
        var topN = SYSTEM_REPORT_TOPN[this.value];
        ids.push(this.value);
        topNs.push(topN ? document.getElementById(topN).value : 0);
    });
    if (!ids.length) {
        LegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, NO_REPORT_SELECTED);
        return false;
    }
    systemReportIds = ids.join(",") + ",";
    systemTopNValues = topNs.join(",") + ",";
    return true;
}

/** the device chosen: the report types hidden until one is shown */
function setSysDisplayByValue() {
    $("#systemAttackTrendDisplay, #systemAttackEventTopNDisplay, #systemAttackEventTopNNumDisplay, #systemConnCompareDisplay")
        .css("display", "");
    systemReportClick();
}

/** a time of the form (yyyy-MM-dd HH:mm:ss) as a date, null when it is none */
function reportTime(id) {
    return Date.parseDate(document.getElementById(id).value, "Y-m-d H:i:s");
}

function validateStartDate() {
    return null !== reportTime("startTime") || TIME_INVAIL;
}

function validateEndDate() {
    return null !== reportTime("endTime") || TIME_INVAIL;
}
