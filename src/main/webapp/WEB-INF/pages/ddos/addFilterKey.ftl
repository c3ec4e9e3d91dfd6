<#-- A key of the filter being edited (EditFilterAction.addFilterKey), among those that its device and filter type take
     (getFilterKeyList.do): saveFilterKey.do keeps it in the session list, with "success" or the reason it is refused. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Filter key</title></head><body>
<form method="post" action="saveFilterKey.do?cfNameHF=${token?url('UTF-8')}">
<p>Key <select name="filterKeyVlue" id="filterKeyVlue"></select></p>
<p>Content <input name="filterContent"> (an address as IP/mask, a number or low~high)</p>
<p><input type="submit" value="Add"> <a href="pagingfilterKey.do?cfNameHF=${token?url('UTF-8')}">Keys</a></p>
</form>
<script>
var keys = new XMLHttpRequest();
keys.open('POST', 'getFilterKeyList.do?cfNameHF=${token?url('UTF-8')}');
keys.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
keys.onload = function () {
    JSON.parse(keys.responseText.replace(/'/g, '"')).forEach(function (pair) {
        document.getElementById('filterKeyVlue').add(new Option(pair[0], pair[1]));
    });
};
keys.send('deviceType=${(deviceType!"AntiDDoS")?url('UTF-8')}&filterType=${(filterType!"IP")?url('UTF-8')}');
</script>
</body></html>
