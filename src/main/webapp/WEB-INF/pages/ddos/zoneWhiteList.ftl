<#-- The white list of a zone (ZoneBlackWhiteListAction.showZoneWhiteList / addZoneWhiteList). -->
<#assign kind = "white">
<#include "blackWhiteList.ftl">
