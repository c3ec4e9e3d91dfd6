/*
 * The user list page (usrTableList.jsp): its buttons and links in the users' frame open the user's
 * form (edit.do, usredit.jsp) in a window, titled with the page's USER_ADD / USER_MODIFY; the list
 * is shown again when the window closes.
 */
function refreshUsers() {
    LegoTag.getDocument("funcFrm").location = LegoTag.getDocument("funcFrm").location;
}

function add() {
    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + "/cbb/admin/edit.do", "usredit",
        "title=" + USER_ADD + ",height=600,width=640", false, refreshUsers);
}

function modify(id) {
    LegoTag.frameWindow(WEB_ROOT_ABS_PATH + "/cbb/admin/edit.do?usrid=" + id, "usredit",
        "title=" + USER_MODIFY + ",height=600,width=640", false, refreshUsers);
}
