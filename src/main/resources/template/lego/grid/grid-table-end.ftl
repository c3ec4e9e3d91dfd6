<#-- after an empty grid -->
<div class="lego-grid-nodata">${(stack.findString("getText('legotag.grid.nodata','No data')"))!""}</div>
