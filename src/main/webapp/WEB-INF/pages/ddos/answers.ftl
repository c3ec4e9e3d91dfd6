<#-- The answers that the zone actions write as codes, shown as text in the page's result frame (included in the head
     of the zone, service and template pages, which set "answers" to the scope of their texts): the texts are
     com.hs.vsm.secservice.ddos.answer.<scope>.<code>, else com.hs.vsm.secservice.ddos.answer.<code>; a deploy that
     failed after the save (@CSDF@) and an answer that is no code are shown as they are. -->
<#assign answerKey = "com.hs.vsm.secservice.ddos.answer.">
<script>
var ANSWERS = {<#list ["success", "updatesuccess", "deploysuccess", "error", "rangeError", "rangeLarge", "mustWithInRange",
    "same", "emptyError", "ipNotContain", "ipPortExist", "ipsOutOfNumber", "validateError", "httpUriError", "isexsit"] as code>
    '${code}': '${action.getText(answerKey + answers + "." + code, action.getText(answerKey + code))?js_string}'<#sep>,</#list>};
function showAnswer(frame) {
    var body = frame.contentDocument && frame.contentDocument.body, answer = body ? body.textContent.trim() : '';
    if (ANSWERS.hasOwnProperty(answer) || 0 == answer.indexOf('@CSDF@')) {
        body.textContent = ANSWERS.hasOwnProperty(answer) ? ANSWERS[answer] : answer.substring(6);
    }
}
</script>
