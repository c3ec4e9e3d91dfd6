<#-- The NP filters' tab (NpFilterAction.viewFilterTab): their list (viewNPFilterList.jsp) in the frame "right",
     whose height the list sets from its grid. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>NP filters</title></head><body>
<iframe id="right" name="right" src="viewNpFilterTemplate.do?cfNameHF=${token?url('UTF-8')}" width="100%" height="380" frameborder="0" scrolling="auto"></iframe>
</body></html>
