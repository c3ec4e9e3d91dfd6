<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- Menus (MenuAction, LoginAction.getUserMenu): the top menus (menuTree) or the menus under one
     top menu (menuList, floatMenuList) with their entries. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>menu</title></head>
<body>
<ul id="topMenus">
<s:iterator value="#request.menuTree">
    <li><a href="getFloatMenu.do?id=<s:property value="serialNumber"/>&cfNameHF=${sessionScope.CFNMAE_S}"><s:property value="menuName"/></a></li>
</s:iterator>
</ul>
<ul id="menus">
<s:iterator value="menuList != null ? menuList : floatMenuList">
    <%-- an entry with a page of its own links it, the others group their entries --%>
    <li><s:if test="url != null && url != ''"><a href="${pageContext.request.contextPath}<s:property value="url"/>?cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:text name="%{name}"/></a></s:if><s:else><s:text name="%{name}"/></s:else>
        <ul>
        <s:iterator value="children">
            <li><a href="${pageContext.request.contextPath}<s:property value="url"/>?cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:text name="%{name}"/></a></li>
        </s:iterator>
        </ul>
    </li>
</s:iterator>
</ul>
</body>
</html>
