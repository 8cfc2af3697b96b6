package app.response;

import java.io.Serializable;

/**
 * The last thing played: its kind (1 audio course, 2 downloaded chapter played from disk, 3 little
 * knowledge), the goods id and the course id below it (for 2 the downloaded course and chapter ids).
 */
public class AudioPlayType implements Serializable {
    private int type;
    private String mainId;
    private String subId;

    public AudioPlayType(int type, String mainId, String subId) {
        this.type = type;
        this.mainId = mainId;
        this.subId = subId;
    }

    public int getType() {
        return type;
    }

    public String getMainId() {
        return mainId;
    }

    public String getSubId() {
        return subId;
    }

    public String getFirstId() {
        return mainId;
    }

    public String getSecondId() {
        return subId;
    }
}
