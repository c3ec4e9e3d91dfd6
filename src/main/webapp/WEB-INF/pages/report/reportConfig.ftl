<#-- The report settings (SystemReportAction.showReportConfig): the company name and the JPG logo on the reports' page
     header, saved by reportConfig and removed by deleteReportConfig in the background, then shown again. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign shown = "showReportConfig.do?cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Report settings</title>
<script src="${base}/vsm/atic/resource/libs/report/reportViews.js"></script></head><body>
<form id="reportConfigForm" action="reportConfig.do?cfNameHF=${token?url('UTF-8')}" method="post" enctype="multipart/form-data"
 onsubmit="this.companyLogoName.value = this.companyLogo.value || ('noPic' == this.companyLogoPic.value ? '' : this.companyLogoPic.value);
 return reportRequest(this.action, new FormData(this), '${shown}')">
<input type="hidden" name="cfNameHF" value="${token}">
<#-- the logo checked with the name (processPara): the file chosen, else the one shown -->
<input type="hidden" name="companyLogoName">
<input type="hidden" name="companyLogoPic" value="${(companyLogoPic!'noPic')?html}">
<table>
<tr><td>Company name</td><td><input name="companyName" value="${(companyName!)?html}"></td></tr>
<tr><td>Logo (JPG)</td><td><#if (companyLogoPic!'noPic') != 'noPic'><img id="logo" src="${base}${companyLogoPic?html}" alt="logo"><br></#if><input type="file" name="companyLogo"></td></tr>
</table>
<input type="submit" value="Save">
</form>
<form id="deleteReportConfigForm" action="deleteReportConfig.do" method="post" onsubmit="return reportRequest(this.action, new FormData(this), '${shown}')"><input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="companyName" value="${(companyName!)?html}">
<input type="hidden" name="companyLogoPic" value="${(companyLogoPic!'noPic')?html}"><input type="submit" value="Delete"></form>
</body></html>
