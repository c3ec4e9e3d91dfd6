/*
 * A column of the home page's portal (Portal.js): its portlets from the top down.
 */
function PortalColumn() {
    this.el = document.createElement("div");
    this.el.className = "portal-column";
    this.portlets = [];
}

PortalColumn.prototype = {
    add: function (portlet) {
        this.portlets.push(portlet);
        this.el.appendChild(portlet.el);
        return portlet;
    }
};
