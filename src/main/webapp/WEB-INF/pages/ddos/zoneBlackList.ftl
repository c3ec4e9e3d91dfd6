<#-- The black list of a zone (ZoneBlackWhiteListAction.showZoneBlackList / addZoneBlackList). -->
<#assign kind = "black">
<#include "blackWhiteList.ftl">
