/*
 * Turns an SSID and password into the ordered list of packet lengths to broadcast, all computed
 * once in the constructor; getEncodedData copies that list out and getRandomChar returns the byte
 * placed inside the payload. The constructor builds a buffer of password, random byte and SSID,
 * then appends four phases in a fixed order, each repeated a set number of times, with crc8 giving
 * every checksum. Leading values are 1 to 4, magic values sit in 0x00..0x3F, prefix values in
 * 0x40..0x7F, group headers set bit 0x80 and data values bit 0x100.
 */
package com.dramevo.papabear.module.bll.airkiss;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * AirKiss 配网编码: 把 SSID 和密码编码成一串 UDP 广播包的长度.
 * 顺序为 引导码(1,2,3,4), magic code(总长度, SSID的CRC8), prefix code(密码长度及其CRC8),
 * 数据序列(密码 + 随机字符 + SSID, 每4字节一组, 组头为CRC8和序号).
 * 设备收到后用随机字符回复, 调用者以此确认.
 */
public class AirKissEncoder {
    /**
     * Repeat counts per phase; with a 3-byte password and 4-byte SSID the buffer is 8 bytes,
     * giving 200 leading, 80 magic and 80 prefix values plus 15 rounds of 12, 540 in all.
     */
    private static final int LEADING_TIMES = 50;
    private static final int MAGIC_TIMES = 20;
    private static final int PREFIX_TIMES = 20;
    private static final int SEQUENCE_TIMES = 15;

    private final List<Integer> encodedData = new ArrayList<>();
    private final char randomChar;

    public AirKissEncoder(String ssid, String password) {
        // nextInt(0x7F) yields 0 to 126, so the later cast to byte keeps the value positive.
        randomChar = (char) new Random().nextInt(0x7F);
        Charset utf8 = Charset.forName("UTF-8");
        byte[] ssidBytes = ssid.getBytes(utf8);
        byte[] pwdBytes = password.getBytes(utf8);

        byte[] data = new byte[pwdBytes.length + 1 + ssidBytes.length];
        System.arraycopy(pwdBytes, 0, data, 0, pwdBytes.length);
        // The random byte sits right after the password, so its index equals the password's byte
        // length.
        data[pwdBytes.length] = (byte) randomChar;
        System.arraycopy(ssidBytes, 0, data, pwdBytes.length + 1, ssidBytes.length);

        for (int i = 0; i < LEADING_TIMES; i++) {
            for (int j = 1; j <= 4; j++) {
                encodedData.add(j);
            }
        }
        int ssidCrc = crc8(ssidBytes, 0, ssidBytes.length);
        for (int i = 0; i < MAGIC_TIMES; i++) {
            // Length and SSID CRC are split into four nibbles; a 20-byte buffer gives 0x01 and
            // 0x14 first. Only the low eight bits of the length fit in these two nibbles.
            encodedData.add((data.length >> 4) & 0xF);
            encodedData.add(0x10 | (data.length & 0xF));
            encodedData.add(0x20 | ((ssidCrc >> 4) & 0xF));
            encodedData.add(0x30 | (ssidCrc & 0xF));
        }
        // The prefix checksum covers the single length byte, not the password bytes.
        int pwdCrc = crc8(new byte[]{(byte) pwdBytes.length}, 0, 1);
        for (int i = 0; i < PREFIX_TIMES; i++) {
            encodedData.add(0x40 | ((pwdBytes.length >> 4) & 0xF));
            encodedData.add(0x50 | (pwdBytes.length & 0xF));
            encodedData.add(0x60 | ((pwdCrc >> 4) & 0xF));
            encodedData.add(0x70 | (pwdCrc & 0xF));
        }
        // Rounds up to 4-byte groups: 9 bytes give (9+3)/4 = 3 groups, the last holding one byte.
        int sequences = (data.length + 3) / 4;
        for (int i = 0; i < SEQUENCE_TIMES; i++) {
            for (int index = 0; index < sequences; index++) {
                int start = index * 4;
                int end = Math.min(start + 4, data.length);
                // Each group's CRC covers its index byte followed by its data bytes; only the low
                // seven bits are kept, so the header stays within 0x80..0xFF.
                byte[] crcData = new byte[end - start + 1];
                crcData[0] = (byte) index;
                System.arraycopy(data, start, crcData, 1, end - start);
                encodedData.add(0x80 | (crc8(crcData, 0, crcData.length) & 0x7F));
                encodedData.add(0x80 | index);
                for (int k = start; k < end; k++) {
                    // Masking with 0xFF turns negative Java bytes, such as UTF-8 bytes above 0x7F,
                    // into 0..255 before the 0x100 flag.
                    encodedData.add(0x100 | (data[k] & 0xFF));
                }
            }
        }
    }

    /**
     * 依次发送的广播包长度
     */
    public int[] getEncodedData() {
        // Builds a fresh array on each call, so callers can change it without touching the stored
        // sequence.
        int[] result = new int[encodedData.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = encodedData.get(i);
        }
        return result;
    }

    /**
     * 设备配网成功后回复的字符
     */
    public char getRandomChar() {
        return randomChar;
    }

    /**
     * CRC-8 (多项式 0x31, 反射, 初值 0)
     */
    private static int crc8(byte[] bytes, int offset, int length) {
        // Processes each byte low bit first, XOR-ing 0x8C whenever a 1 shifts out; an empty range
        // returns 0.
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc & 0xFF;
    }
}
