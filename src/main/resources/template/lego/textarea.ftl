<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<textarea<#rt/>
<#include "/${parameters.templateDir}/lego/field-attrs.ftl" />>${(parameters.nameValue!"")?html}</textarea><#include "/${parameters.templateDir}/lego/field-star.ftl" />
