<#-- an option's value or text as the page shows it: numbers and booleans in computer format -->
<#function text x><#return (x?is_number || x?is_boolean)?then(x?c, x?string)/></#function>
