<#-- A report session with several tables (QueryReport.queryReport): its charts and a page of each table, a drill-down
     cell leading to dataDrill; its exports (exportReport) and the mail form (sendMailPage). -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Report</title></head><body>
<p><#list exportList![] as type><a href="exportReport.do?sessionId=${sessionId?c}&type=${type?url('UTF-8')}&${t}">${type?upper_case}</a> | </#list>
<a href="sendMailPage.do?sessionId=${sessionId?c}&${t}">Mail</a></p>
<#list elementList![] as element>
<#if (element.imagePath)??><p><img src="${base}/${element.imagePath[0]}" alt="chart"></p></#if>
</#list>
<#list tableObjList![] as table>
<h3>${(table.tableHeader!)?html}</h3>
<table id="${table.id}" border="1">
<tr><#list table.columnList as column><th>${(column.header!)?html}</th></#list></tr>
<#list (table.cellOjbListMap[""])![] as row>
<tr><#list row as cell><td><#if (cell.urlText!)?has_content><a href="${base}/${cell.urlText?html}&${t}">${(cell.dataText!)?html}</a><#else>${(cell.dataText!)?html}</#if></td></#list></tr>
</#list>
</table>
<p>${table.totalNum} rows</p>
</#list>
</body></html>
