package com.hs.lego.ui.plat.user.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The login page's verification code: a new random code is kept in the session attribute
 * "HWVerifyCode" (which the login compares, ignoring case) and answered as a PNG picture of it.
 */
public final class VerifyCode {
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final int LENGTH = 4;

    private static final int WIDTH = 80;

    private static final int HEIGHT = 26;

    private static final SecureRandom RANDOM = new SecureRandom();

    private VerifyCode() {
    }

    public static void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        request.getSession().setAttribute("HWVerifyCode", code.toString());

        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        for (int i = 0; i < LENGTH; i++) {
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 6 + i * 18, 20 + RANDOM.nextInt(4));
        }
        g.dispose();

        response.setContentType("image/png");
        response.setHeader("Cache-Control", "no-store");
        OutputStream out = response.getOutputStream();
        ImageIO.write(image, "png", out);
        out.flush();
    }
}
