<#-- The answer to a request that an action's input check refused (the expression validators of its
     <Action>-<method>-validation.xml, result "input"): the check's message alone, as the actions'
     own refusals answer it (responseResult(getText(key)), or the word the page reads). -->
<#list actionErrors as error>${error}<#break></#list>