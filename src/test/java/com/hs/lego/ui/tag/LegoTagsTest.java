package com.hs.lego.ui.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.plat.common.model.AuthUser;
import com.hs.lego.ui.tag.tools.TagConfig;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.views.jsp.PropertyTag;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lego tags rendered through Struts and the lego theme's templates, as the pages run them.
 */
public class LegoTagsTest {

    private static ClassLoader loader;

    /**
     * Struts as its filter starts it; a module jar whose legoTag.conf (keyed by the manifest's
     * Module-Name) sits beside the project's own legoTag.conf.
     */
    @BeforeClass
    public static void start() throws Exception {
        File jar = File.createTempFile("lego-module", ".jar");
        jar.deleteOnExit();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Module-Name", "tagtest");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry("legoTag.conf"));
            out.write("head.cache=false\nhead.extJS=js/lego.js\nhead.extCSS=css/a.css, css/b.css\n".getBytes("UTF-8"));
        }
        loader = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {jar.toURI().toURL()}, loader));
        // TagConfig reads the legoTag.conf files once per JVM, perhaps already for the platform's
        // pages in another test: it reads them again, with the module jar's
        Field first = TagConfig.class.getDeclaredField("sNonInitFlag");
        first.setAccessible(true);
        first.set(null, true);
        TagPage.startStruts();
    }

    @AfterClass
    public static void stop() {
        TagPage.stopStruts();
        Thread.currentThread().setContextClassLoader(loader);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static ButtonTag button(String id, String text, String needAuth) {
        ButtonTag button = new ButtonTag();
        button.setId(id);
        button.setValue(text);
        button.setNeedAuth(needAuth);
        return button;
    }

    @Test
    public void formRendersItsFieldsWithTheirValues() throws Exception {
        Map<String, Object> user = map("name", "alice", "age", 30, "role", "2", "birthday", "2020-01-31",
                "ip", "10.1.2.3", "password", "s3cret");
        List<Map<String, Object>> roles = Arrays.asList(map("id", "1", "name", "Admin"), map("id", "2", "name", "Guest"));
        final TagPage page = new TagPage(new ActionSupport(), map("user", user, "roles", roles));

        final FormTag form = new FormTag();
        form.setName("userForm");
        form.setAction("save.do");
        final TextFieldTag text = new TextFieldTag();
        text.setName("user.name");
        text.setRequired("true");
        final NumberFieldTag number = new NumberFieldTag();
        number.setName("user.age");
        number.setMinValue("1");
        number.setMaxValue("150");
        final ComboBoxTag combo = new ComboBoxTag();
        combo.setId("role");
        combo.setName("roleName");
        combo.setCombName("user.role");
        combo.setSimpleData("roles");
        combo.setValueField("id");
        combo.setDisplayField("name");
        final DateFieldTag date = new DateFieldTag();
        date.setName("user.birthday");
        date.setDateFormat("Y-m-d");
        final IpFieldTag ip = new IpFieldTag();
        ip.setName("user.ip");
        final PasswordTag password = new PasswordTag();
        password.setName("user.password");
        password.setMaxlength("64");
        page.tag(null, form, new TagPage.Body() {
            public void write(Tag self) throws Exception {
                for (Tag field : new Tag[] {text, number, combo, date, ip, password}) {
                    page.tag(form, field, null);
                }
            }
        });
        String html = page.html();

        assertTrue(html, html.startsWith("<form name=\"userForm\" action=\"save.do\" method=\"post\" id=\"userForm\">"));
        assertTrue(html, html.contains("<input type=\"text\" value=\"alice\" name=\"user.name\" required=\"required\" id=\"user_name\"/>"));
        assertTrue(html, html.contains("<input type=\"number\" step=\"1\" min=\"1\" max=\"150\" value=\"30\" name=\"user.age\""));
        assertTrue(html, html.contains("<select name=\"user.role\" id=\"role\"><option value=\"1\">Admin</option>"
                + "<option value=\"2\" selected=\"selected\">Guest</option></select>"));
        assertTrue(html, html.contains("<input type=\"text\" value=\"2020-01-31\" placeholder=\"Y-m-d\" name=\"user.birthday\""));
        assertTrue(html, html.contains("<input type=\"text\" value=\"10.1.2.3\" name=\"user.ip\""));
        assertTrue(html, html.contains("<input type=\"password\" value=\"s3cret\" name=\"user.password\" maxlength=\"64\""));
        assertTrue(html, html.endsWith("</form>"));
    }

    private static String grid(String list, final String needAuth) throws Exception {
        return grid(list, needAuth, null);
    }

    private static String grid(String list, final String needAuth, Boolean showHead) throws Exception {
        List<Map<String, Object>> rows = Arrays.asList(map("id", 7, "name", "alice"), map("id", 9, "name", "bob"));
        final TagPage page = new TagPage(new ActionSupport(),
                map("rows", rows, "none", Collections.emptyList()));
        page.request.getSession().setAttribute("auth_handler", new AuthUser(Collections.singleton("user.view")));
        final GridTag grid = new GridTag();
        grid.setId("users");
        grid.setList(list);
        grid.setCheckbox("checkbox");
        grid.setShowHead(showHead);
        page.tag(null, grid, new TagPage.Body() {
            public void write(Tag self) throws Exception {
                for (String[] col : new String[][] {{"id", "No."}, {"name", "Name"}}) {
                    final ColumnTag column = new ColumnTag();
                    column.setName(col[0]);
                    column.setHead(col[1]);
                    column.setNeedAuth("name".equals(col[0]) ? needAuth : null);
                    final String field = col[0];
                    page.tag(grid, column, new TagPage.Body() {
                        public void write(Tag self) throws Exception {
                            PropertyTag property = new PropertyTag();
                            property.setValue(field);
                            page.tag(column, property, null);
                        }
                    });
                }
            }
        });
        return page.html();
    }

    @Test
    public void gridRendersARowPerItemUnderItsColumns() throws Exception {
        String html = grid("rows", null);
        assertEquals("<div class=\"lego-grid\" id=\"users\" data-checkbox=\"checkbox\"><table>"
                + "<tr class=\"lego-grid-head\"><td></td><td><span>No.</span></td><td><span>Name</span></td></tr>"
                + "<tr class=\"x-grid3-row\"><td><input type=\"checkbox\" name=\"users_select\" value=\"0\"/></td>"
                + "<td name=\"id\"><span>7</span></td><td name=\"name\"><span>alice</span></td></tr>"
                + "<tr class=\"x-grid3-row\"><td><input type=\"checkbox\" name=\"users_select\" value=\"1\"/></td>"
                + "<td name=\"id\"><span>9</span></td><td name=\"name\"><span>bob</span></td></tr>"
                + "</table></div>", html);
    }

    @Test
    public void emptyGridRendersItsHeadAndTheNoDataNotice() throws Exception {
        String html = grid("none", null);
        assertEquals("<div class=\"lego-grid\" id=\"users\" data-checkbox=\"checkbox\"><table>"
                + "<tr class=\"lego-grid-head\"><td></td><td><span>No.</span></td><td><span>Name</span></td></tr>"
                + "</table></div><div class=\"lego-grid-nodata\">No data</div>", html);
        assertEquals("<div class=\"lego-grid\" id=\"users\" data-checkbox=\"checkbox\"><table></table></div>"
                + "<div class=\"lego-grid-nodata\">No data</div>", grid("none", null, false));
    }

    @Test
    public void gridColumnIsLeftOutUnlessTheAuthHandlerAllowsIt() throws Exception {
        String denied = grid("rows", "user.edit");
        assertFalse(denied, denied.contains("Name") || denied.contains("alice"));
        assertTrue(denied, denied.contains("<td name=\"id\"><span>9</span></td></tr>"));
        assertTrue(grid("rows", "user.view").contains("<td name=\"name\"><span>bob</span></td>"));
    }

    @Test
    public void tabPanelRendersItsItemsWithTheActiveOneShown() throws Exception {
        final TagPage page = new TagPage(new ActionSupport());
        final TabPanelTag panel = new TabPanelTag();
        panel.setId("tabs");
        panel.setActiveTab(1);
        page.tag(null, panel, new TagPage.Body() {
            public void write(Tag self) throws Exception {
                for (final String name : new String[] {"General", "Advanced"}) {
                    TabItemTag item = new TabItemTag();
                    item.setHeaderText(name);
                    page.tag(panel, item, new TagPage.Body() {
                        public void write(Tag self) throws Exception {
                            page.write("<p>" + name + " settings</p>");
                        }
                    });
                }
            }
        });
        String html = page.html();
        assertTrue(html, html.startsWith("<div id=\"tabs\">"));
        assertTrue(html, html.contains("<ul class=\"lego-tab-strip\"><li onclick=\"LegoTag.activeTabIndx('tabs', 0)\">General</li>"
                + "<li onclick=\"LegoTag.activeTabIndx('tabs', 1)\" class=\"lego-tab-active\">Advanced</li></ul>"
                + "<div class=\"lego-tab-body\" hidden=\"hidden\"><p>General settings</p></div>"
                + "<div class=\"lego-tab-body\"><p>Advanced settings</p></div></div>"));
    }

    private static String window(AuthUser user) throws Exception {
        final TagPage page = new TagPage(new ActionSupport());
        if (user != null) {
            page.request.getSession().setAttribute("auth_handler", user);
        }
        final WindowTag window = new WindowTag();
        page.tag(null, window, new TagPage.Body() {
            public void write(Tag self) throws Exception {
                page.write("<p>content</p>");
                final ButtonAreaTag area = new ButtonAreaTag();
                page.tag(window, area, new TagPage.Body() {
                    public void write(Tag self) throws Exception {
                        page.tag(area, button("save", "Save", "user.add"), null);
                        page.tag(area, button("close", "Close", null), null);
                    }
                });
            }
        });
        return page.html();
    }

    @Test
    public void windowRendersItsBodyThenItsButtonArea() throws Exception {
        String html = window(new AuthUser(new HashSet<String>(Arrays.asList("user.add"))));
        assertEquals("<div class=\"lego-win-body x-popup-window\" style=\"position:relative;height:93%;overflow:auto;\">"
                + "<p>content</p></div><div class=\"lego-win-button\" style=\"visibility:hidden;*height:7%;\">"
                + "<div id=\"legoCmp_2\" class=\"lego-buttonarea\">"
                + "<button type=\"button\" form=\"\" id=\"save\">Save</button>"
                + "<button type=\"button\" form=\"\" id=\"close\">Close</button>"
                + "</div></div>", html);
    }

    @Test
    public void buttonIsShownOnlyWhenTheAuthHandlerAllowsIt() throws Exception {
        String denied = window(new AuthUser(new HashSet<String>()));
        assertFalse(denied, denied.contains("Save"));
        assertTrue(denied, denied.contains("<button type=\"button\" form=\"\" id=\"close\">Close</button>"));
        assertFalse("no auth_handler in the session", window(null).contains("Save"));

        TagPage page = new TagPage(new ActionSupport());
        page.request.getSession().setAttribute("auth_handler", new AuthUser(Collections.singleton("user.add")));
        page.tag(null, button("add", "Add", "user.add"), null);
        assertEquals("<button type=\"button\" form=\"\" id=\"add\">Add</button>", page.html());
    }

    @Test
    public void headLoadsTheFilesOfItsModulesLegoTagConf() throws Exception {
        TagPage page = new TagPage(new ActionSupport());
        page.request.setAttribute("com.hs.lego.moduleName", "tagtest");
        page.tag(null, new SwebHeadTag(), null);
        String html = page.html();
        // each file stamped, so that browsers load it again (head.cache=false)
        assertTrue(html, html.matches("(.*\\?t=\\d+\"(></script>|/>)){9}"));
        assertEquals("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>" + library()
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"/sec/css/a.css\"/>"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"/sec/css/b.css\"/>"
                + "<script type=\"text/javascript\" src=\"/sec/js/lego.js\"></script>", html.replaceAll("\\?t=\\d+", ""));

        TagPage plain = new TagPage(new ActionSupport());
        SwebHeadTag head = new SwebHeadTag();
        head.setLocale("zh_CN");
        plain.tag(null, head, null);
        assertEquals("the project's legoTag.conf loads nothing more",
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"
                + "<meta http-equiv=\"Content-Language\" content=\"zh_CN\"/>" + library(), plain.html());
    }

    /** the tag library's files that the head loads */
    private static String library() {
        String html = "<script type=\"text/javascript\">var WEB_ROOT_ABS_PATH = \"\\/sec\";</script>"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"/sec/struts/ext/resources/css/lego.css\"/>";
        for (String js : new String[] {"resources/libs/jquery-1.12.4.min.js", "struts/ext/resources/js/jquery-ext.min.js",
            "struts/ext/resources/js/jquery.lego.ext-all.js", "struts/ext/resources/js/legotag-action.js",
            "pages/common/ajaxHandler.jsp"}) {
            html += "<script type=\"text/javascript\" src=\"/sec/" + js + "\"></script>";
        }
        return html;
    }
}
