<#-- One-key collection (OnekeyCollectionAction.onekeyCollection / informationCollectionTab): commands sent to an
     AntiDDoS device (sendUserCommand.do, sendCommand.do), their progress (fetchCollectProgress.do) and the device's
     answers (readCommandResult.do); the answers zipped by downloadCollectZip.do. Device 0: all the user's. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>One-key collection</title>
<script>
var T = '${token?js_string}';
function ask(url, body) {
    return fetch(url + (url.indexOf('?') < 0 ? '?' : '&') + 'cfNameHF=' + encodeURIComponent(T),
        {method: 'POST', body: body}).then(function (r) { return r.text(); });
}
function show(text) { document.getElementById('result').textContent = text; }
function send(form) {
    ask(form.getAttribute('action'), new URLSearchParams(new FormData(form))).then(function (text) {
        var answer = JSON.parse(text);
        if (!answer.progressId) { show('Refused: ' + text); return; }
        document.getElementById('zip').href = 'downloadCollectZip.do?progressId=' + answer.progressId + '&cfNameHF=' + encodeURIComponent(T);
        poll(answer.progressId);
    });
    return false;
}
function poll(id) {
    ask('fetchCollectProgress.do?progressId=' + id).then(function (text) {
        var progress = JSON.parse(text).progress;
        show('Progress: ' + progress + '%');
        if (progress < 100) { setTimeout(function () { poll(id); }, 1000); return; }
        ask('readCommandResult.do?progressId=' + id).then(function (text) {
            var result = JSON.parse(text).devices2Command2Result || {}, lines = [];
            for (var device in result) { for (var command in result[device]) {
                lines.push(device + ' > ' + command, result[device][command].join('\n'));
            } }
            show(lines.join('\n'));
        });
    });
}
</script></head><body>
<p>Device <b>${(defaultDeviceName!)?html}</b></p>
<form id="userCommand" action="sendUserCommand.do" onsubmit="return send(this)">
<p>Device ID <input name="collectModel.deviceId" value="${(defaultDeviceValue!"0")?keep_before("_")?html}"></p>
<p>Commands (up to 5, separated by ";")<br><textarea name="userCommand" rows="3" cols="60">display current-configuration</textarea></p>
<p><input type="submit" value="Run"></p>
</form>
<form id="zoneStatistic" action="sendCommand.do" onsubmit="return send(this)">
<input type="hidden" name="collectModel.deviceId" value="${(defaultDeviceValue!"0")?keep_before("_")?html}">
<p>Zone statistics of zone <input name="collectModel.collectParam['zoneStatistic'].zoneName"> <input type="submit" value="Collect"></p>
</form>
<pre id="result"></pre>
<p><a id="zip" href="#">Download the answers</a></p>
</body></html>
