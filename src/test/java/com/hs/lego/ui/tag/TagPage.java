package com.hs.lego.ui.tag;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.views.jsp.TagUtils;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;

/**
 * One request of a page, run the way a precompiled page runs its tags: Jasper's page context
 * (bodies pushed when a tag buffers them) and the Struts value stack of the request.
 */
final class TagPage {

    interface Body {
        void write(Tag self) throws Exception;
    }

    private static final JspFactory FACTORY = new JspFactoryImpl();

    private static final MockServletContext CONTEXT =
            new MockServletContext("src/main/webapp", new FileSystemResourceLoader());

    /** The dispatcher the Struts filter would start, on Struts' own settings and the lego theme. */
    static void startStruts() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("config", "struts-default.xml");
        params.put("struts.ui.theme", "lego");
        Dispatcher dispatcher = new Dispatcher(CONTEXT, params);
        dispatcher.init();
        Dispatcher.setInstance(dispatcher);
    }

    static void stopStruts() {
        Dispatcher.getInstance().cleanup();
        Dispatcher.setInstance(null);
    }

    final MockHttpServletRequest request = new MockHttpServletRequest(CONTEXT);

    private final MockHttpServletResponse response = new MockHttpServletResponse();

    private final PageContext pageContext;

    final ValueStack stack;

    TagPage(Object... onStack) throws Exception {
        request.setContextPath("/sec");
        HttpServlet page = new HttpServlet() {
            private static final long serialVersionUID = 1L;
        };
        page.init(new MockServletConfig(CONTEXT));
        pageContext = FACTORY.getPageContext(page, request, response, null, true, 8192, true);
        stack = TagUtils.getStack(pageContext);
        for (Object o : onStack) {
            stack.push(o);
        }
    }

    void write(String text) throws Exception {
        pageContext.getOut().write(text);
    }

    /** Runs one tag: start, its body (again while the tag asks), end. */
    void tag(Tag parent, Tag tag, Body body) throws Exception {
        tag.setPageContext(pageContext);
        tag.setParent(parent);
        int start = tag.doStartTag();
        if (start != Tag.SKIP_BODY) {
            if (start != Tag.EVAL_BODY_INCLUDE) {
                BodyContent content = pageContext.pushBody();
                ((BodyTag) tag).setBodyContent(content);
                ((BodyTag) tag).doInitBody();
            }
            do {
                if (body != null) {
                    body.write(tag);
                }
            } while (tag instanceof IterationTag && ((IterationTag) tag).doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            if (start != Tag.EVAL_BODY_INCLUDE) {
                pageContext.popBody();
            }
        }
        tag.doEndTag();
    }

    /** The page's output, without line breaks. */
    String html() throws Exception {
        FACTORY.releasePageContext(pageContext);
        return response.getContentAsString().replaceAll("\\s*[\\r\\n]+\\s*", "");
    }
}
