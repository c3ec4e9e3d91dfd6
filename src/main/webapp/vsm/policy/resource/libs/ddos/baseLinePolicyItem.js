/*
 * The baseline pages (showZoneLine.jsp, showServiceZoneLine.jsp): map gives, for a baseline policy
 * item whose zone policy field has another name, that field (the fieldName of the item's edit
 * window), as the server's Constant.getPolicyItemMap does.
 */
var map = {
    udpFloodAlertSpeed: "alertSpeed",
    udpFragAlertSpeed: "fragAlertSpeed",
    dnsRequsetAlertRate: "alertRate",
    dnsReplyFloodAlertRate: "replyFloodAlertRate",
    otherFingerAlert: "fingerAlert"
};
