/*
 * Builds the 44-byte header of a WAV file from field values the caller sets. Nothing is computed
 * here, so sizes and rates must be filled in and kept consistent beforehand.
 */
package app.audio.player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 生成wav音频文件头
 * */
public class WavWriter {

    public final char riffTag[] = {'R', 'I', 'F', 'F'};
    public char waveTag[] = {'W', 'A', 'V', 'E'};
    public char fmtTag[] = {'f', 'm', 't', ' '};
    public char dataTag[] = {'d', 'a', 't', 'a',};
    public int riffSize;
    public int fmtSize;
    public short audioFormat;
    public short channelCount; // 声道
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataSize;

    /**
     * Writes the chunks in RIFF order: four 4-byte tags, five 4-byte ints and four 2-byte shorts,
     * 44 bytes in total.
     */
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeChars(out, riffTag);
        writeInt(out, riffSize);
        writeChars(out, waveTag);
        writeChars(out, fmtTag);
        writeInt(out, fmtSize);
        writeShort(out, audioFormat);
        writeShort(out, channelCount);
        writeInt(out, sampleRate);
        writeInt(out, byteRate);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeChars(out, dataTag);
        writeInt(out, dataSize);
        out.flush();
        byte[] header = out.toByteArray();
        out.close();
        return header;
    }

    /**
     * Writes the low 16 bits little-endian, so 0x1234 gives 0x34 then 0x12; higher bits are
     * dropped.
     */
    public final void writeShort(ByteArrayOutputStream out, int i) throws IOException {
        byte[] array = new byte[2];
        array[1] = (byte) ((i << 16) >> 24);
        array[0] = (byte) ((i << 24) >> 24);
        out.write(array);
    }

    /**
     * Writes all 32 bits little-endian, as WAV requires: 16000 (0x3E80) gives 0x80, 0x3E, 0x00,
     * 0x00.
     */
    public final void writeInt(ByteArrayOutputStream out, int i) throws IOException {
        byte[] array = new byte[4];
        array[3] = (byte) (i >> 24);
        array[2] = (byte) ((i << 8) >> 24);
        array[1] = (byte) ((i << 16) >> 24);
        array[0] = (byte) ((i << 24) >> 24);
        out.write(array);
    }

    /**
     * 将char数组写入输出流
     *
     * @param c 字符数组
     */
    public final void writeChars(ByteArrayOutputStream out, char[] c) {
        // Each char becomes one byte taken from its low 8 bits, which is exact for the ASCII tags.
        for (int i = 0; i < c.length; i++) {
            out.write(c[i]);
        }
    }
}
