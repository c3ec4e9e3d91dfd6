/*
 * The report forms (systemReportForm.jsp): the form's start (load) and reset (initSystemReport),
 * and the checks of its time range.
 */
function load() {
    setScheduleType();
    toClickSchedule();
    setSysDisplayByValue();
}

/** the reset button: the form's own values, then its parts shown as at the start */
function initSystemReport() {
    document.getElementById("systemReportForm").reset();
    load();
}

/** the start comes before the end */
function validateTime() {
    if (reportTime("startTime") >= reportTime("endTime")) {
        LegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, STARTTIME_LESS_ENDTIME);
        return false;
    }
    return true;
}

/** the range has begun: its start is not later than now */
function validateDataRange() {
    return reportTime("startTime") <= new Date();
}
