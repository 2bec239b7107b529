/*
 * Stand-in for the printer driver com.lvrenyang.io.Pos, a device driver that no registry serves:
 * it keeps the POS_* calls the app makes and sends nothing anywhere. The app's printing path that
 * runs goes through com.alvevex.escposApi.BluetoothService instead.
 */
package com.lvrenyang.io;

import android.graphics.Bitmap;

public class Pos {

    public void POS_S_Align(int align) {
    }

    public void POS_PrintPicture(Bitmap bitmap, int width, int binaryAlgorithm, int compressMethod) {
    }

    public void POS_FeedLine() {
    }

    public void POS_TextOut(String text, int x, int widthTimes, int heightTimes, int fontType,
                            int fontStyle, int charset) {
    }

    public void POS_Beep(int times, int duration) {
    }

    public void POS_Reset() {
    }
}
