/*
 * One track of the player's list. LocalAudioPlayPresenter fills it from a downloaded chapter and
 * passes a list of items to the playing service as an Intent extra, which is why it is
 * Serializable. id and attachmentId can be set but are never read here.
 */
package app.response;

import java.io.Serializable;

/**
 * One entry of the player's list: the goods id, the course and its audio file.
 */
public class PlaylistItem implements Serializable {
    private String id;
    /**
     * LocalAudioPlayPresenter stores the chapter id here, and the downloaded course id in id.
     */
    private String courseId;
    private String attachmentId;
    private String name;
    private String image;
    /**
     * For downloaded chapters, an absolute file path under the download folder.
     */
    private String url;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
