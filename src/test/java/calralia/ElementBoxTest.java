package calralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * The topology model: an element box with two nodes and a link between them, found by id, with
 * styles, written as XML with its layers, and its layers read back.
 */
public class ElementBoxTest {
    @Test
    public void elementBoxHoldsNodesAndALinkWithStylesAndLayers() throws Exception {
        ElementBox box = new ElementBox();
        Node a = new Node("a");
        Node b = new Node("b");
        Link link = new Link("l", a, b);
        for (Element element : new Element[] {a, b, link}) {
            box.add(element);
        }
        assertSame(b, box.getElementByID("b"));
        assertNull(box.getElementByID("c"));
        try {
            box.add(new Layer("x"));
            fail("a layer is no element");
        } catch (IllegalArgumentException e) {
            // refused
        }
        assertEquals(Arrays.asList(link), a.getFromLinks());
        assertEquals(Arrays.asList(link), b.getToLinks());
        link.setToNode(a);
        assertTrue(b.getToLinks().isEmpty() && link.isLooped());
        link.setToNode(b);
        assertFalse(link.isLooped());

        assertNull(box.getStyle("line.color"));
        box.setStyle("line.color", "red");
        assertEquals("red", box.getStyle("line.color"));
        assertEquals(2, link.getStyle("select.distance"));

        XMLSerializer serializer = new XMLSerializer();
        box.serializeXML(serializer, new ElementBox());
        String xml = serializer.getXmlString().toString();
        assertTrue(xml, xml.contains("\t\t<layer visible='true' editable='true' movable='true'/>")
            && xml.contains("<s p='line.color'>red</s>") && xml.contains("<data class='calralia.Link' id='l'>")
            && xml.contains("<p n='fromNode'>a</p>") && xml.contains("<s p='select.distance'>2</s>") == false);

        serializer.getSettings().setPropertyType("layerID", "int");
        org.w3c.dom.Node layers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
            "<layerBox><layer id='7' name='top' visible='false'/><layer name='base'/></layerBox>"
                .getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        box.deserializeXML(serializer, "layerBox", null, layers);
        Layer base = box.getLayerBox().getDefaultLayer();
        assertEquals(Arrays.asList(base, box.getLayerBox().getDataByID(7)), box.getLayerBox().getDatas());
        assertEquals("base", base.getName());
        assertFalse(((Layer) box.getLayerBox().getDataByID(7)).isVisible());
        box.setStyle("line.color", null);
        assertNull(box.getStyle("line.color"));
    }

    @Test
    public void namesAndStylesWithMarkupCharactersAreWrittenAsXmlThatReadsBack() throws Exception {
        ElementBox box = new ElementBox();
        box.getLayerBox().getDefaultLayer().setName("R&D 'a'");
        box.setStyle("line.color", "black & <white>");
        XMLSerializer serializer = new XMLSerializer();
        box.serializeXML(serializer, new ElementBox());
        org.w3c.dom.Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
            new ByteArrayInputStream(("<box>" + serializer.getXmlString() + "</box>").getBytes(StandardCharsets.UTF_8)))
            .getDocumentElement();
        assertEquals("R&D 'a'", ((org.w3c.dom.Element) root.getElementsByTagName("layer").item(0)).getAttribute("name"));
        assertEquals("black & <white>", root.getElementsByTagName("s").item(0).getTextContent());
    }
}
