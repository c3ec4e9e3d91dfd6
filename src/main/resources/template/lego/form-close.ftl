<#if parameters.showButton!false>
<div class="lego-form-buttons"><button type="submit"<#if parameters.submitOnclick?has_content> onclick="${parameters.submitOnclick?html}"</#if>>${(parameters.submitText!"")?html}</button><#rt/>
<button type="reset"<#if parameters.resetOnclick?has_content> onclick="${parameters.resetOnclick?html}"</#if>>${(parameters.resetText!"")?html}</button></div>
</#if>
</form>
