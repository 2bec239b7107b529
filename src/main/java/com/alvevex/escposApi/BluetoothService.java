package com.alvevex.escposApi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A serial (RFCOMM, SPP) link to a paired Bluetooth printer. It connects in the background and
 * reports to the handler: MESSAGE_STATE_CHANGE with the new state in arg1, MESSAGE_CONNECTION_LOST
 * when an open link drops, MESSAGE_UNABLE_CONNECT when the device can't be reached.
 */
public class BluetoothService {

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 5;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    public static final int STATE_CONNECTED = 3;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private BluetoothSocket mSocket;
    private OutputStream mOutStream;

    public BluetoothService(Context context, Handler handler) {
        mAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mHandler = handler;
    }

    private void setState(int state) {
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /** Drops any open link and connects to the device in the background. */
    public synchronized void connect(final BluetoothDevice device) {
        stop();
        new Thread(() -> run(device)).start();
    }

    private void run(BluetoothDevice device) {
        BluetoothSocket socket = null;
        InputStream in;
        try {
            mAdapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            in = socket.getInputStream();
            synchronized (this) {
                mSocket = socket;
                mOutStream = socket.getOutputStream();
                setState(STATE_CONNECTED);
            }
        } catch (IOException e) {
            close(socket);
            mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            return;
        }
        // The printer sends nothing that is needed: reading only tells when the link is gone.
        try {
            while (in.read() != -1) {
                // skip
            }
        } catch (IOException e) {
            // the link is gone
        }
        synchronized (this) {
            if (mSocket != socket) {
                return; // closed by stop()
            }
            connectionLost();
        }
    }

    private synchronized void connectionLost() {
        close(mSocket);
        mSocket = null;
        mOutStream = null;
        mHandler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
    }

    /** Sends raw bytes (text or ESC/POS commands) to the printer. */
    public synchronized void write(byte[] data) {
        try {
            mOutStream.write(data);
            mOutStream.flush();
        } catch (IOException e) {
            connectionLost();
        }
    }

    /** Sends a line of text in the given character set. */
    public void sendMessage(String message, String charset) {
        write((message + "\n").getBytes(Charset.forName(charset)));
    }

    public synchronized void stop() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        mOutStream = null;
        close(socket);
    }

    private static void close(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
