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

/** the pager's buttons (lego:page onpageclick="pageSearch()"): this page again, from the start that they set */
function pageSearch() {
    var query = new URLSearchParams(location.search);
    $(".lego-page input[type=hidden]").each(function () {
        query.set(this.name, this.value);
    });
    location.search = query.toString();
}
