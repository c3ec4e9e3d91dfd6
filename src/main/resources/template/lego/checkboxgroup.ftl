<#assign inputType = "checkbox"/><#include "/${parameters.templateDir}/lego/listitems.ftl" />
