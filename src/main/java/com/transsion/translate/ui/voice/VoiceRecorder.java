/*
 * Captures 16 kHz mono 16-bit PCM from the microphone. start releases any earlier recorder, opens
 * a new AudioRecord and starts a reader thread. That thread calls onVoiceStart, loops on read and
 * passes each non-empty chunk to the callback, then calls onVoiceEnd; all three callbacks run on
 * that thread. stop interrupts the thread and stops recording, which ends the loop, and release
 * also frees the AudioRecord.
 */
package com.transsion.translate.ui.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records the microphone on a thread of its own and hands each chunk read to the callback, from
 * start until stop or release.
 */
public final class VoiceRecorder {
    private static final int SAMPLE_RATE = 16000;

    private final ICallback callback;
    public AudioRecord audioRecord;
    private Thread thread;

    public VoiceRecorder(ICallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the microphone and starts reading; needs the RECORD_AUDIO permission.
     */
    public void start(Context context) {
        release();
        // Takes the platform minimum or 0.2 s of audio, whichever is larger: 16000 / 5 = 3200
        // samples at 2 bytes each gives 6400 bytes.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5 * 2);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A record that failed to initialize is freed and start returns silently, with audioRecord
        // left null and no callbacks made.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        audioRecord = record;
        record.startRecording();
        Thread reader = new Thread(() -> read(record, bufferSize), "voice_recorder");
        thread = reader;
        reader.start();
    }

    private void read(AudioRecord record, int bufferSize) {
        callback.onVoiceStart();
        byte[] buffer = new byte[bufferSize];
        while (!Thread.currentThread().isInterrupted()
                && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            // The one buffer is reused for every read, so a callback must copy any bytes it keeps;
            // a negative size is an error code and ends the loop.
            int size = record.read(buffer, 0, buffer.length);
            if (size > 0) {
                callback.onVoice(buffer, size);
            } else if (size < 0) {
                break;
            }
        }
        callback.onVoiceEnd();
    }

    /**
     * Stops reading; the reader reports onVoiceEnd as it finishes.
     */
    public void stop() {
        Thread reader = thread;
        thread = null;
        if (reader != null) {
            reader.interrupt();
        }
        AudioRecord record = audioRecord;
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
    }

    /**
     * Stops reading and frees the microphone.
     */
    public void release() {
        stop();
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            record.release();
        }
    }

    public int getAudioFormat() {
        AudioRecord record = audioRecord;
        return record != null ? record.getAudioFormat() : AudioFormat.ENCODING_PCM_16BIT;
    }
}
