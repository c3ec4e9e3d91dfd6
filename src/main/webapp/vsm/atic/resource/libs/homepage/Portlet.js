/*
 * A portlet of the home page's portal (Portal.js), from an item of mainPortalArray: its title bar
 * with the tool that collapses it, and its report page (url, showHomePageReport.do, with the
 * session's CSRF token) in a frame.
 */
function Portlet(item) {
    var me = this;
    me.id = item.portalId;
    me.collapsed = true === item.collapsed || "true" === String(item.collapsed);
    me.el = $('<div class="portlet"><div class="portlet-title"><span></span><button type="button" class="portlet-toggle"></button></div>'
        + '<div class="portlet-body"><iframe frameborder="0" scrolling="no"></iframe></div></div>').attr("id", "portlet-" + me.id)[0];
    // the page writes title and url HTML-escaped
    $(me.el).find(".portlet-title span").html(item.title);
    $(me.el).find(".portlet-toggle").click(function () {
        me.collapse(!me.collapsed);
    });
    var url = $("<textarea></textarea>").html(item.url).val();
    $(me.el).find("iframe").attr({name: "portlet-" + me.id,
        src: url + (url.indexOf("?") < 0 ? "?" : "&") + "cfNameHF=" + encodeURIComponent(Ext.Ajax.defaultHeaders.cfNameHF)});
    me.collapse(me.collapsed);
}

Portlet.prototype = {
    collapse: function (collapsed) {
        this.collapsed = collapsed;
        $(this.el).toggleClass("portlet-collapsed", collapsed).find(".portlet-body").prop("hidden", collapsed);
    }
};
