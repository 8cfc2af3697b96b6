/*
 * Serializable holder of one file to download. It ties the file to a course and chapter, and keeps
 * an attach id, the remote source and image source, and the local path and image path that are set
 * after download. size and length are plain ints, so values above Integer.MAX_VALUE cannot be
 * stored here.
 */
package entity;

import java.io.Serializable;

/**
 * One downloadable file of a chapter (a row of the audio table): its source URL, its picture and,
 * once downloaded, the file name under the download folder. Travels to DownLoadService in the
 * "files" extra.
 */
public class DownloadFile implements Serializable {
    private String courseId;
    private String chapterId;
    private String attachId;
    private String name;
    /**
     * Remote address that the download reads from. path is the local counterpart.
     */
    private String source;
    /**
     * Stays null until something calls setPath. It holds a file name under the download folder,
     * not a full path.
     */
    private String path;
    private String imageSource;
    /**
     * Has a setter but no getter, so this class only stores it.
     */
    private String imagePath;
    private int size;
    /**
     * Like size, this is an int with no unit given in this class.
     */
    private int length;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
