<tr class="lego-grid-head"><#if parameters.checkbox! != "none"><td></td></#if><#rt/>
