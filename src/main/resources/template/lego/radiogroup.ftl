<#assign inputType = "radio"/><#include "/${parameters.templateDir}/lego/listitems.ftl" />
