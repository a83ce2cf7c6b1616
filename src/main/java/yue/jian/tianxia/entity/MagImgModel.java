/*
 * Parsed page list for one magazine, where each entry carries a page thumbnail URL and a full
 * picture URL.
 */
package yue.jian.tianxia.entity;

import java.util.List;

public class MagImgModel {
    private List<Img> content;

    public List<Img> getContent() {
        return content;
    }

    public void setContent(List<Img> content) {
        this.content = content;
    }

    /**
     * Field names must match the JSON keys, because parsing maps values by name.
     */
    public static class Img {
        private String pageThumbUrl;
        private String magPic;

        public String getMagPic() {
            return magPic;
        }

        public String getPageThumbUrl() {
            return pageThumbUrl;
        }

        public void setMagPic(String magPic) {
            this.magPic = magPic;
        }

        public void setPageThumbUrl(String pageThumbUrl) {
            this.pageThumbUrl = pageThumbUrl;
        }
    }
}
