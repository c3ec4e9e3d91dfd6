<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- Roles (UsrAction.useRList): name, description and number of users. Create and a role's name open
     the role window (roleEdit.do, roleedit.jsp); Delete asks for the password again (authCheck.do),
     then deletes the checked roles (deleteRoles.do), whose refusals the batch result window shows. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usrgroup.info"/></title></head>
<body>
<lego:toolbar id="tb1">
    <lego:button id="btnAdd" value="%{getText('lego.lab.usrgroup.add')}" onclick="editRole('')"/>
    <lego:button id="btnDel" value="%{getText('lego.lab.com.delete')}" onclick="$('#authBox').prop('hidden', false)" disabled="true"/>
</lego:toolbar>
<div id="authBox" hidden="hidden">
    <label><s:text name="lego.err.266"/> <input type="password" id="authMsg" autocomplete="off"></label>
    <button type="button" id="btnAuth" onclick="authDelete()"><s:text name="lego.lab.com.confirm"/></button>
</div>
<lego:grid id="roles" list="listRole" checkbox="checkbox" onselect="LegoTag.setDisabled('btnDel', !LegoTag.getGridSelectedData('roles').length)">
    <lego:column name="roleID" value="%{roleID}" hidden="true"/>
    <lego:column name="roleName" head="%{getText('lego.lab.usrgroup.info')}"><a href="javascript:editRole('<s:property value="roleID"/>')"><s:property value="roleName"/></a></lego:column>
    <lego:column name="roleDes" head="%{getText('lego.lab.usr.description')}"><s:property value="roleDes"/></lego:column>
    <lego:column name="userNum" head="%{getText('lego.lab.usr.list')}"><s:property value="userNum"/></lego:column>
</lego:grid>
<form id="searchFrm" method="post" action="useRList.do"></form>
<lego:page id="page1" start="start" pageSize="pageSize" total="total" postForm="searchFrm"/>
<script type="text/javascript">
function refreshRoles() {
    document.getElementById("searchFrm").submit();
}

function editRole(id) {
    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + "/cbb/admin/roleEdit.do" + (id ? "?roleid=" + id : ""), "roleedit",
        "title=<s:text name="lego.lab.usrgroup.info"/>,height=560,width=640", false, refreshRoles);
}

function authDelete() {
    var password = document.getElementById("authMsg");
    LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/authCheck.do",
        params: {actionURL: "/cbb/admin/deleteRoles.do", authMsg: password.value}, success: function (response) {
            password.value = "";
            if ("success" === response.responseText) {
                $("#authBox").prop("hidden", true);
                deleteRoles();
            } else {
                LegoTag.Msg.failed("<s:text name="lego.err.authfail"/>");
            }
        }});
}

function deleteRoles() {
    var roles = LegoTag.getGridSelectedData("roles");
    LegoTag.Msg.warning(["<s:text name="lego.lab.msg.usrgroup.delete.exec"/>", "", ""], function (btn) {
        if ("yes" !== btn) {
            return;
        }
        LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/cbb/admin/deleteRoles.do",
            params: {box: $.map(roles, function (r) { return r.roleID; }), boxStr: $.map(roles, function (r) { return r.roleName; })},
            success: function (response) {
                if ("failure" === response.responseText) {
                    legoActionUtil.popWindow(WEB_ROOT_ABS_PATH + "/batchOper.do", "<s:text name="lego.lab.usrgroup.info"/>", 500, 650, "roledelete", refreshRoles);
                } else {
                    refreshRoles();
                }
            }});
    });
}
</script>
</body>
</html>
