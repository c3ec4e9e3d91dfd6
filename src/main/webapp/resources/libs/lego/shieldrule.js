/*
 * The alarm list of a notification or shield rule (alarmlist.jsp, a frame of the rule's page): the
 * parent's button that deletes alarms is enabled while alarms are selected.
 */
function btnDelAlarmShow() {
    parent.LegoTag.setDisableds(["btnDelAlarm"], !LegoTag.getGridSelectedData("grid").length);
}
