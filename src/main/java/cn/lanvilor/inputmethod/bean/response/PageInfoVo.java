package cn.lanvilor.inputmethod.bean.response;

import java.util.List;

/**
 * One page of a list, with the count of all items.
 */
public class PageInfoVo<T> {

    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }
}
