package com.security.ireport;

import static org.junit.Assert.assertEquals;

import com.security.ireport.util.IReportUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The pictures put in exported reports (IReportUtil.formatDpi300, through the JPEG encoder stand-in
 * over javax.imageio): rewritten as a 900x300 JPEG of 300 dots per inch.
 */
public class ImageDpiTest {
    @Test
    public void pictureBecomesA300DpiJpeg() throws Exception {
        File file = File.createTempFile("p005chart", ".png");
        try {
            ImageIO.write(new BufferedImage(120, 40, BufferedImage.TYPE_INT_ARGB), "png", file);
            IReportUtil.formatDpi300(file.getPath(), "png");
            byte[] bytes = Files.readAllBytes(file.toPath());
            assertEquals("JPEG start of image", 0xFFD8, ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
            try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
                ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
                reader.setInput(in);
                assertEquals(900, reader.getWidth(0));
                assertEquals(300, reader.getHeight(0));
                IIOMetadata metadata = reader.getImageMetadata(0);
                Element jfif = (Element) ((Element) metadata.getAsTree(metadata.getNativeMetadataFormatName()))
                    .getElementsByTagName("app0JFIF").item(0);
                assertEquals("1", jfif.getAttribute("resUnits"));
                assertEquals("300", jfif.getAttribute("Xdensity"));
                assertEquals("300", jfif.getAttribute("Ydensity"));
            }
        } finally {
            file.delete();
        }
    }
}
