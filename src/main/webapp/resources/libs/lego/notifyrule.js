/*
 * The notification rule pages (notifyRule.jsp with its rule list frame notifyRuleList.jsp, and
 * popNotifyAlarm.jsp): the buttons' and links' actions, with the texts that the pages define.
 */

/** popNotifyAlarm.jsp: its onLoad names the rule by id (the rule that the window was opened with) */
var id = new URLSearchParams(location.search).get("ruleId");

/** the rule list frame of notifyRule.jsp */
function ruleList() {
    return LegoTag.getWindow("listFrame", window);
}

/** the list frame: the buttons that act on rules are enabled while rules are selected */
function btnShow() {
    parent.LegoTag.setDisableds(["btnDelete", "btnUse", "btnNoUse"], !LegoTag.getGridSelectedData("grid").length);
}

/** shows the rules whose name (or resource name, conditionType 2) holds the text searched */
function query() {
    ruleList().location.href = WEB_ROOT_ABS_PATH + "/cbb/fault/getNotifyRuleList.do?searchType="
        + encodeURIComponent(LegoTag.getCombValue("conditionType")) + "&notifyRuleVO.ruleName="
        + encodeURIComponent(document.getElementById("ruleName").value);
}

function createNotifyRule() {
    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + "/cbb/fault/popNotifyRuleForm.do", "createNotifyRule",
        "title=" + CREATE_TITLE + ",height=600,width=800", false, query);
}

/**
 * Deletes (type 1), enables (2) or disables (3) the rules selected in the grid of the list frame
 * through action, after a confirmation; the list (its form formId) is shown again, with the batch
 * result when a rule failed.
 */
function pathAction(gridId, action, key, formId, type) {
    var rules = LegoTag.getGridSelectedData(gridId);
    var question = [[DEL_NOTIFYRULE, DEL_NOTIFYRULE_RESULT, DEL_NOTIFYRULE_ADVICE],
        [BATH_NOTIFYRULE_ENABLE, BATH_NOTIFYRULE_ENABLE_RESULT, BATH_NOTIFYRULE_ENABLE_ADVICE],
        [BATH_NOTIFYRULE_DISABLE, BATH_NOTIFYRULE_DISABLE_RESULT, BATH_NOTIFYRULE_DISABLE_ADVICE]][type - 1];
    var done = [DEL_BATCH_SUCCEED, BATH_NOTIFYRULE_ENABLE_SUCCESS, BATH_NOTIFYRULE_DISABLE_SUCCESS][type - 1];
    LegoTag.Msg.warning(question, function (btn) {
        if ("yes" !== btn) {
            return;
        }
        LegoTag.Msg.wait();
        LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/cbb/fault/" + action, params: {
            paramsContainer: $.map(rules, function (rule) { return rule[key]; }),
            boxStr: $.map(rules, function (rule) { return rule.ruleName; })
        }, success: function (response) {
            var list = ruleList().document.getElementById(formId);
            if ("success" === response.responseText) {
                LegoTag.Msg.succeed(done, function () { list.submit(); });
            } else {
                LegoTag.Msg.hide();
                legoActionUtil.popWindow(WEB_ROOT_ABS_PATH + "/batchOper.do", BATCH_OPER_RESULT, 500, 650, "notifyRuleResult");
                list.submit();
            }
        }});
    });
}

/** the list frame's link of a rule: its alarms, to be seen (editType detail: no button adds alarms) */
function detail(id, moMainType, moSubType) {
    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + "/cbb/fault/popNotifyAlarm.do?editType=detail&ruleId=" + id + "&moMainType="
        + moMainType + "&moSubType=" + moSubType, "notifyRuleDetail",
        "title=" + RULE_TITLE_DETAIL + ",height=600,width=800", false);
}

/** popNotifyAlarm.jsp: its alarm frame (alarmlist.jsp) as high as the list that it shows */
function alarmListFrameSaSa(height) {
    document.getElementById("alarmTreeFrame").style.height = height + 20 + "px";
}

/** popNotifyAlarm.jsp: adds the alarms selected in its alarm frame to the rule ("severity###alarm id") */
function addAlarm() {
    var alarms = window.frames.alarmTreeFrame.LegoTag.getGridSelectedData("alarmTypeList");
    if (!alarms.length) {
        LegoTag.Msg.alert(MSG_INFO, CHOOSE_ALARM);
        return;
    }
    LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/cbb/fault/addAlarm.do", params: {
        ruleId: document.getElementById("ruleId").value, queryName: document.getElementById("queryName").value,
        alarmTypeList: $.map(alarms, function (alarm) { return alarm.severity + "###" + alarm.faultDefineId; })
    }, success: function () {
        LegoTag.Msg.succeed(ADD_WARNING_SUCCESS, function () { LegoTag.getSelfWindow().close(); });
    }});
}
