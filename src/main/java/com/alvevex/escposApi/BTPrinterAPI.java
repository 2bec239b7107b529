/*
 * Builds ESC/POS printer commands as byte arrays, one small method per command, and sends nothing
 * itself. Callers join the returned arrays in the order the printer should apply them. Each call
 * allocates a new array and the class keeps no fields, so one instance can be shared and the
 * results changed freely. Integer parameters are cut down to a single byte. The two image methods
 * hand a bitmap to PrintPic, which draws it on a canvas and returns the printable bytes.
 */
package com.alvevex.escposApi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BTPrinterAPI {

    ////////// LINE FEED //////////

    public byte[] lineFeed() {
        byte[] cmd = {0xA};


        return cmd;
    }

    public byte[] carriageReturn() {
        byte[] cmd = {0xD};  //Carriage Return

        return cmd;
    }

    public byte[] printAndFeedFront(int n) {

        // Casting to char and then to byte keeps only the low 8 bits of n, so values outside 0–255
        // wrap around; for example, n = 300 is sent as 44.
        char c = (char) n;
        byte[] cmd = new byte[]{27, 74, (byte) c};
        return cmd;


    }


    public byte[] printAndFeedReverse(int n) {

        char c = (char) n;
        // This has the same one-byte limit as printAndFeedFront, and a negative n wraps too: -1
        // goes out as 0xFF, which is 255.
        byte[] cmd = new byte[]{27, 75, (byte) c};


        return cmd;

    }

    public byte[] printAndFeed_n_lines(int n) {
        char c = (char) n;
        byte[] cmd = new byte[]{27, 100, (byte) c};


        return cmd;

    }


    public byte[] printAndReverseFeed_n_lines(int n) {
        char c = (char) n;
        byte[] cmd = new byte[]{27, 101, (byte) c};

        return cmd;

    }

    ///////////////// LINE SPACING  ///////////////

    public byte[] defaultLineSpacing() {
        byte[] cmd = {0x1B, 50};

        return cmd;

    }

    public byte[] setLineSpacing(int n) {
        char c = (char) n;
        byte[] cmd = new byte[]{0x1B, 51, (byte) c};


        return cmd;
    }
    ///////////////// CANCEL PRINTING DATA IN PAGE MODE ////////////////

    public byte[] cancelPrintData_PageMode() {
        byte[] cmd = {24};
        return cmd;

    }

    ///////////////// RIGHT SIDE CHARACTER SPACING /////////////////////////

    public byte[] setRightsideCharacterSpacing(int n) {
        char c = (char) n;
        byte[] cmd = new byte[]{0x1B, 0x20, (byte) c};
        return cmd;

    }

////////////////////////////////////// CHARACTERS FONT AND SIZE SETTINGS ///////////////////

    public byte[] fontA() {

        // ESC ! writes the whole print-mode byte at once, so fontA, fontB, doubleHeight,
        // doubleHeightOFF, doubleWidthON and doubleWidthOFF each replace the others' settings.
        // Calling doubleHeight and then doubleWidthON leaves only double width set.
        byte[] cmd = {0x1B, 0x21, 0};
        return cmd;
    }

    public byte[] fontB() {

        byte[] cmd = {0x1B, 0x21, 0x1};
        return cmd;
    }

    public byte[] emphasizedOn() {

        byte[] cmd = {0x1B, 0x45, 0x1};

        return cmd;

    }

    public byte[] emphasizedOff() {

        byte[] cmd = {0x1B, 0x45, 0};

        return cmd;

    }

    public byte[] doubleHeight() {

        byte[] cmd = {0x1B, 0x21, 0x10};
        return cmd;
    }

    public byte[] doubleHeightOFF() {

        byte[] cmd = {0x1B, 0x21, 0};
        return cmd;


    }

    public byte[] doubleWidthON() {

        byte[] cmd = {0x1B, 0x21, 0x20};
        return cmd;
    }

    public byte[] doubleWidthOFF() {

        byte[] cmd = {0x1B, 0x21, 0};
        return cmd;

    }

    public byte[] underlineOn() {

        // A parameter of 2 selects the thicker of the two ESC - underline weights. 0 turns
        // underlining off.
        byte[] cmd = {0x1B, 0x2D, 0x2};
        return cmd;

    }

    public byte[] underlineOff() {

        byte[] cmd = {0x1B, 0x2D, 0x0};

        return cmd;
    }

    public byte[] doubleStrikeModeON() {

        byte[] cmd = {0x1b, 71, 1};

        return cmd;
    }

    public byte[] doubleStrikeModeOFF() {
        byte[] cmd = {0x1b, 71, 0};

        return cmd;
    }


    public byte[] characterFontA() {

        byte[] cmd = {0x1b, 77, 0};
        // The literal 0 is replaced by ASCII '0' (48). ESC M accepts either form for the same
        // font, and the B and C variants below do the same with '1' and '2'.
        cmd[2] = 48;
        return cmd;

    }

    public byte[] characterFontB() {
        byte[] cmd = {0x1b, 77, 1};
        cmd[2] = 49;
        return cmd;
    }

    public byte[] characterFontC() {

        byte[] cmd = {0x1b, 77, 2};
        cmd[2] = 50;

        return cmd;
    }



    /*
     *
     * ALIGN SETTINGS
     *
     * */

    public byte[] initializePrinter() {
        // ESC @ resets the printer's mode settings, so anything set earlier with the other methods
        // is cleared. Send this first, not after formatting.
        return new byte[]{0x1b, 0x40};

    }

    public byte[] alignLeft() {
        // The alignment argument is the ASCII digits '0', '1' and '2', which ESC a treats the same
        // as 0, 1 and 2.
        byte[] cmd = {0x1B, 0x61, 0x30};
        return cmd;

    }

    public byte[] alignCenter() {
        byte[] cmd = {0x1B, 0x61, 0x31};
        return cmd;

    }

    public byte[] alignRight() {
        byte[] cmd = {0x1B, 0x61, 0x32};
        return cmd;

    }


    /*
     *
     * OTHER METHODS
     *
     * */

    public byte[] upsideDownPrintModeON() {
        byte[] command = new byte[3];

        command[0] = 27;
        command[1] = 123;
        command[2] = 1;

        return command;


    }

    public byte[] upsideDownPrintModeOFF() {
        byte[] command = new byte[3];

        command[0] = 27;
        command[1] = 123;
        command[2] = 0;

        return command;


    }

    /**
     * Font size settings
     */
    public byte[] setFontSize(int param) {
        byte[] command = new byte[3];

        command[0] = 29;
        command[1] = 33;
        // For GS !, the high nibble of param is the width multiplier minus one and the low nibble
        // is the height multiplier minus one. For example, 0x11 doubles both and 0x00 gives normal
        // size.
        command[2] = (byte) param;

        return command;
    }


    //ESC/POS Image Printing
    public byte[] prepareImageData(String path) {

        PrintPic printPic = new PrintPic();
        // The canvas is 576 wide and the image is drawn at its top-left corner (0, 0).
        printPic.initCanvas(576);
        printPic.initPaint();

        // BitmapFactory.decodeFile returns null if the path cannot be decoded, and that null is
        // passed straight to drawBitmapImage.
        printPic.drawBitmapImage(0, 0, BitmapFactory.decodeFile(path));
        return printPic.printDraw();
    }

    public byte[] prepareImageData(Bitmap imageBitmap) {

        PrintPic printPic = new PrintPic();
        printPic.initCanvas(576);
        printPic.initPaint();

        printPic.drawBitmapImage(0, 0, imageBitmap);
        return printPic.printDraw();
    }


}
