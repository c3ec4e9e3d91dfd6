<div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
