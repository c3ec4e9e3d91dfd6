/*
 * The home page's portal (mainPortal.jsp): columns (PortalColumn) of portlets (Portlet) in an
 * element, and its layout as saveHomePagePortal.do takes it: "id-x-y-collapsed" for each portlet.
 */
function Portal(el) {
    this.el = el;
    this.columns = [];
}

Portal.prototype = {
    /** the column x, made with those before it when the portal has fewer */
    column: function (x) {
        while (this.columns.length <= x) {
            var column = new PortalColumn();
            this.columns.push(column);
            this.el.appendChild(column.el);
        }
        return this.columns[x];
    },

    layout: function () {
        var ids = [];
        $.each(this.columns, function (x, column) {
            $.each(column.portlets, function (y, portlet) {
                ids.push([portlet.id, x, y, portlet.collapsed].join("-"));
            });
        });
        return ids;
    }
};
