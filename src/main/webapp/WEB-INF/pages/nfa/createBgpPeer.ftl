<#-- A new BGP peer of an NFA (SecNEAction.createBgpPeer), opened from ViewBGPPeerList.jsp; saveBgpPeer.do sends it to the NFA and stores it, answering success, exist or failure. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>BGP peer</title>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
}
</script></head><body>
<form id="bgpPeerForm" action="saveBgpPeer.do" onsubmit="return send(this)">
<input type="hidden" name="cfNameHF" value="${token?html}"/><input type="hidden" name="moId" value="${moId?c}"/>
<p>Peer IP: <input name="peerIp" required/> Peer AS: <input name="peerAs" required pattern="\d+"/> Router type: <input name="routerType"/></p>
<p><button id="btnSave" type="submit">Save</button> <span id="result"></span></p>
</form>
</body></html>
