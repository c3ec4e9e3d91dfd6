<#-- A key of the filter being edited (EditFilterAction.addFilterKey): saveFilterKey.do keeps it in the session
     list, with "success" or the reason it is refused. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Filter key</title></head><body>
<form method="post" action="saveFilterKey.do?cfNameHF=${token?url('UTF-8')}">
<p>Key <select name="filterKeyVlue"><#list ["source-ip", "destination-ip", "source-port", "destination-port", "packet-length", "ttl", "protocol", "tcp-flag", "fragment-type", "dscp", "icmp-type", "flow-packet-count", "flow-packet-bytes", "flow-bytes", "url", "host", "user-agent", "referer", "cookie", "domain", "caller", "callee"] as k><option>${k}</option></#list></select></p>
<p>Content <input name="filterContent"> (an address as IP/mask, a number or low~high)</p>
<p><input type="submit" value="Add"> <a href="pagingfilterKey.do?cfNameHF=${token?url('UTF-8')}">Keys</a></p>
</form>
</body></html>
