<label<#include "/${parameters.templateDir}/lego/attrs.ftl" />>${(parameters.nameValue!"")?html}</label>
