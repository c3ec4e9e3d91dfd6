package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the JDK's former com.sun.image.codec.jpeg.JPEGImageEncoder: writes an image as JPEG
 * to its stream with the JDK's javax.imageio JPEG writer, the density of the parameters in the JFIF
 * header.
 */
public class JPEGImageEncoder {
    private final OutputStream out;

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
        return new JPEGEncodeParam();
    }

    public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image),
                writer.getDefaultWriteParam());
            String format = metadata.getNativeMetadataFormatName();
            Element tree = (Element) metadata.getAsTree(format);
            NodeList jfif = tree.getElementsByTagName("app0JFIF");
            if (jfif.getLength() > 0) {
                Element header = (Element) jfif.item(0);
                header.setAttribute("resUnits", String.valueOf(param.getDensityUnit()));
                header.setAttribute("Xdensity", String.valueOf(param.getXDensity()));
                header.setAttribute("Ydensity", String.valueOf(param.getYDensity()));
                metadata.setFromTree(format, tree);
            }
            writer.write(new IIOImage(image, null, metadata));
        } finally {
            writer.dispose();
        }
    }
}
