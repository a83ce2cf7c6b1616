/*
 * Persisted through LitePal; each row pairs an image URL with a tag.
 */
package yue.jian.tianxia.entity;

import org.litepal.crud.LitePalSupport;

public class BizhiModel extends LitePalSupport {
    public String imgUrl;
    public String tag;
}
