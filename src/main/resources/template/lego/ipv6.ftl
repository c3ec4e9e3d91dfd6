<#include "/${parameters.templateDir}/lego/ipfield.ftl" />
