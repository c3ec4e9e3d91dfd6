<#-- the headers, then the items' contents; only the active one (activeTab) is shown -->
<ul class="lego-tab-strip">
<#list parameters.tabItems as item>
<li onclick="LegoTag.activeTabIndx('${(parameters.id!"")?js_string?html}', ${item_index})"<#if item_index == parameters.activeTab> class="lego-tab-active"</#if>>${(item.headerText!"")?html}</li>
</#list>
</ul>
<#list parameters.tabItems as item>
<div class="lego-tab-body"<#if item_index != parameters.activeTab> hidden="hidden"</#if>>${item.content!""}</div>
</#list>
</div>
