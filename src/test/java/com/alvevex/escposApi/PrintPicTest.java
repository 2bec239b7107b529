package com.alvevex.escposApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintPicTest {

    @Test
    public void pageTallerThanWidePrintsEveryRowWithDarkPixelsOnly() {
        Bitmap page = Bitmap.createBitmap(576, 600, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        page.setPixel(0, 0, Color.rgb(0x40, 0x40, 0x40));
        page.setPixel(1, 0, Color.rgb(0xC0, 0xC0, 0xC0));
        page.setPixel(575, 599, Color.BLACK);

        byte[] data = new BTPrinterAPI().prepareImageData(page);

        assertEquals(8 + 72 * 600, data.length);
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 72, 0, 0x58, 0x02}, Arrays.copyOf(data, 8));
        assertEquals((byte) 0x80, data[8]);
        assertEquals(1, data[data.length - 1]);
        int dark = 0;
        for (int i = 8; i < data.length; i++) {
            dark += Integer.bitCount(data[i] & 0xFF);
        }
        assertEquals(2, dark);
    }
}
