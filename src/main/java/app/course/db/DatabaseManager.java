/*
 * Keeps one SQLiteOpenHelper over the file sprout.db and creates the course, chapter, audio and
 * search tables the first time that file is opened. The two getters are synchronized. Each returns
 * the helper's shared database object after adding one reference to it, so a caller's close()
 * releases only the reference it was given.
 */
package app.course.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import base.AppContext;

/**
 * The app's local database: downloaded courses, their chapters and files (course, chapter, audio)
 * and the search history (search). Callers close each handle they get; every handle holds its own
 * reference, so one caller's close leaves the others' open.
 */
public class DatabaseManager {

    /**
     * Created lazily by getInstance; synchronized keeps two threads from building two helpers over
     * the same file.
     */
    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    private DatabaseManager() {
        // Schema version 1: onCreate runs only when the database file does not exist yet.
        helper = new SQLiteOpenHelper(AppContext.getContext(), "sprout.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table course (id integer primary key autoincrement, courseId text, name text,"
                        + " image text, chapter integer, type integer, category text)");
                db.execSQL("create table chapter (id integer primary key autoincrement, courseId text, chapterId text,"
                        + " name text, image text, size integer, status integer)");
                db.execSQL("create table audio (id integer primary key autoincrement, chapterId text, attachId text,"
                        + " name text, source text, path text, imageSource text, imagePath text, length integer,"
                        + " size integer, status integer, sortNum integer)");
                db.execSQL("create table search (id integer primary key autoincrement, keyword text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Balanced by the caller's close(). Each close releases one reference instead of closing
        // the object the helper hands to every caller.
        db.acquireReference();
        return db;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.acquireReference();
        return db;
    }
}
