/*
 * Value type for a collected entry with no setters. Equality and hash cover all four fields, with
 * nulls compared through Objects.equals, so list contains and remove match beans by contents.
 */
package flc.ast.bean;

import java.util.Objects;

/**
 * A collected resource; two beans with the same fields are the same entry.
 */
public class CollectionBean {
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;

    public CollectionBean(String name, String desc, String url, String thumbUrl) {
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionBean)) return false;
        CollectionBean that = (CollectionBean) o;
        return Objects.equals(name, that.name) && Objects.equals(desc, that.desc)
                && Objects.equals(url, that.url) && Objects.equals(thumbUrl, that.thumbUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so beans that are equal always hash alike.
        return Objects.hash(name, desc, url, thumbUrl);
    }
}
