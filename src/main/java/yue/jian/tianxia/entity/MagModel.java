/*
 * A single magazine entry with its name, date, id and cover, all kept as strings as received. The
 * home screen sends the id to fetch the pages, and category taps pass the whole object to their
 * listener.
 */
package yue.jian.tianxia.entity;

public class MagModel {
    private String magName;
    private String magDate;
    private String magId;
    private String magCover;

    public String getMagCover() {
        return magCover;
    }

    public String getMagDate() {
        return magDate;
    }

    public String getMagId() {
        return magId;
    }

    public String getMagName() {
        return magName;
    }

    public void setMagCover(String magCover) {
        this.magCover = magCover;
    }

    public void setMagDate(String magDate) {
        this.magDate = magDate;
    }

    public void setMagId(String magId) {
        this.magId = magId;
    }

    public void setMagName(String magName) {
        this.magName = magName;
    }
}
