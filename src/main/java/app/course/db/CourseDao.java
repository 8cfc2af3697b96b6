/*
 * Keeps downloaded courses, their chapters and each chapter's audio files in three SQLite tables
 * named course, chapter and audio, and reads them back, with every handle taken from
 * DatabaseManager. Rows link by id strings: chapter.courseId points at a course and
 * audio.chapterId at a chapter. Most methods return an RxJava Observable built with
 * Observable.create, so nothing touches the database until a subscriber arrives, and the work then
 * runs on the subscribing thread unless a scheduler is applied. Saving writes all three tables in
 * one transaction, and the queries rebuild chapters with their file lists. The synchronous update
 * methods later fill in a file row's status, path and image path, and the deletes remove rows and
 * the stored audio files on external storage.
 */
package app.course.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import entity.DownloadFile;
import entity.AudioChapter;
import entity.DownloadCourse;
import rx.Observable;
import rx.Subscriber;
import util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods and no fields, so there is no shared state between calls. Each method gets
 * its own database handle, or handles, from DatabaseManager and closes them before it finishes,
 * whether it succeeds or fails.
 */
public class CourseDao {

    /**
     * 功能描述：保存课程章节和文件到本地数据库
     *
     * @param course      课程
     * @param chapter     章节
     * @param attachments 附件
     */
    public static Observable<Boolean> saveCourseChapterAudio(final DownloadCourse course, final AudioChapter chapter,
                                                             final List<DownloadFile> attachments) {

        // The Observable is cold: each subscription repeats the whole save. Repeats do not
        // duplicate rows, because every insert below is guarded by a count query.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Existence checks read through db, and all inserts and the transaction go through
                // db2. Both handles are closed in the finally block.
                SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();
                SQLiteDatabase db2 = DatabaseManager.getInstance()
                    .getWritableDatabase();
                // The transaction spans the course, chapter and file inserts. Any exception thrown
                // before setTransactionSuccessful makes endTransaction roll back every row
                // inserted by this call, so the three tables are filled together or not at all.
                db2.beginTransaction(); // 手动设置开始事务
                try {
                    // 插入课程
                    Cursor cursor = db.rawQuery("select count(id) from course where courseId = '" + escapeSql(course.getCourseId()) + "'", null);
                    cursor.moveToFirst();
                    int num = cursor.getInt(0);
                    cursor.close();
                    // The course row is written only when no row with this courseId exists. Saving
                    // a second chapter of a stored course leaves that course row's name, image and
                    // chapter total as they were first saved.
                    if (num <= 0) {
                        ContentValues values = new ContentValues();
                        values.put("name", course.getName());
                        values.put("courseId", course.getCourseId());
                        values.put("image", course.getImage());
                        values.put("chapter", course.getTotalChapterNumber());
                        values.put("type", course.getType());
                        values.put("category", course.getCategory());
                        // SQLiteDatabase.insert returns -1 on failure, so any non-positive row id
                        // counts as a failure. The empty success branch falls through, and the
                        // failure branch throws so that the catch block rolls the transaction
                        // back.
                        if (db2.insert("course", null, values) > 0) {

                        } else {
                            Logger.log("插入课程失败");
                            throw new Exception("插入课程失败");
                        }
                    }

                    // 插入课程章节
                    Cursor cursor2 = db.rawQuery("select count(id) from chapter where chapterId = '" + escapeSql(chapter.getChapterId()) + "'", null);
                    cursor2.moveToFirst();
                    int num2 = cursor2.getInt(0);
                    cursor2.close();
                    if (num2 <= 0) {
                        ContentValues values2 = new ContentValues();
                        values2.put("courseId", chapter.getCourseId());
                        values2.put("chapterId", chapter.getChapterId());
                        values2.put("name", chapter.getName());
                        // Every new chapter row starts with status 1.
                        values2.put("status", 1);
                        values2.put("image", chapter.getImage());
                        values2.put("size", chapter.getSize());
                        long rowId2 = db2.insert("chapter", null, values2);
                        // A non-positive row id is treated as a failed insert, the same way as for
                        // the course row.
                        if (rowId2 > 0) {

                        } else {
                            Logger.log("插入章节失败");
                            throw new Exception("插入章节失败");
                        }
                    }

                    // 插入附件
                    for (int i = 0, length = attachments.size(); i < length; i++) {
                        DownloadFile data1 = attachments.get(i);
                        // A file row is skipped when any audio row already has the same source
                        // string, even one stored under a different chapter.
                        Cursor cursor1 = db.rawQuery("select count(id) from audio where source = '" + escapeSql(data1.getSource()) + "'", null);
                        cursor1.moveToFirst();
                        int num1 = cursor1.getInt(0);
                        cursor1.close();
                        if (num1 <= 0) {
                            ContentValues values1 = new ContentValues();
                            values1.put("chapterId", data1.getChapterId());
                            values1.put("source", data1.getSource());
                            // The local path and image path start as empty strings.
                            // updateAudioFile and updateAudioImagePath fill them in later.
                            values1.put("path", "");
                            values1.put("imageSource", data1.getImageSource());
                            values1.put("imagePath", "");
                            values1.put("length", data1.getLength());
                            values1.put("size", data1.getSize());
                            // New file rows start at status 1. updateAudioStatus later sets 2 and
                            // updateAudioFile sets 3.
                            values1.put("status", 1);
                            // sortNum is the item's position in the attachments list, counting
                            // skipped items. For example, if item 0 already exists and is skipped,
                            // item 1 is still stored with sortNum 1, not 0.
                            values1.put("sortNum", i);
                            values1.put("name", data1.getName());
                            values1.put("attachId", data1.getAttachId());
                            long rowId = db2.insert("audio", null, values1);
                            // As with the other inserts, a row id of 0 or below throws so the
                            // whole save rolls back.
                            if (rowId > 0) {

                            } else {
                                Logger.log("插入文件失败");
                                throw new Exception("插入文件失败");
                            }
                        }
                    }

                    // This must be the last database step in the try block. If it is not reached,
                    // endTransaction discards every insert made above.
                    db2.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
                    subscriber.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The caller receives only a generic failure message, and the cause appears
                    // only in the printed stack trace.
                    subscriber.onError(new Throwable("下载失败"));
                } finally {
                    // endTransaction commits if the transaction was marked successful and rolls
                    // back otherwise. It runs before the handles are closed.
                    db2.endTransaction();
                    db.close();
                    db2.close();
                    // onCompleted is called from finally, so it follows either onNext(true) or
                    // onError.
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：本地查询课程列表
     *
     * @param type
     */
    public static Observable<List<DownloadCourse>> queryCoursesByType(final int type) {

        // Emits one list per subscription. The list is empty when no course has the given type.
        return Observable.create(new Observable.OnSubscribe<List<DownloadCourse>>() {
            @Override
            public void call(Subscriber<? super List<DownloadCourse>> subscriber) {
                SQLiteDatabase db = null;
                Cursor cursor = null;
                try {
                    db = DatabaseManager.getInstance().getReadableDatabase();
                    // type is an int, so it is concatenated without quotes and needs no escaping.
                    cursor = db.rawQuery("select * from course where type = " + type, null);
                    List<DownloadCourse> courseList = new ArrayList<>();
                    // A new cursor sits before its first row, so moveToNext visits every row, and
                    // an empty result skips the loop.
                    while (cursor.moveToNext()) {
                        DownloadCourse course = new DownloadCourse();
                        course.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                        course.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                        course.setName(cursor.getString(cursor.getColumnIndex("name")));
                        course.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        // The course's chapter total is read from the column named chapter, the
                        // same column saveCourseChapterAudio writes.
                        course.setTotalChapterNumber(cursor.getInt(cursor.getColumnIndex("chapter")));
                        course.setType(cursor.getInt(cursor.getColumnIndex("type")));
                        courseList.add(course);
                    }
                    // The list is emitted once, after all rows are read. Any exception thrown
                    // while reading replaces it with a generic error.
                    subscriber.onNext(courseList);
                } catch (Exception e) {
                    subscriber.onError(new Throwable("查询失败"));
                } finally {
                    // Both cursor and db may still be null if getting the handle or running the
                    // query failed, so each is checked before it is closed.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：本地查询章节列表
     *
     * @param courseId
     */
    public static Observable<List<AudioChapter>> queryChaptersByCourse(final String courseId) {

        // Builds each chapter of one course with its list of file rows attached, by running one
        // extra query per chapter.
        return Observable.create(new Observable.OnSubscribe<List<AudioChapter>>() {
            @Override
            public void call(Subscriber<? super List<AudioChapter>> subscriber) {
                SQLiteDatabase db = null;
                Cursor cursor = null;
                try {
                    db = DatabaseManager.getInstance().getReadableDatabase();
                    // This returns every chapter row stored under this courseId, whatever its
                    // status.
                    cursor = db.rawQuery("select * from chapter where courseId = '" + escapeSql(courseId) + "'", null);
                    List<AudioChapter> chapterList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        AudioChapter data = new AudioChapter();
                        data.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                        data.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                        data.setName(cursor.getString(cursor.getColumnIndex("name")));
                        data.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        data.setSize(cursor.getInt(cursor.getColumnIndex("size")));
                        // status is copied as stored. It is 1 for rows written by
                        // saveCourseChapterAudio.
                        data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                        chapterList.add(data);
                    }
                    // All chapter rows are read before any file query runs. Each chapter then gets
                    // its own audio query, so a course with N chapters costs N+1 queries.
                    for (AudioChapter chapter : chapterList) {
                        // No ORDER BY is given, so files come back in SQLite's default order. The
                        // stored sortNum is not read.
                        Cursor cursor2 = db.rawQuery("select * from audio where chapterId = '" + escapeSql(chapter.getChapterId()) + "'", null);
                        List<DownloadFile> fileList = new ArrayList<>();
                        while (cursor2.moveToNext()) {
                            DownloadFile item2 = new DownloadFile();
                            item2.setAttachId(cursor2.getString(cursor2.getColumnIndex("attachId")));
                            item2.setImageSource(cursor2.getString(cursor2.getColumnIndex("imageSource")));
                            item2.setImagePath(cursor2.getString(cursor2.getColumnIndex("imagePath")));
                            item2.setPath(cursor2.getString(cursor2.getColumnIndex("path")));
                            item2.setSource(cursor2.getString(cursor2.getColumnIndex("source")));
                            item2.setName(cursor2.getString(cursor2.getColumnIndex("name")));
                            item2.setSize(cursor2.getInt(cursor2.getColumnIndex("size")));
                            item2.setLength(cursor2.getInt(cursor2.getColumnIndex("length")));
                            item2.setChapterId(cursor2.getString(cursor2.getColumnIndex("chapterId")));
                            fileList.add(item2);
                        }
                        // Each per-chapter cursor is closed as soon as its rows have been copied,
                        // before the next chapter's query runs.
                        cursor2.close();
                        // A chapter with no audio rows gets an empty list, not null.
                        chapter.setFiles(fileList);
                    }
                    subscriber.onNext(chapterList);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new Throwable("查询失败"));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：查询课程的章节及指定章节的文件
     *
     * @param courseId
     * @param chapterIds
     */
    public static Observable<CourseDetail> queryChapterWithAudio(final String courseId,
                                                                 final List<String> chapterIds) {

        // Returns all chapters of the course and, as one flat list, the files of only the
        // requested chapters. The caller matches files to chapters by chapterId.
        return Observable.create(new Observable.OnSubscribe<CourseDetail>() {
            @Override
            public void call(Subscriber<? super CourseDetail> subscriber) {
                SQLiteDatabase db = null;
                Cursor cursor = null;
                Cursor cursor2 = null;
                try {
                    db = DatabaseManager.getInstance().getReadableDatabase();
                    // The chapter query is logged before it runs.
                    String sql = "select * from chapter where courseId = '" + escapeSql(courseId) + "'";
                    Logger.log("查询章节sql:" + sql);
                    cursor = db.rawQuery(sql, null);
                    List<AudioChapter> chapterList = new ArrayList<AudioChapter>();
                    while (cursor.moveToNext()) {
                        AudioChapter data = new AudioChapter();
                        data.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                        data.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                        data.setName(cursor.getString(cursor.getColumnIndex("name")));
                        data.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        data.setSize(cursor.getInt(cursor.getColumnIndex("size")));
                        data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                        chapterList.add(data);
                    }
                    // The file query is not limited to courseId, so the ids in chapterIds select
                    // files even if they belong to another course.
                    StringBuilder sqlBuilder = new StringBuilder("select * from audio where chapterId in (");
                    // Only the first id has no leading comma. For example, ids a and b build
                    // "select * from audio where chapterId in ('a','b')". An empty list builds "in
                    // ()", which SQLite accepts and which matches no row.
                    for (int j = 0; j < chapterIds.size(); j++) {
                        if (j == 0) {
                            sqlBuilder.append("'");
                            sqlBuilder.append(escapeSql(chapterIds.get(j)));
                            sqlBuilder.append("'");
                        } else {
                            sqlBuilder.append(",");
                            sqlBuilder.append("'");
                            sqlBuilder.append(escapeSql(chapterIds.get(j)));
                            sqlBuilder.append("'");
                        }
                    }
                    sqlBuilder.append(")");
                    Logger.log("查询文件sql:" + sqlBuilder.toString());
                    // cursor2 is declared outside the try block so that the finally block can
                    // close it along with cursor.
                    cursor2 = db.rawQuery(sqlBuilder.toString(), null);
                    List<DownloadFile> fileList = new ArrayList<DownloadFile>();
                    while (cursor2.moveToNext()) {
                        DownloadFile item2 = new DownloadFile();
                        item2.setAttachId(cursor2.getString(cursor2.getColumnIndex("attachId")));
                        item2.setImageSource(cursor2.getString(cursor2.getColumnIndex("imageSource")));
                        item2.setImagePath(cursor2.getString(cursor2.getColumnIndex("imagePath")));
                        item2.setPath(cursor2.getString(cursor2.getColumnIndex("path")));
                        item2.setSource(cursor2.getString(cursor2.getColumnIndex("source")));
                        item2.setName(cursor2.getString(cursor2.getColumnIndex("name")));
                        item2.setSize(cursor2.getInt(cursor2.getColumnIndex("size")));
                        item2.setLength(cursor2.getInt(cursor2.getColumnIndex("length")));
                        item2.setChapterId(cursor2.getString(cursor2.getColumnIndex("chapterId")));
                        fileList.add(item2);
                    }
                    // CourseDetail bundles the two lists without linking them. Files are not set
                    // on the chapter objects here.
                    CourseDetail detailData = new CourseDetail();
                    detailData.setChapterList(chapterList);
                    detailData.setFileList(fileList);
                    subscriber.onNext(detailData);
                } catch (Exception e) {
                    // The exception itself is dropped, and only a generic message reaches the
                    // subscriber.
                    subscriber.onError(new Throwable("查询失败"));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：检查本地是否存在该章节及其文件
     *
     * @param courseId
     * @param chapterId
     */
    public static Observable<Boolean> checkChapterAudio(final String courseId,
                                                                 final String chapterId) {

        // Emits true only when the chapter row exists and it has at least one audio row with a
        // non-empty attachId.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                SQLiteDatabase db = null;
                Cursor cursor = null;
                Cursor cursor2 = null;
                try {
                    db = DatabaseManager.getInstance().getReadableDatabase();
                    // The chapter must match both courseId and chapterId, so a chapterId stored
                    // under another course gives false.
                    String sql = "select * from chapter where courseId = '" + escapeSql(courseId) + "' and chapterId = '" + escapeSql(chapterId) + "'";
                    Logger.log("查询章节sql：" + sql);
                    cursor = db.rawQuery(sql, null);
                    // If no row matches, data keeps its default fields and its chapterId stays
                    // empty, which makes the result false.
                    AudioChapter data = new AudioChapter();
                    if (cursor.moveToFirst()) {
                        data.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                        data.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                        data.setName(cursor.getString(cursor.getColumnIndex("name")));
                        data.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        data.setSize(cursor.getInt(cursor.getColumnIndex("size")));
                        data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    }
                    // The file query matches on chapterId alone.
                    sql = "select * from audio where chapterId = '" + escapeSql(chapterId) + "'";
                    Logger.log("查询文件sql:" + sql);
                    cursor2 = db.rawQuery(sql, null);
                    DownloadFile item2 = new DownloadFile();
                    // Only the first audio row is read. Its status and path are not checked, so a
                    // file that is still at status 1 with an empty path counts as present.
                    if (cursor2.moveToFirst()) {
                        item2.setAttachId(cursor2.getString(cursor2.getColumnIndex("attachId")));
                        item2.setImageSource(cursor2.getString(cursor2.getColumnIndex("imageSource")));
                        item2.setImagePath(cursor2.getString(cursor2.getColumnIndex("imagePath")));
                        item2.setPath(cursor2.getString(cursor2.getColumnIndex("path")));
                        item2.setSource(cursor2.getString(cursor2.getColumnIndex("source")));
                        item2.setName(cursor2.getString(cursor2.getColumnIndex("name")));
                        item2.setSize(cursor2.getInt(cursor2.getColumnIndex("size")));
                        item2.setLength(cursor2.getInt(cursor2.getColumnIndex("length")));
                        item2.setChapterId(cursor2.getString(cursor2.getColumnIndex("chapterId")));
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing row or an empty
                    // id gives false.
                    subscriber.onNext(!TextUtils.isEmpty(data.getChapterId()) && !TextUtils.isEmpty(item2.getAttachId()));
                } catch (Exception e) {
                    subscriber.onError(new Throwable("查询失败"));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    if (db != null) {
                        db.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：更新文件状态
     *
     * @param chapterId
     * @param attachId
     */
    public static void updateAudioStatus(String chapterId, String attachId) {

        // Runs on the caller's thread. Exceptions are only printed, so the caller cannot tell
        // whether a row changed.
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            // Sets status 2 and leaves the path, size and image path unchanged.
            values.put("status", 2);
            String whereClause = "chapterId=? and attachId=?"; //修改条件
            // The ids are bound as arguments rather than concatenated, so no escaping is needed.
            // If no row matches both ids, the update changes nothing and raises no error.
            String[] whereArgs = {chapterId, attachId}; //修改条件的参数
            db.update("audio", values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 功能描述：更新文件路径、大小和状态
     *
     * @param chapterId
     * @param attachId
     * @param path
     * @param size
     */
    public static void updateAudioFile(String chapterId, String attachId, String path, int size) {
        // Runs synchronously like updateAudioStatus and only prints errors.
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("path", path);
            // The given size replaces the size saved from the download metadata.
            values.put("size", size);
            // Sets status 3 in the same update as the path and size, so the three values change
            // together.
            values.put("status", 3);
            String whereClause = "chapterId=? and attachId=?"; //修改条件
            // Both ids must match. The same attachId under another chapter is left alone.
            String[] whereArgs = {chapterId, attachId};
            db.update("audio", values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 功能描述：更新文件图片路径
     *
     * @param chapterId
     * @param attachId
     * @param imagePath
     */
    public static void updateAudioImagePath(String chapterId, String attachId, String imagePath) {
        // Changes only imagePath and leaves status, path and size as they are.
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("imagePath", imagePath);
            String whereClause = "chapterId=? and attachId=?"; //修改条件
            String[] whereArgs = {chapterId, attachId};
            // Matches rows the same way as the other updates. The image path is stored exactly as
            // given.
            db.update("audio", values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 功能描述：删除课程
     *
     * @param courses
     */
    public static Observable<Boolean> deleteCourses(final List<DownloadCourse> courses) {

        // Works in two phases: first it reads every chapter and file of the given courses with a
        // readable handle, then it deletes rows inside one transaction and removes the stored
        // audio files.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                SQLiteDatabase db = null;
                SQLiteDatabase db2 = null;
                Cursor cursor = null;
                try {
                    // This handle is used for the read phase only and is closed before the write
                    // handle is opened.
                    db2 = DatabaseManager.getInstance().getReadableDatabase();
                    StringBuilder chapterSql = new StringBuilder("select * from chapter where courseId in(");
                    // For course ids X and Y this builds "select * from chapter where courseId
                    // in('X','Y')". An empty course list leaves "in()", which matches no row.
                    for (int i = 0, length = courses.size(); i < length; i++) {
                        DownloadCourse course = courses.get(i);
                        if (i == 0) {
                            chapterSql.append("'");
                            chapterSql.append(escapeSql(course.getCourseId()));
                            chapterSql.append("'");
                        } else {
                            chapterSql.append(",");
                            chapterSql.append("'");
                            chapterSql.append(escapeSql(course.getCourseId()));
                            chapterSql.append("'");
                        }
                    }
                    chapterSql.append(")");
                    cursor = db2.rawQuery(chapterSql.toString(), null);
                    List<AudioChapter> chapterList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        AudioChapter data = new AudioChapter();
                        data.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                        data.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                        data.setName(cursor.getString(cursor.getColumnIndex("name")));
                        data.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        data.setSize(cursor.getInt(cursor.getColumnIndex("size")));
                        data.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                        chapterList.add(data);
                    }
                    // Each chapter's file rows are loaded now because their stored paths are
                    // needed after the rows have been deleted.
                    for (AudioChapter chapter : chapterList) {
                        String sql = "select * from audio where chapterId = '" + escapeSql(chapter.getChapterId()) + "'";
                        Cursor cursor2 = db2.rawQuery(sql, null);
                        List<DownloadFile> fileList = new ArrayList<>();
                        while (cursor2.moveToNext()) {
                            DownloadFile item2 = new DownloadFile();
                            item2.setAttachId(cursor2.getString(cursor2.getColumnIndex("attachId")));
                            item2.setImageSource(cursor2.getString(cursor2.getColumnIndex("imageSource")));
                            item2.setImagePath(cursor2.getString(cursor2.getColumnIndex("imagePath")));
                            item2.setPath(cursor2.getString(cursor2.getColumnIndex("path")));
                            item2.setSource(cursor2.getString(cursor2.getColumnIndex("source")));
                            item2.setName(cursor2.getString(cursor2.getColumnIndex("name")));
                            item2.setSize(cursor2.getInt(cursor2.getColumnIndex("size")));
                            item2.setLength(cursor2.getInt(cursor2.getColumnIndex("length")));
                            item2.setChapterId(cursor2.getString(cursor2.getColumnIndex("chapterId")));
                            fileList.add(item2);
                        }
                        cursor2.close();
                        chapter.setFiles(fileList);
                    }
                    // The read phase ends here. Its handle and cursor are closed before the
                    // writable handle is opened.
                    db2.close();
                    cursor.close();
                    // 已关闭，后续出错时不再重复关闭
                    db2 = null;
                    cursor = null;

                    // db is assigned only here, so the finally block calls endTransaction only if
                    // the write phase was reached.
                    db = DatabaseManager.getInstance().getWritableDatabase();
                    db.beginTransaction(); // 手动设置开始事务
                    StringBuilder courseSql = new StringBuilder("delete from course where courseId in (");
                    StringBuilder chapterSql2 = new StringBuilder("delete from chapter where courseId in (");
                    // The course and chapter delete statements use the same id list, built in one
                    // loop. Two ids give "...in ('X','Y')" for both tables.
                    for (int i = 0, length = courses.size(); i < length; i++) {
                        DownloadCourse course = courses.get(i);
                        if (i == 0) {
                            courseSql.append("'");
                            courseSql.append(escapeSql(course.getCourseId()));
                            courseSql.append("'");
                            chapterSql2.append("'");
                            chapterSql2.append(escapeSql(course.getCourseId()));
                            chapterSql2.append("'");
                        } else {
                            courseSql.append(",");
                            courseSql.append("'");
                            courseSql.append(escapeSql(course.getCourseId()));
                            courseSql.append("'");
                            chapterSql2.append(",");
                            chapterSql2.append("'");
                            chapterSql2.append(escapeSql(course.getCourseId()));
                            chapterSql2.append("'");
                        }
                    }
                    courseSql.append(")");
                    chapterSql2.append(")");
                    Logger.log("删除课程sql是：" + courseSql.toString());
                    Logger.log("删除章节的sql是：" + chapterSql2.toString());
                    // The course rows are deleted first and the chapter rows second. Both are
                    // rolled back together if any later step throws.
                    db.execSQL(courseSql.toString());
                    db.execSQL(chapterSql2.toString());
                    // Audio rows are selected by the chapter ids collected in the read phase.
                    // Audio rows whose chapter row was not found there are not deleted.
                    StringBuilder attachSql = new StringBuilder("delete from audio where chapterId in (");
                    // If no chapters were found, the statement ends as "in ()" and deletes
                    // nothing.
                    for (int j = 0; j < chapterList.size(); j++) {
                        AudioChapter chapter = chapterList.get(j);
                        if (j == 0) {
                            attachSql.append("'");
                            attachSql.append(escapeSql(chapter.getChapterId()));
                            attachSql.append("'");
                        } else {
                            attachSql.append(",");
                            attachSql.append("'");
                            attachSql.append(escapeSql(chapter.getChapterId()));
                            attachSql.append("'");
                        }
                    }
                    attachSql.append(")");
                    Logger.log("删除附件的sql:" + attachSql.toString());
                    db.execSQL(attachSql.toString());
                    //删除录音文件
                    for (AudioChapter chapter : chapterList) {
                        // Each chapter's list was set in the read phase, so it is never null here.
                        List<DownloadFile> files = chapter.getFiles();
                        for (DownloadFile att : files) {
                            // Files whose path is empty, such as one that was saved but never had
                            // updateAudioFile called, have nothing on disk to remove.
                            if (!TextUtils.isEmpty(att.getPath())) {
                                // The absolute path is the external storage root, then fixed
                                // folder names, then the relative path stored in the row. This
                                // must stay the same as the path built in deleteChapter.
                                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "sprout" + File.separator + "download" + File.separator + att.getPath();
                                File file = new File(path);
                                if (file.exists()) {
                                    // The result of File.delete is ignored. Files removed here are
                                    // not restored if the transaction later rolls back.
                                    file.delete();
                                }
                            }
                        }
                    }
                    // This is reached only after every delete statement and every file removal has
                    // finished without throwing.
                    db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
                    subscriber.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage());
                    // Any failure rolls back the row deletions, and the subscriber receives a
                    // generic message.
                    subscriber.onError(new Throwable("删除失败"));
                } finally {
                    // endTransaction commits or rolls back, and it must run before the handle is
                    // closed.
                    if (db != null) {
                        db.endTransaction();
                        db.close();
                    }
                    // db2 and cursor are non-null here only if the failure happened during the
                    // read phase.
                    if (db2 != null) {
                        db2.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 功能描述：删除章节及其音频文件
     *
     * @param chapter
     */
    public static Observable<Boolean> deleteChapter(final AudioChapter chapter) {

        // Deletes one chapter's rows and its stored audio files. The chapter object passed in
        // supplies both the id and the file list.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                SQLiteDatabase db = null;
                try {
                    // The writable handle is opened and the transaction started before any row is
                    // deleted.
                    db = DatabaseManager.getInstance().getWritableDatabase();
                    db.beginTransaction(); // 手动设置开始事务
                    // db.delete returns the number of rows removed. The id is bound as an
                    // argument.
                    int delete = db.delete("chapter", "chapterId=?", new String[]{chapter.getChapterId()});
                    int delete1 = db.delete("audio", "chapterId=?", new String[]{chapter.getChapterId()});
                    // Both deletes must remove at least one row. For example, a chapter row with
                    // no audio rows gives delete 1 and delete1 0, so the method emits false. The
                    // transaction is not marked successful, so the chapter row deletion is rolled
                    // back.
                    if (delete <= 0 || delete1 <= 0) {
                        subscriber.onNext(false);
                    } else {
                        //删除录音文件
                        List<DownloadFile> files = chapter.getFiles();
                        for (DownloadFile att : files) {
                            if (!TextUtils.isEmpty(att.getPath())) {
                                // Uses the same external storage path as deleteCourses.
                                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "sprout" + File.separator + "download" + File.separator + att.getPath();
                                File file = new File(path);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        // This runs only after the files have been removed, so an exception thrown
                        // while removing them rolls the row deletions back.
                        db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
                        subscriber.onNext(true);
                    }
                } catch (Exception e) {
                    // The subscriber gets a generic message, and the exception is not printed.
                    subscriber.onError(new Throwable("删除失败"));
                } finally {
                    if (db != null) {
                        // endTransaction commits only when setTransactionSuccessful was reached,
                        // which happens only in the true branch.
                        db.endTransaction();
                        db.close();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    // 转义单引号，防止拼接 SQL 时被注入；null 仍按 "null" 拼接
    private static String escapeSql(String value) {
        // For example, it's becomes it''s, which SQLite reads back as a single quote when it sits
        // inside the quoted literal.
        return String.valueOf(value).replace("'", "''");
    }
}
