/*
 * Keeps a white bitmap as wide as the printer, draws images onto it, and encodes the drawn rows as
 * one GS v 0 raster command. Call initCanvas before anything else, because drawBitmapImage and
 * printDraw both use the bitmap it creates. drawBitmapImage grows the bitmap downward when needed
 * and records the lowest row drawn. printDraw sends only rows from the top down to that row.
 */
package com.alvevex.escposApi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A white page as wide as the printer, which images are drawn onto and which printDraw turns into
 * the ESC/POS raster image command (GS v 0): one bit per dot, set for dark pixels.
 */
public class PrintPic {

    private int mWidth;
    /**
     * The lowest drawn row, which is the height printDraw sends. It starts at 0, so an empty page
     * encodes to the 8-byte header alone.
     */
    private int mLength;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint;

    public void initCanvas(int width) {
        mWidth = width;
        mLength = 0;
        // The bitmap starts square (width by width). drawBitmapImage makes it taller only when an
        // image reaches past its bottom.
        mBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
    }

    public void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void drawBitmapImage(int x, int y, Bitmap bitmap) {
        int bottom = y + bitmap.getHeight();
        // Example: width 384, a 200-pixel image at y 300 gives bottom 500, which is more than 384.
        // A new 384 by 500 white bitmap is made and the old content is copied onto it.
        if (bottom > mBitmap.getHeight()) {
            Bitmap taller = Bitmap.createBitmap(mWidth, bottom, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(taller);
            mCanvas.drawColor(Color.WHITE);
            mCanvas.drawBitmap(mBitmap, 0, 0, mPaint);
            mBitmap = taller;
        }
        mCanvas.drawBitmap(bitmap, x, y, mPaint);
        mLength = Math.max(mLength, bottom);
    }

    public byte[] printDraw() {
        // The width is rounded up to whole bytes: 384 dots give 48 bytes per row, and 385 dots
        // give 49, with the unused bits left at zero.
        int bytesPerRow = (mWidth + 7) / 8;
        byte[] data = new byte[8 + bytesPerRow * mLength];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0;
        // Width in bytes and height in rows are each written low byte first, then high byte.
        data[4] = (byte) bytesPerRow;
        data[5] = (byte) (bytesPerRow >> 8);
        data[6] = (byte) mLength;
        data[7] = (byte) (mLength >> 8);
        int[] row = new int[mWidth];
        for (int y = 0; y < mLength; y++) {
            mBitmap.getPixels(row, 0, mWidth, 0, y, mWidth, 1);
            for (int x = 0; x < mWidth; x++) {
                int pixel = row[x];
                // Integer luminance with weights of 299, 587 and 114 per thousand. For example,
                // pure red gives 255*299/1000 = 76, which is below 128, so it prints as a dot.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587
                        + Color.blue(pixel) * 114) / 1000;
                if (luminance < 128) {
                    // The leftmost dot is the high bit. Example: x 10 falls in byte 1 of the row,
                    // with mask 0x80 >> 2 = 0x20.
                    data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
