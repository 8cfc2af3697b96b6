/*
 * Plain holder of one downloaded chapter. The course and chapter ids tie it to its course, and
 * files holds that chapter's DownloadFile entries. Each field is read and written only through its
 * accessor. status can be set but never read back through this class, because it has no getter.
 */
package entity;

import java.util.List;

/**
 * A downloaded chapter (a row of the chapter table) with its files.
 */
public class AudioChapter {
    private String courseId;
    private String chapterId;
    private String name;
    private String image;
    private int size;
    private int status;
    /**
     * setFiles stores the list it is given, not a copy, so later changes to that list show here.
     */
    private List<DownloadFile> files;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DownloadFile> getFiles() {
        return files;
    }

    public void setFiles(List<DownloadFile> files) {
        this.files = files;
    }
}
