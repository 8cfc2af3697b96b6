/*
 * A serializable chapter of a goods: names and image, length and play counts, a purchase status
 * and its attachment files. downLoaded is the one local flag, and it is changed only through its
 * setter.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

/**
 * A course (chapter) of a goods. status: 0 not bought, 5 bought, 10 free.
 */
public class Course implements Serializable {
    private String id;
    private String goodsId;
    private String name;
    private String image;
    private int length;
    private int plays;
    private int status;
    /**
     * Null unless filled; each entry is one Attachment.
     */
    private List<Attachment> attachment;
    /**
     * Not derived from attachment or status; it stays false until setDownLoaded(true).
     */
    private boolean downLoaded;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLength() {
        return length;
    }

    public int getPlays() {
        return plays;
    }

    public int getStatus() {
        return status;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public boolean isDownLoaded() {
        return downLoaded;
    }

    public void setDownLoaded(boolean downLoaded) {
        this.downLoaded = downLoaded;
    }
}
