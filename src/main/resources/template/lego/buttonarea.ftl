<#assign baseClass = "lego-buttonarea"/><div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
