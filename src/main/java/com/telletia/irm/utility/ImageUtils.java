/*
 * Renders PDF pages into bitmaps and scales bitmaps to a given size.
 */
package com.telletia.irm.utility;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** Renders each page of a PDF file into a bitmap of the page's size, on white. */
    public static ArrayList<Bitmap> pdfToBitmap(File pdfFile) throws IOException {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        PdfRenderer renderer = new PdfRenderer(
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
        try {
            // A PDF with no pages gives an empty list.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page size is in points, so a 595 by 842 page becomes a 595 by 842 pixel bitmap,
                // about 2 MB at 4 bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap starts transparent, so filling it white gives each page a
                // paper background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                // The page is closed before the next openPage, since PdfRenderer keeps only one
                // page open at a time.
                page.close();
                bitmaps.add(bitmap);
            }
        } finally {
            renderer.close();
        }
        return bitmaps;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // Width and height are used as given, so the aspect ratio is not kept: 400 by 200 scaled
        // to 100 by 100 is squashed. The true flag turns on filtering for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
