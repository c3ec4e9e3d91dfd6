<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- About page (LoginAction.about). --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:text name="lego.lab.com.about"/></title></head>
<body>
<h2><s:property value="titleName"/></h2>
<p id="version"><s:text name="lego.lab.com.version"/></p>
<p><s:property value="copyRight"/></p>
</body>
</html>
