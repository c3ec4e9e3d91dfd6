<#-- A refused request or a failure (global result "error", operationError, urlNotFoundError). -->
<html><head><meta charset="UTF-8"><title>Portal</title></head><body>
<p id="error">The operation failed or the page does not exist.</p>
<p><a href="showLogin.action">Log in</a><#if Session.user??> | <a href="javascript:history.back()">Back</a></#if></p>
</body></html>
