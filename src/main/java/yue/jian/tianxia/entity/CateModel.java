/*
 * Parsed category response whose magazine array becomes a list of magazine entries.
 */
package yue.jian.tianxia.entity;

import java.util.List;

public class CateModel {
    private List<MagModel> magazine;

    public List<MagModel> getMagazine() {
        return magazine;
    }

    public void setMagazine(List<MagModel> magazine) {
        this.magazine = magazine;
    }
}
