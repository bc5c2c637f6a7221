/*
 * One page of T items with page and total counts.
 */
package cn.zaltalia.app.entity;

import java.util.List;

public class PageDataInfo<T> {
    public int PageCount;
    public int AllCount;
    public List<T> PageList;
}
