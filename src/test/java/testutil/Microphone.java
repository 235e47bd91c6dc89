package testutil;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The microphone of Robolectric's AudioRecord: hands out the given 16-bit PCM audio to whatever
 * records, then nothing (reads of 0 bytes) until unplugged, after which reads fail.
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private final byte[] audio;
    private int position;
    private volatile boolean unplugged;

    private Microphone(byte[] audio) {
        this.audio = audio;
    }

    /** Plugs in a microphone that hears a 440 Hz tone for the given time, at 16 kHz mono. */
    public static Microphone plugTone(int millis) {
        byte[] audio = new byte[millis * 32];
        for (int i = 0; i < audio.length / 2; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            audio[2 * i] = (byte) sample;
            audio[2 * i + 1] = (byte) (sample >> 8);
        }
        Microphone microphone = new Microphone(audio);
        ShadowAudioRecord.setSource(microphone);
        return microphone;
    }

    /**
     * Plugs in a microphone that hears the text spoken by flite's slt voice (16 kHz mono 16-bit, as
     * its WAV file gives it after the 44-byte header).
     */
    public static Microphone plugSpeech(String text) throws IOException, InterruptedException {
        File wav = File.createTempFile("speech", ".wav");
        try {
            Process flite = new ProcessBuilder("flite", "-voice", "slt", "-t", text, "-o", wav.getPath()).inheritIO().start();
            if (flite.waitFor() != 0) {
                throw new IOException("flite failed");
            }
            byte[] file = Files.readAllBytes(wav.toPath());
            Microphone microphone = new Microphone(Arrays.copyOfRange(file, 44, file.length));
            ShadowAudioRecord.setSource(microphone);
            return microphone;
        } finally {
            wav.delete();
        }
    }

    /** Whether all the audio has been read. */
    public synchronized boolean heard() {
        return position == audio.length;
    }

    /** From now on reads fail, which ends any recording. */
    public void unplug() {
        unplugged = true;
    }

    @Override
    public synchronized int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
        if (unplugged) {
            return AudioRecord.ERROR_INVALID_OPERATION;
        }
        int count = Math.min(size, audio.length - position);
        System.arraycopy(audio, position, buffer, offset, count);
        position += count;
        if (count == 0) {
            try {
                wait(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return count;
    }
}
