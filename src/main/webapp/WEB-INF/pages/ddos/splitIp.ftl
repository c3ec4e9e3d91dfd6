<#-- The subnets of a zone's addresses that are diverted to its cleaning devices (ZoneManageAction.splitIp): a
     subnet of the zone's addresses (getZoneDivertIpList) is split into subnets of the mask length chosen, which
     saveZoneSplitedIp / deleteZoneSplitedIp keep in the session as "ip,mask", listed by getZoneSplitedIp;
     saveZone turns a new zone's into divert policies, a saved zone's (from the zone list, zoneId) become its
     divert policies when added, which its Diverts window lists and this page too (a subnet once). -->
<#assign t = ((Session.CFNMAE_S)!"")?js_string>
<html><head><meta charset="UTF-8"><title>Divert subnets</title></head><body>
<form id="split" onsubmit="return false">
Zone subnet: <select id="zoneSubnet"></select> split to mask <input id="divertMask" size="3">
<input type="button" value="Add" onclick="change('saveZoneSplitedIp.do')">
<#if !zoneId??><input type="button" value="Remove" onclick="change('deleteZoneSplitedIp.do')"></#if>
</form>
<p>Divert subnets: <span id="subnets"></span></p>
<p id="answer"></p>
<script>
function send(action, params) {
    params.append('cfNameHF', '${t}');
    <#if zoneId??>params.append('zoneId', '${zoneId?c}');</#if>
    return fetch(action, {method: 'POST', body: params}).then(function (r) { return r.text(); });
}
// the "{data : [{ip : "a",mask : "n"},]}" answer as [ip, mask] pairs
function subnets(answer) {
    var found = [], re = /ip : "([^"]*)",mask : "(\d+)"/g, m;
    while ((m = re.exec(answer))) {
        found.push([m[1], parseInt(m[2], 10)]);
    }
    return found;
}
function toInt(ip) {
    return ip.split('.').reduce(function (n, b) { return n * 256 + parseInt(b, 10); }, 0);
}
function toIp(n) {
    return [n >>> 24, (n >>> 16) & 255, (n >>> 8) & 255, n & 255].join('.');
}
// the subnet chosen, split into subnets of the mask length entered (the subnet itself when none is entered)
function change(action) {
    var chosen = document.getElementById('zoneSubnet').value.split('/'), ip = chosen[0], mask = parseInt(chosen[1], 10);
    var to = parseInt(document.getElementById('divertMask').value, 10) || mask, params = new URLSearchParams();
    if (ip.indexOf(':') >= 0 || to < mask || to > 32 || to - mask > 8) {
        document.getElementById('answer').textContent = 'Enter a mask length from ' + mask + ' to ' + Math.min(32, mask + 8) + '.';
        return;
    }
    for (var i = 0, start = toInt(ip); i < Math.pow(2, to - mask); i++) {
        params.append('divertList', toIp(start + i * Math.pow(2, 32 - to)) + ',' + to);
    }
    send(action, params).then(function (answer) {
        document.getElementById('answer').textContent = 'success' == answer ? 'Saved.' : answer;
        list();
    });
}
function list() {
    send('getZoneSplitedIp.do', new URLSearchParams()).then(function (answer) {
        document.getElementById('subnets').textContent = subnets(answer).map(function (s) { return s.join('/'); }).join(', ') || 'none';
    });
}
send('getZoneDivertIpList.do', new URLSearchParams()).then(function (answer) {
    subnets(answer).forEach(function (s) {
        var option = document.createElement('option');
        option.textContent = s.join('/');
        document.getElementById('zoneSubnet').appendChild(option);
    });
});
list();
</script>
</body></html>
