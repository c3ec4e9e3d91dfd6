<#-- The progress of a one-key collection (OnekeyCollectionAction.popProgressbarWin), as fetchCollectProgress.do
     gives it. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Progress</title></head><body>
<p><iframe src="fetchCollectProgress.do?progressId=${progressId?c}&cfNameHF=${token?url('UTF-8')}" height="40"></iframe></p>
<p><a href="downloadCollectZip.do?progressId=${progressId?c}&cfNameHF=${token?url('UTF-8')}">Download the answers</a></p>
</body></html>
