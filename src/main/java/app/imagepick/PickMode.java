/*
 * Three image-pick modes, each carrying a fixed int code from 100 to 102.
 */
package app.imagepick;

public enum PickMode {

    CHOOSE_IMAGE(100), LOCAL_IMAGE(101), NET_IMAGE(102);

    private int type;

    PickMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
