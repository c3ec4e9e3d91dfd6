<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- Create or edit a role (UsrAction.roleEdit): posts to addRole.do (new) or saveRole.do the role's
     name, description and the ids of its operations (idList, -1 for none), checked in the rights
     tree that roleEdit hands over as XML (xmlResult; selResult names the role's own). Checking an
     operation checks the operations above it, unchecking one unchecks those below. An empty answer
     closes the window. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usrgroup.info"/></title></head>
<body>
<form id="roleForm" method="post" onsubmit="return saveRole(this)" action="<s:if test="role.roleID == 0">addRole.do</s:if><s:else>saveRole.do</s:else>">
    <input type="hidden" name="role.roleID" value="<s:property value="role.roleID"/>">
    <p><s:text name="lego.lab.usrgroup.info"/> <input type="text" name="role.roleName" required maxlength="32" value="<s:property value="role.roleName"/>"<s:if test="role.roleID != 0"> readonly</s:if>></p>
    <p><s:text name="lego.lab.usr.description"/> <input type="text" name="role.roleDes" maxlength="128" value="<s:property value="role.roleDes"/>"></p>
    <p><s:text name="lego.lab.usr.operations"/></p>
    <div id="rights"></div>
    <p><input type="submit" value="<s:text name="lego.lab.com.confirm"/>"></p>
</form>
<script type="text/javascript">
var selected = ",<s:property value="#request.selResult"/>";

/** the operations under the XML node el, as nested lists of check boxes */
function rights(el) {
    var list = $("<ul></ul>");
    $(el).children("node").each(function () {
        var id = this.getAttribute("id");
        var box = $('<input type="checkbox" name="operation">').val(id).prop("checked", selected.indexOf("," + id + ",") >= 0);
        list.append($("<li></li>").append($("<label></label>").append(box, " ", document.createTextNode(this.getAttribute("disName"))), rights(this)));
    });
    return list;
}

$("#rights").append(rights($.parseXML("<s:property value="#request.xmlResult" escapeHtml="false" escapeJavaScript="true"/>").documentElement))
    .on("change", "input", function () {
        if (this.checked) {
            $(this).parents("li").children("label").children("input").prop("checked", true);
        } else {
            $(this).closest("li").find("input").prop("checked", false);
        }
    });

function saveRole(form) {
    var ids = $("#rights input:checked").map(function () { return this.value; }).get();
    LegoTag.Ajax.request({url: form.getAttribute("action"), params: {"role.roleID": form.elements["role.roleID"].value,
        "role.roleName": form.elements["role.roleName"].value, "role.roleDes": form.elements["role.roleDes"].value,
        idList: ids.length ? ids.join(",") : "-1"}, success: function (response) {
            if ("" === response.responseText) {
                LegoTag.getSelfWindow().close();
            } else {
                LegoTag.Msg.failed("operation_null" === response.responseText
                    ? "<s:text name="lego.lab.msg.usrgroup.operation.null"/>" : response.responseText);
            }
        }});
    return false;
}
</script>
</body>
</html>
