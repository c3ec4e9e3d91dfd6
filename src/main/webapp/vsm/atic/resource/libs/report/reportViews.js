/*
 * The report views (WEB-INF/pages/report): an action that answers in its body (nothing or "success" when it is done,
 * else its message or the exception page) is called in the background; the view goes on (to the page next, or the
 * function next) only when the action is done, else the message is shown as the exception page shows it.
 */
function reportRequest(url, body, next) {
    fetch(url, {method: 'POST', body: body, credentials: 'same-origin'}).then(function (response) {
        return response.text();
    }).then(function (answer) {
        var error = new DOMParser().parseFromString(answer, 'text/html').getElementById('errorDesc');
        if (error && top.LegoTag && top.LegoTag.exceptionHandler) {
            top.LegoTag.exceptionHandler(error.innerHTML);
        } else if (answer.trim() && 'success' != answer.trim()) {
            alert(error ? error.textContent : answer);
        } else if ('function' == typeof next) {
            next();
        } else {
            location.href = next;
        }
    });
    return false;
}
