/*
 * Helpers of the list pages that link this file (the user, online user, notification rule and alarm
 * lists).
 */

/** Enter in a search field presses the search button id */
function triggerEvent(id) {
    document.getElementById(id).click();
}

/** makes the frame named name of the parent page as high as this page */
function autoResizeFrame(name) {
    var frame = parent.document.getElementsByName(name)[0];
    if (frame) {
        frame.style.height = document.documentElement.scrollHeight + "px";
    }
}
