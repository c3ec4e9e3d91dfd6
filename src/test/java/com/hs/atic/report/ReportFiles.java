package com.hs.atic.report;

import com.hs.lego.web.WebPlatform;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

/**
 * What the report tests read: the text of a PDF (also inside zips, as reports are mailed and kept), the
 * zip attached to a mail, and one mail server on loopback that the platform's mail settings name.
 */
public final class ReportFiles {
    private static GreenMail smtp;

    private ReportFiles() {
    }

    public static synchronized GreenMail mailServer(WebPlatform.Browser browser) throws IOException {
        if (null == smtp) {
            smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
            smtp.start();
        }
        browser.post("/cbb/fault/setEmailServer.do", "remoteNotifyServerPO.server=127.0.0.1&remoteNotifyServerPO.port="
            + smtp.getSmtp().getPort() + "&remoteNotifyServerPO.emailFrom=reports@sec.example"
            + "&remoteNotifyServerPO.transMode=0&remoteNotifyServerPO.isValidateEnable=false"
            + "&remoteNotifyServerPO.isProxyEnable=false&remoteNotifyServerPO.testEmail=ops@sec.example&cfNameHF="
            + browser.token, null);
        return smtp;
    }

    /**
     * @return the text of the PDF, or of the first PDF in the zip (zips in it included)
     */
    public static String pdfText(byte[] file) throws IOException {
        if ('P' == file[0] && 'K' == file[1]) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
                for (ZipEntry entry = zip.getNextEntry(); null != entry; entry = zip.getNextEntry()) {
                    if (entry.getName().endsWith(".pdf") || entry.getName().endsWith(".zip")) {
                        return pdfText(read(zip));
                    }
                }
            }
            return "";
        }
        PdfReader reader = new PdfReader(file);
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        return text.toString();
    }

    /**
     * @return the names of the zip's entries
     */
    public static List<String> entries(byte[] zip) throws IOException {
        List<String> names = new ArrayList<String>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); null != entry; entry = in.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        return names;
    }

    /**
     * @return the mail's attachment
     */
    public static byte[] attachment(MimeMessage mail) throws Exception {
        Multipart parts = (Multipart) mail.getContent();
        for (int i = 0; i < parts.getCount(); i++) {
            BodyPart part = parts.getBodyPart(i);
            if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) || null != part.getFileName()) {
                return read(part.getInputStream());
            }
        }
        return new byte[0];
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n = in.read(buf); n > 0; n = in.read(buf)) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
