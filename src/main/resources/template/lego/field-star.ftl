<#if (parameters.required!false) && (parameters.renderStar!false)><span class="lego-required">*</span></#if>
