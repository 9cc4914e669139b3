/*
 * Bits packs values high bit first, writes exp-Golomb codes, and pads a partial last byte with
 * zeros when read out. qr feeds the byte-mode payload through Bits, pads it, and appends
 * error-correction bytes computed with mul. It marks each fixed pattern in fn so the zigzag data
 * placement skips those cells, then draws each module as an 8x8-pixel square inside a 4-module
 * white border. mp4 builds the parameter sets and one slice per colour with Bits and nal. It
 * builds moov twice: first with a zero chunk offset to learn its length, then with the real offset
 * past ftyp, moov and the 8-byte mdat header.
 */
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

// Placeholder media the stand-in backend makes itself: solid-colour PNGs, a QR code PNG, and a short
// MP4 (H.264 Constrained Baseline, every frame an IDR picture of I_PCM macroblocks, one colour per frame).
final class Media {
    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    // A release package: a zip (an APK's container) whose text manifest names the version; not installable.
    static byte[] apk(String versionName) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(("<manifest package=\"com.garmemex.ml.tf\" android:versionName=\"" + versionName + "\"/>\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    // QR code, version 3 (29x29), error correction L, byte mode, mask 0: holds up to 53 bytes.
    static byte[] qr(String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        if (t.length > 53) throw new IllegalArgumentException("too long for a version 3 QR code");
        Bits b = new Bits();
        b.u(4, 4);
        b.u(8, t.length);
        for (byte x : t) b.u(8, x & 0xFF);
        b.u(4, 0);
        byte[] data = new byte[70];
        byte[] d = b.bytes();
        System.arraycopy(d, 0, data, 0, d.length);
        for (int k = d.length; k < 55; k++) data[k] = (byte) ((k - d.length) % 2 == 0 ? 0xEC : 0x11);
        byte[] div = new byte[15];
        div[14] = 1;
        for (int k = 0, root = 1; k < 15; k++, root = mul(root, 2))
            for (int j = 0; j < 15; j++) div[j] = (byte) (mul(div[j] & 0xFF, root) ^ (j < 14 ? div[j + 1] : 0));
        for (int k = 0; k < 55; k++) {
            int f = (data[k] ^ data[55]) & 0xFF;
            for (int j = 0; j < 15; j++) data[55 + j] = (byte) ((j < 14 ? data[56 + j] : 0) ^ mul(div[j] & 0xFF, f));
        }
        int n = 29;
        boolean[][] m = new boolean[n][n], fn = new boolean[n][n];
        for (int k = 0; k < n; k++) {
            set(m, fn, 6, k, k % 2 == 0);
            set(m, fn, k, 6, k % 2 == 0);
        }
        for (int[] c : new int[][]{{3, 3}, {n - 4, 3}, {3, n - 4}})
            for (int dy = -4; dy <= 4; dy++)
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < n && y >= 0 && y < n) set(m, fn, x, y, dist != 2 && dist != 4);
                }
        for (int dy = -2; dy <= 2; dy++)
            for (int dx = -2; dx <= 2; dx++) set(m, fn, 22 + dx, 22 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        int rem = 1 << 3;
        for (int k = 0; k < 10; k++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int fmt = ((1 << 3) << 10 | rem) ^ 0x5412;
        for (int k = 0; k < 15; k++) {
            boolean bit = (fmt >>> k & 1) != 0;
            if (k < 6) set(m, fn, 8, k, bit);
            else if (k < 8) set(m, fn, 8, k + 1, bit);
            else if (k == 8) set(m, fn, 7, 8, bit);
            else set(m, fn, 14 - k, 8, bit);
            if (k < 8) set(m, fn, n - 1 - k, 8, bit);
            else set(m, fn, 8, n - 15 + k, bit);
        }
        set(m, fn, 8, n - 8, true);
        int i = 0;
        for (int right = n - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int v = 0; v < n; v++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? n - 1 - v : v;
                    if (fn[y][x]) continue;
                    boolean bit = i < 560 && (data[i >>> 3] >>> (7 - (i & 7)) & 1) != 0;
                    m[y][x] = bit ^ (x + y) % 2 == 0;
                    i++;
                }
        }
        int s = 8;
        BufferedImage img = new BufferedImage((n + 8) * s, (n + 8) * s, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) {
                int mx = x / s - 4, my = y / s - 4;
                img.setRGB(x, y, mx >= 0 && mx < n && my >= 0 && my < n && m[my][mx] ? 0 : 0xFFFFFF);
            }
        return png(img);
    }

    private static void set(boolean[][] m, boolean[][] fn, int x, int y, boolean dark) {
        m[y][x] = dark;
        fn[y][x] = true;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int k = 7; k >= 0; k--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> k) & 1) * x;
        }
        return z;
    }

    // A playable MP4 of w x h pixels (multiples of 16), one frame per colour at fps frames a second.
    static byte[] mp4(int w, int h, int fps, int... colours) {
        Bits sps = new Bits(), pps = new Bits();
        sps.u(8, 66);
        sps.u(8, 0xC0);
        sps.u(8, 20);
        for (int v : new int[]{0, 0, 2, 1}) sps.ue(v);
        sps.u(1, 0);
        sps.ue(w / 16 - 1);
        sps.ue(h / 16 - 1);
        sps.u(4, 0b1100);
        sps.trailing();
        for (int v : new int[]{0, 0}) pps.ue(v);
        pps.u(2, 0);
        for (int v : new int[]{0, 0, 0}) pps.ue(v);
        pps.u(3, 0);
        for (int v : new int[]{0, 0, 0}) pps.se(v);
        pps.u(3, 0b100);
        pps.trailing();
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        int[] sizes = new int[colours.length];
        for (int f = 0; f < colours.length; f++) {
            int r = colours[f] >> 16 & 255, g = colours[f] >> 8 & 255, bl = colours[f] & 255;
            int y = ((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16, u = ((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128,
                v = ((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128;
            Bits s = new Bits();
            for (int x : new int[]{0, 7, 0}) s.ue(x);
            s.u(4, 0);
            s.ue(f % 2);
            s.u(2, 0);
            s.se(0);
            s.ue(1);
            for (int mb = 0; mb < w * h / 256; mb++) {
                s.ue(25);
                while (s.n != 0) s.u(1, 0);
                for (int k = 0; k < 384; k++) s.u(8, k < 256 ? y : k < 320 ? u : v);
            }
            s.trailing();
            byte[] nal = nal(0x65, s.bytes());
            sizes[f] = nal.length + 4;
            mdat.writeBytes(ByteBuffer.allocate(4).putInt(nal.length).array());
            mdat.writeBytes(nal);
        }
        byte[] ftyp = box("ftyp", "isom".getBytes(), i32(0x200), "isomiso2avc1mp41".getBytes());
        int dur = colours.length * 1000 / fps;
        byte[] moov = moov(w, h, fps, dur, sizes, nal(0x67, sps.bytes()), nal(0x68, pps.bytes()), 0);
        moov = moov(w, h, fps, dur, sizes, nal(0x67, sps.bytes()), nal(0x68, pps.bytes()), ftyp.length + moov.length + 8);
        return box("", ftyp, moov, box("mdat", mdat.toByteArray()));
    }

    private static byte[] moov(int w, int h, int fps, int dur, int[] sizes, byte[] sps, byte[] pps, int offset) {
        byte[] matrix = i32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avcc = box("avcC", new byte[]{1, 66, (byte) 0xC0, 20, (byte) 0xFF, (byte) 0xE1}, i16(sps.length), sps,
            new byte[]{1}, i16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], i16(1, 0, 0), i32(0, 0, 0), i16(w, h), i32(0x480000, 0x480000, 0), i16(1),
            new byte[32], i16(0x18, -1), avcc);
        byte[] stsz = new byte[sizes.length * 4];
        for (int k = 0; k < sizes.length; k++) ByteBuffer.wrap(stsz).putInt(k * 4, sizes[k]);
        byte[] stbl = box("stbl", box("stsd", i32(0, 1), avc1), box("stts", i32(0, 1, sizes.length, 1000 / fps)),
            box("stsc", i32(0, 1, 1, sizes.length, 1)), box("stsz", i32(0, 0, sizes.length), stsz), box("stco", i32(0, 1, offset)));
        byte[] minf = box("minf", box("vmhd", i32(1, 0, 0)), box("dinf", box("dref", i32(0, 1), box("url ", i32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", i32(0, 0, 0, 1000, dur), i16(0x55C4, 0)),
            box("hdlr", i32(0, 0), "vide".getBytes(), i32(0, 0, 0), "VideoHandler\0".getBytes()), minf);
        byte[] tkhd = box("tkhd", i32(3, 0, 0, 1, 0, dur, 0, 0), i16(0, 0, 0, 0), matrix, i32(w << 16, h << 16));
        return box("moov", box("mvhd", i32(0, 0, 0, 1000, dur, 0x10000), i16(0x100, 0), i32(0, 0), matrix,
            i32(0, 0, 0, 0, 0, 0, 2)), box("trak", tkhd, mdia));
    }

    // NAL unit with its header byte and emulation prevention bytes.
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(header);
        int zeros = 0;
        for (byte x : rbsp) {
            if (zeros >= 2 && (x & 0xFF) <= 3) {
                o.write(3);
                zeros = 0;
            }
            o.write(x);
            zeros = x == 0 ? zeros + 1 : 0;
        }
        return o.toByteArray();
    }

    // An ISO BMFF box; an empty type just concatenates the parts.
    private static byte[] box(String type, byte[]... parts) {
        int n = type.isEmpty() ? 0 : 8;
        for (byte[] p : parts) n += p.length;
        ByteBuffer b = ByteBuffer.allocate(n);
        if (!type.isEmpty()) b.putInt(n).put(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] p : parts) b.put(p);
        return b.array();
    }

    private static byte[] i32(int... v) {
        ByteBuffer b = ByteBuffer.allocate(v.length * 4);
        for (int x : v) b.putInt(x);
        return b.array();
    }

    private static byte[] i16(int... v) {
        ByteBuffer b = ByteBuffer.allocate(v.length * 2);
        for (int x : v) b.putShort((short) x);
        return b.array();
    }

    private static final class Bits {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();
        int cur, n;

        void u(int bits, int v) {
            for (int k = bits - 1; k >= 0; k--) {
                cur = cur << 1 | (v >>> k & 1);
                if (++n == 8) {
                    o.write(cur);
                    cur = n = 0;
                }
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void se(int v) { ue(v <= 0 ? -2 * v : 2 * v - 1); }

        void trailing() {
            u(1, 1);
            while (n != 0) u(1, 0);
        }

        byte[] bytes() {
            while (n != 0) u(1, 0);
            return o.toByteArray();
        }
    }
}
