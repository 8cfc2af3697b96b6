package app.response;

import java.io.Serializable;

/**
 * One file of a course chapter: an audio file or a picture-book page.
 */
public class Attachment implements Serializable {
    private String id;
    private String name;
    private String image;
    private String resourceUrl;
    private int length;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getLength() {
        return length;
    }
}
