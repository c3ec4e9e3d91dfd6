<div<#if parameters.onActiveTab?has_content> data-onactivetab="${parameters.onActiveTab?html}"</#if><#include "/${parameters.templateDir}/lego/attrs.ftl" />>
