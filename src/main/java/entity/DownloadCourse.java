/*
 * Plain, serializable holder of one downloaded course. It stores the course data (id, name, image,
 * chapter count, type and category) and two flags, checked and edit, that belong to the list
 * showing it. Because the whole object is Serializable, these flags travel with it when it is
 * passed on in an extra.
 */
package entity;

import java.io.Serializable;

/**
 * A downloaded course (a row of the course table), with the list's edit and checked marks.
 * Travels to DownLoadChapterActivity in the "course" extra.
 */
public class DownloadCourse implements Serializable {
    private String courseId;
    private String name;
    private String image;
    /**
     * Chapter count as stored for the course. Nothing in this class checks it against the chapters
     * actually downloaded.
     */
    private int totalChapterNumber;
    private int type;
    private String category;
    /**
     * checked and edit start as false on a new object. Only the setters below change them.
     */
    private boolean checked;
    private boolean edit;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public int getTotalChapterNumber() {
        return totalChapterNumber;
    }

    public void setTotalChapterNumber(int totalChapterNumber) {
        this.totalChapterNumber = totalChapterNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
