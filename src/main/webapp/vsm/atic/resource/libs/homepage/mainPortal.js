/*
 * The home page (mainPortal.jsp): its tool bar (save the layout, customize the portlets, refresh
 * automatically) and the portal of the user's portlets (mainPortalArray), column x, row y. The
 * portlets' pages refresh themselves while the hidden refreshButton holds 1.
 */
var portal;

$(function () {
    var bar = $('<div class="lego-toolbar" id="portalToolbar"></div>').appendTo(document.body);
    $('<button type="button" id="btnSaveLayout"></button>').text(saveLayoutText).click(saveLayout).appendTo(bar);
    $('<button type="button" id="btnCustomize"></button>').text(selectCompText).click(popListWin).appendTo(bar);
    var refresh = $("#refreshButton");
    $('<input type="checkbox" id="autoRefresh"/>').prop("checked", "1" === refresh.val()).change(function () {
        refresh.val(this.checked ? 1 : 0);
    }).appendTo($('<label></label>').html(autoRefresh).appendTo(bar));

    portal = new Portal($('<div class="portal"></div>').appendTo(document.body)[0]);
    var items = mainPortalArray.slice().sort(function (a, b) {
        return a.x - b.x || a.y - b.y;
    });
    $.each(items, function (i, item) {
        portal.column(item.x).add(new Portlet(item));
    });
});

function saveLayout() {
    LegoTag.Ajax.request({url: WEB_ROOT_ABS_PATH + "/atic/homepage/saveHomePagePortal.do",
        params: {portalIds: portal.layout()}, success: function (response) {
            if ("success" === response.responseText) {
                LegoTag.Msg.succeed(MSG_SUC);
            } else {
                LegoTag.Msg.failed(response.responseText);
            }
        }});
}
