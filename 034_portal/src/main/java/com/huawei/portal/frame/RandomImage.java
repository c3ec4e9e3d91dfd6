package com.huawei.portal.frame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.imageio.ImageIO;

/**
 * The picture of a verification code (PNG) that the login page shows: the characters in random
 * colours and heights over random lines.
 */
public final class RandomImage
{
    private static final int CHAR_WIDTH = 18;

    private static final int HEIGHT = 26;

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomImage()
    {
    }

    public static ByteArrayInputStream getImageAsInputStream(String code) throws IOException
    {
        int width = 8 + code.length() * CHAR_WIDTH;
        BufferedImage image = new BufferedImage(width, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, HEIGHT);
        for (int i = 0; i < 12; i++)
        {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(width), RANDOM.nextInt(HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        for (int i = 0; i < code.length(); i++)
        {
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 6 + i * CHAR_WIDTH, 20 + RANDOM.nextInt(4));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
