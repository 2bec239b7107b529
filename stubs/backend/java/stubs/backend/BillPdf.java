// Stand-in for the meter-billing web service's bill printing (the real service can't be had here).
// Draws one bill as a one-page receipt PDF with PDFBox.
package stubs.backend;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class BillPdf {

    static final float WIDTH = 576;
    static final float HEIGHT = 600;
    private static final float MARGIN = 36;
    private static final float VALUE_X = 200;
    private static final int WRAP_AT = 50;

    /** A receipt page: the title, then one "label  value" line per pair (long values wrapped). */
    static byte[] render(String title, String... labelsAndValues) throws IOException {
        PDDocument doc = new PDDocument();
        try {
            PDPage page = new PDPage(new PDRectangle(WIDTH, HEIGHT));
            doc.addPage(page);
            PDPageContentStream out = new PDPageContentStream(doc, page);
            out.setNonStrokingColor(1f, 1f, 1f);
            out.addRect(0, 0, WIDTH, HEIGHT);
            out.fill();
            out.setNonStrokingColor(0f, 0f, 0f);

            float y = HEIGHT - MARGIN - 20;
            text(out, PDType1Font.HELVETICA_BOLD, 20, MARGIN, y, title);
            y -= 24;
            text(out, PDType1Font.HELVETICA, 12, MARGIN, y, "Electricity Bill / Receipt");
            y -= 10;
            out.moveTo(MARGIN, y);
            out.lineTo(WIDTH - MARGIN, y);
            out.stroke();
            y -= 24;
            for (int i = 0; i < labelsAndValues.length; i += 2) {
                String label = labelsAndValues[i];
                String value = labelsAndValues[i + 1] == null ? "" : labelsAndValues[i + 1];
                PDFont font = label.startsWith("Amount") ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA;
                text(out, font, 12, MARGIN, y, label);
                while (value.length() > WRAP_AT) {
                    int cut = value.lastIndexOf(' ', WRAP_AT);
                    cut = cut > 0 ? cut : WRAP_AT;
                    text(out, font, 12, VALUE_X, y, value.substring(0, cut));
                    value = value.substring(cut).trim();
                    y -= 16;
                }
                text(out, font, 12, VALUE_X, y, value);
                y -= 24;
            }
            text(out, PDType1Font.HELVETICA_OBLIQUE, 10, MARGIN, Math.max(y, MARGIN),
                    "Thank you. Please pay by the due date.");
            out.close();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            doc.save(bytes);
            return bytes.toByteArray();
        } finally {
            doc.close();
        }
    }

    private static void text(PDPageContentStream out, PDFont font, float size, float x, float y, String s)
            throws IOException {
        StringBuilder safe = new StringBuilder();
        for (char c : s.toCharArray()) {
            safe.append(c >= 32 && c < 127 ? c : '?');
        }
        out.beginText();
        out.setFont(font, size);
        out.newLineAtOffset(x, y);
        out.showText(safe.toString());
        out.endText();
    }
}
