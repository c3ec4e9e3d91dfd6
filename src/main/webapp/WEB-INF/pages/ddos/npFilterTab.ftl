<#-- The NP filters' tab (NpFilterAction.viewFilterTab), which the menu opens: the list (viewNpFilterTemplate.do) in the frame "right", whose height the list page sets. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>NP filters</title></head><body>
<iframe id="right" name="right" src="viewNpFilterTemplate.do?cfNameHF=${token?url('UTF-8')}" width="100%" height="380" frameborder="0"></iframe>
</body></html>
