/*
 * The lego tags' page actions (legoActionUtil), over jquery.lego.ext-all.js: loaded by the page head
 * (template lego/swebhead.ftl) and by the pages that link it themselves.
 */
var legoActionUtil = {
    /** opens url in a window of the top page, titled title, height x width pixels, named id; onClose runs when it closes */
    popWindow: function (url, title, height, width, id, onClose) {
        return LegoTag.frameWindow(url, id, 'title=' + title + ',height=' + height + ',width=' + width, false, onClose);
    }
};
