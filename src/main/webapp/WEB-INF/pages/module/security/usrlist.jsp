<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- The users' table inside the user list page (UsrAction.list): the grid g1 that the list page's
     scripts (usrTableList.jsp, usrlist.js) read, the buttons that call them, and the pager of its
     pages (adminTableList.do from the start that it sets). --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usr"/></title></head>
<body>
<lego:toolbar id="tb1">
    <lego:button id="btnAdd" value="%{getText('lego.lab.usr.adduser')}" onclick="parent.add()"/>
    <lego:button id="btnDel" value="%{getText('lego.lab.com.delete')}" onclick="$('#authBox').prop('hidden', false)" disabled="true"/>
</lego:toolbar>
<%-- deleting users needs the password again (authCheck.do), then the list page's del() --%>
<div id="authBox" hidden="hidden">
    <label><s:text name="lego.err.266"/> <input type="password" id="authMsg" autocomplete="off"></label>
    <button type="button" id="btnAuth" onclick="authDelete()"><s:text name="lego.lab.com.confirm"/></button>
</div>
<script type="text/javascript">
function authDelete() {
    var password = document.getElementById("authMsg");
    LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/authCheck.do",
        params: {actionURL: "/cbb/admin/deleteUsers.do", authMsg: password.value}, success: function (response) {
            password.value = "";
            if ("success" === response.responseText) {
                $("#authBox").prop("hidden", true);
                parent.del();
            } else {
                LegoTag.Msg.failed("<s:text name="lego.err.authfail"/>");
            }
        }});
}
</script>
<lego:grid id="g1" list="listAdmin" checkbox="checkbox" onselect="LegoTag.setDisabled('btnDel', !LegoTag.getGridSelectedData('g1').length)">
    <lego:column name="userID" value="%{userID}" hidden="true"/>
    <lego:column name="isAdmin" value="%{isAdmin}" hidden="true"/>
    <lego:column name="userName" head="%{getText('lego.lab.com.username')}"><a href="javascript:parent.modify('<s:property value="userID"/>')"><s:property value="userName"/></a></lego:column>
    <lego:column name="description" head="%{getText('lego.lab.usr.description')}"><s:property value="description"/></lego:column>
    <lego:column name="isLock" head="%{getText('lego.lab.usr.lock')}"><s:property value="isLock"/></lego:column>
</lego:grid>
<form id="searchFrm" method="post" action="adminTableList.do"></form>
<lego:page id="page1" start="start" pageSize="pageSize" total="total" postForm="searchFrm"/>
</body>
</html>
