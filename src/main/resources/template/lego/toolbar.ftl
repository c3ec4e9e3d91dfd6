<#assign baseClass = "lego-toolbar" baseStyle = parameters.border?then("border:1px solid", "")/><div<#include "/${parameters.templateDir}/lego/box.ftl" />>
