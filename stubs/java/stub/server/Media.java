/*
 * Stand-in for the app's server: the pictures and sound files it serves, made here on request
 * (plain PNG pictures and short WAV tones), so the stand-in needs no media files of its own.
 */
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    /** A PNG whose colour comes from its name; banners and ads are wide, pages landscape. */
    static byte[] png(String name) throws IOException {
        int w = 300, h = 300;
        if (name.contains("banner") || name.contains("ad_") || name.contains("head") || name.contains("tail") || name.contains("splash")) {
            w = 750;
            h = name.contains("splash") ? 1334 : 300;
        } else if (name.contains("page")) {
            w = 600;
            h = 400;
        }
        float hue = (name.hashCode() & 0xffff) / 65535f;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.6f, 0.75f));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of a tone (8 kHz, 16-bit mono) whose pitch comes from its name. */
    static byte[] wav(String name) {
        int rate = 8000, samples = rate * 2;
        double freq = 262 + (name.hashCode() & 0xff);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000));
        }
        return b.array();
    }
}
