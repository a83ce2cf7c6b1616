/*
 * Parsed recommendation response holding a list of magazines.
 */
package yue.jian.tianxia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecomModel {
    /**
     * The JSON key is new, which is a Java keyword, so the field needs another name plus this
     * mapping.
     */
    @SerializedName("new")
    private List<MagModel> list;

    public List<MagModel> getList() {
        return list;
    }

    public void setList(List<MagModel> list) {
        this.list = list;
    }
}
