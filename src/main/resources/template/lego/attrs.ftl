<#-- the attributes shared by the lego templates: box, title and the events -->
<#include "/${parameters.templateDir}/lego/box.ftl" />
<#if parameters.title?has_content> title="${parameters.title?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/simple/scripting-events.ftl" />
<#include "/${parameters.templateDir}/simple/common-attributes.ftl" />
