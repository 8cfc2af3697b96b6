package app.course.db;

import java.util.List;

import entity.AudioChapter;
import entity.DownloadFile;

/**
 * A course's downloaded chapters and the files of the asked-for chapters, as
 * CourseDao.queryChapterWithAudio reads them.
 */
public class CourseDetail {
    private List<AudioChapter> chapterList;
    private List<DownloadFile> fileList;

    public List<AudioChapter> getChapters() {
        return chapterList;
    }

    public void setChapterList(List<AudioChapter> chapterList) {
        this.chapterList = chapterList;
    }

    public List<DownloadFile> getFiles() {
        return fileList;
    }

    public void setFileList(List<DownloadFile> fileList) {
        this.fileList = fileList;
    }
}
