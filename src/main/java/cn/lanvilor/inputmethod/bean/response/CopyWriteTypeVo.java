/*
 * A copy-write type from the server, Serializable so it can travel inside a Bundle or Intent.
 */
package cn.lanvilor.inputmethod.bean.response;

import java.io.Serializable;

public class CopyWriteTypeVo implements Serializable {

    private int id;
    private String articleTypeName;

    public int getId() {
        return id;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }
}
